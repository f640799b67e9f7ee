/*
 * Binds the navigation drawer layout. The static table gives each view found by id its slot. The
 * constructor has q fill 9 slots and hands the text views to the superclass, then marks the
 * binding dirty. Since no fields are bound, k() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsanix.converter.unit.calculator.R;

public final class NavDrawerContentBindingImpl extends NavDrawerContentBinding {
    /**
     * Slot numbers from 1 to 8 for views found by id; each must stay below the 9 slots passed to
     * q, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.tv_header_title, 2);
        sparseIntArray.put(R.id.nav_language, 3);
        sparseIntArray.put(R.id.nav_share_app, 4);
        sparseIntArray.put(R.id.nav_rate_us, 5);
        sparseIntArray.put(R.id.nav_feedback, 6);
        sparseIntArray.put(R.id.nav_privacy_policy, 7);
        sparseIntArray.put(R.id.tv_nav_version_name, 8);
    }

    public NavDrawerContentBindingImpl(View view) {
        // Slot 0 is filled from the root's "layout/..._0" tag. The null include table means no
        // nested bindings are made.
        this(view, q(view, 9, null, viewIds));
    }

    private NavDrawerContentBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        // Mapped views that are not kept as fields
        RelativeLayout header = (RelativeLayout) bindings[1];
        TextView headerTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Once the root carries this tag, mapBindings stops there, so an enclosing binding's walk
        // leaves these views alone.
        view.setTag(R.id.dataBinding, this);
        // Sets flag 1 and has r() post one rebind. When it runs, l() sees n() true and calls k(),
        // which resets the flags to 0.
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
