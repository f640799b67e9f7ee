/*
 * Stores the included content layout in a final, typed field. FragmentEnergyConverterBindingImpl
 * fills it from bindings slot 1 and reaches it from its own k, n and o.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding one included CalculatorContentBindingBase, fixed at construction.
 */
public abstract class FragmentEnergyConverterBinding extends ViewDataBinding {
    public final CalculatorContentBindingBase contentBinding;

    public FragmentEnergyConverterBinding(Object obj, View view, CalculatorContentBindingBase calculatorContentBindingBase) {
        super(1, view, obj);
        this.contentBinding = calculatorContentBindingBase;
    }
}
