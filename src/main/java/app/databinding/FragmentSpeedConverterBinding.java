/*
 * Abstract binding that holds the included calculator content binding given by its subclass; the
 * final field is assigned once, in the constructor.
 */
package app.databinding;

import android.view.View;

public abstract class FragmentSpeedConverterBinding extends androidx.databinding.ViewDataBinding {
    public final CalculatorContentBindingBase contentFragment;

    public FragmentSpeedConverterBinding(Object obj, View view, CalculatorContentBindingBase calculatorContentBindingBase) {
        super(1, view, obj);
        this.contentFragment = calculatorContentBindingBase;
    }
}
