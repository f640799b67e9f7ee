/*
 * Holds seven calculator views as final public fields, each set once from the constructor's
 * positional arguments, and passes the root view and obj on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CalculatorContentBindingBase extends androidx.databinding.ViewDataBinding {
    public final Button btnCalculate;
    public final ImageView btnCopy;
    public final ImageView btnShare;
    public final EditText etInput;
    public final TextView tvFromUnitType;
    public final TextView tvResult;
    public final TextView tvToUnitType;

    /**
     * Argument order matters: the two ImageViews are copy then share, and the three TextViews are
     * from-unit, result, then to-unit.
     */
    public CalculatorContentBindingBase(Object obj, View view, Button button, ImageView imageView, ImageView imageView2, EditText editText, TextView textView, TextView textView2, TextView textView3) {
        super(0, view, obj);
        this.btnCalculate = button;
        this.btnCopy = imageView;
        this.btnShare = imageView2;
        this.etInput = editText;
        this.tvFromUnitType = textView;
        this.tvResult = textView2;
        this.tvToUnitType = textView3;
    }
}
