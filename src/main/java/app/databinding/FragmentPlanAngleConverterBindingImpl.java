/*
 * Binds a root ConstraintLayout plus the content_fragment binding found in slot 1 of the array q
 * returns. The private constructor stores this binding in the child's j, tags the view with it and
 * calls o. Afterwards o, n and k mark, test and clear a dirty-flag long; o and k always pass on to
 * the child, n only when this binding's own flag is clear.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsanix.converter.unit.calculator.R;

public final class FragmentPlanAngleConverterBindingImpl extends FragmentPlanAngleConverterBinding {
    public static final androidx.activity.result.c_2 includes;
    public long dirtyFlags;

    static {
        androidx.activity.result.c_2 layouts = new androidx.activity.result.c_2(2);
        includes = layouts;
        String[] strArr = {"content_fragment"};
        // Slot 1 named here is the slot the private constructor casts to
        // CalculatorContentBindingBase, so the two must be kept in step.
        layouts.K(0, new int[]{1}, new int[]{R.layout.content_fragment}, strArr);
    }

    public FragmentPlanAngleConverterBindingImpl(View view) {
        this(view, q(view, 2, includes, null));
    }

    private FragmentPlanAngleConverterBindingImpl(View view, Object[] bindings) {
        super(null, view, (CalculatorContentBindingBase) bindings[1]);
        // -1 is nonzero, so n reports pending work until k runs; the o call below replaces it with
        // 2, which is still nonzero.
        this.dirtyFlags = -1;
        androidx.databinding.ViewDataBinding contentBinding = this.contentFragment;
        if (contentBinding != null) {
            contentBinding.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.contentFragment.l();
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentFragment.n()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.contentFragment.o();
        r();
    }
}
