/*
 * Abstract data-binding base that stores the included content binding, which its Impl subclass
 * reads from slot 1 of its view array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding one included CalculatorContentBindingBase child, fixed at construction.
 */
public abstract class FragmentFrequencyConverterBinding extends ViewDataBinding {
    /**
     * May be null; the subclass sets this child's j link only when it is non-null.
     */
    public final CalculatorContentBindingBase childBinding;

    public FragmentFrequencyConverterBinding(Object obj, View view, CalculatorContentBindingBase calculatorContentBindingBase) {
        super(1, view, obj);
        this.childBinding = calculatorContentBindingBase;
    }
}
