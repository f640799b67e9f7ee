package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

/**
 * Base holding one included CalculatorContentBindingBase, fixed at construction.
 */
public abstract class FragmentTimeConverterBinding extends e_2 {
    public final CalculatorContentBindingBase childBinding;

    public FragmentTimeConverterBinding(Object obj, View view, CalculatorContentBindingBase calculatorContentBindingBase) {
        super(1, view, obj);
        this.childBinding = calculatorContentBindingBase;
    }
}
