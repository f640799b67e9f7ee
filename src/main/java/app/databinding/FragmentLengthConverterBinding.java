/*
 * Exposes the included content_fragment binding as content. FragmentLengthConverterBindingImpl
 * fills it from slot 1 and passes null for obj.
 */
package app.databinding;

import android.view.View;

public abstract class FragmentLengthConverterBinding extends androidx.databinding.ViewDataBinding {
    public final CalculatorContentBindingBase content;

    public FragmentLengthConverterBinding(Object obj, View view, CalculatorContentBindingBase calculatorContentBindingBase) {
        super(1, view, obj);
        this.content = calculatorContentBindingBase;
    }
}
