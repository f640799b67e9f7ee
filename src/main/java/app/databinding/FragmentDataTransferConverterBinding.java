/*
 * Gives the subclass a typed, final handle on the included content layout.
 * FragmentDataTransferConverterBindingImpl passes slot 1 of its bindings array here and calls its
 * l, n and o from its own k, n and o.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding one included CalculatorContentBindingBase, fixed at construction.
 */
public abstract class FragmentDataTransferConverterBinding extends ViewDataBinding {
    public final CalculatorContentBindingBase layoutConverter;

    public FragmentDataTransferConverterBinding(Object obj, View view, CalculatorContentBindingBase calculatorContentBindingBase) {
        super(1, view, obj);
        this.layoutConverter = calculatorContentBindingBase;
    }
}
