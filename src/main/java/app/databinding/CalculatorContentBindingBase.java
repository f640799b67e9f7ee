package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for the calculator views. A subclass must pass button, copy, share, input, from-unit,
 * results and to-unit in that order. Swapping same-typed arguments still compiles.
 */
public abstract class CalculatorContentBindingBase extends androidx.databinding.e_2 {
    public final Button calculateButton;
    public final ImageView copyButton;
    public final ImageView shareButton;
    public final EditText inputText;
    public final TextView fromUnitType;
    public final TextView results;
    public final TextView toUnitType;

    public CalculatorContentBindingBase(Object obj, View view, Button button, ImageView imageView, ImageView imageView2, EditText editText, TextView textView, TextView textView2, TextView textView3) {
        super(0, view, obj);
        this.calculateButton = button;
        this.copyButton = imageView;
        this.shareButton = imageView2;
        this.inputText = editText;
        this.fromUnitType = textView;
        this.results = textView2;
        this.toUnitType = textView3;
    }
}
