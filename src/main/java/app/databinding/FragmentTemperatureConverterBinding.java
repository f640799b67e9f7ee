/*
 * Abstract data-binding base that holds the included content binding; the Impl subclass supplies
 * it from view-array slot 1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding one included CalculatorContentBindingBase, fixed at construction.
 */
public abstract class FragmentTemperatureConverterBinding extends ViewDataBinding {
    /**
     * Not checked here and may be null; the subclass assigns the child's j only when it is
     * non-null.
     */
    public final CalculatorContentBindingBase childBinding;

    public FragmentTemperatureConverterBinding(Object obj, View view, CalculatorContentBindingBase calculatorContentBindingBase) {
        super(1, view, obj);
        this.childBinding = calculatorContentBindingBase;
    }
}
