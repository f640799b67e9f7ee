/*
 * Builds the splash activity's binding. q maps the root view into two slots: slot 0 is the root
 * ConstraintLayout and slot 1 is the fcv_container_splash view, kept as splashFragment. Nothing is
 * included, so k, n and o touch only dirtyFlags, under this binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ralsanix.converter.unit.calculator.R;

public final class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.fcv_container_splash, 1);
    }

    public ActivitySplashBindingImpl(View view) {
        this(view, q(view, 2, null, viewIds));
    }

    private ActivitySplashBindingImpl(View view, Object[] bindings) {
        super(null, view, (FragmentContainerView) bindings[1]);
        // This -1 lasts only briefly, because the o() call at the end of the constructor sets the
        // flags to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            // True from construction until k() sets the flags to 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        r();
    }
}
