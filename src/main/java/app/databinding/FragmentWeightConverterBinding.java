/*
 * Binding base for a layout whose root holds one included calculator content layout.
 * FragmentWeightConverterBindingImpl passes in that include's binding, taken from slot 1, as
 * content.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding one included CalculatorContentBindingBase, fixed at construction.
 */
public abstract class FragmentWeightConverterBinding extends ViewDataBinding {
    public final CalculatorContentBindingBase content;

    public FragmentWeightConverterBinding(Object obj, View view, CalculatorContentBindingBase calculatorContentBindingBase) {
        super(1, view, obj);
        this.content = calculatorContentBindingBase;
    }
}
