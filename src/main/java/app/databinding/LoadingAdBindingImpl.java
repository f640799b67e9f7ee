/*
 * Binds a one-slot layout whose root, slot 0, is a LinearLayout, as a LoadingAdBinding, the type
 * FragmentSplashLanguageBindingImpl casts its slot 2 to. The flag starts at -1, o sets it to 1, k
 * clears it to 0, and n is true while it is nonzero.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.ralsanix.converter.unit.calculator.R;

public final class LoadingAdBindingImpl extends LoadingAdBinding {
    public long dirtyFlags = -1;

    public LoadingAdBindingImpl(View view) {
        this(view, q(view, 1, null, null));
    }

    private LoadingAdBindingImpl(View view, Object[] bindings) {
        super(0, view, null);
        ((LinearLayout) bindings[0]).setTag(null);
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
