/*
 * Builds the force converter screen's binding. q reads the root view with INCLUDES into two slots,
 * and slot 1, the included calculator content, becomes childBinding and is linked back to this
 * binding. The constructor then calls o(). k, n and o each handle dirtyFlags under this binding's
 * lock and then call childBinding, so the include always follows its parent's state changes.
 */
package app.databinding;

import android.view.View;

import androidx.activity.result.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralsanix.converter.unit.calculator.R;

public final class FragmentForceConverterBindingImpl extends FragmentForceConverterBinding {

    public static final c_2 INCLUDES;

    // The included content_fragment layout is bound at index 1
    static {
        INCLUDES = new c_2(2);
        String[] strArr = {"content_fragment"};
        INCLUDES.K(0, new int[]{1}, new int[]{R.layout.content_fragment}, strArr);
    }

    public long dirtyFlags = -1;

    public FragmentForceConverterBindingImpl(View view) {
        this(view, ViewDataBinding.q(view, 2, INCLUDES, null));
    }

    private FragmentForceConverterBindingImpl(View view, Object[] objArr) {
        super(null, view, (CalculatorContentBindingBase) objArr[1]);
        CalculatorContentBindingBase calculatorContentBindingBase = this.childBinding;
        if (calculatorContentBindingBase != null) calculatorContentBindingBase.j = this;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.childBinding.l();
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Only asked when this binding's own flags are 0, so a marked include keeps the result
        // true.
        return childBinding.n();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.childBinding.o();
        r();
    }
}
