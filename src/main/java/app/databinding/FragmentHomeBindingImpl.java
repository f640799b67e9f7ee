/*
 * Builds the home screen's binding. sViewsWithIds gives the recyclerView id slot 1, q fills a
 * two-slot array whose slot 0 is the root ConstraintLayout, and the constructor hands slot 1 to
 * FragmentHomeBinding. Nothing is included, so k, n and o only touch mDirtyFlags under the
 * binding's lock, and o also calls r().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsanix.converter.unit.calculator.R;

public final class FragmentHomeBindingImpl extends FragmentHomeBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced during construction: o() sets it to 1, so n() reports true until k() clears it to
     * 0.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recyclerView, 1);
    }

    public FragmentHomeBindingImpl(View view) {
        this(view, ViewDataBinding.q(view, 2, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(View view, Object[] objArr) {
        super(null, view, (RecyclerView) objArr[1]);

        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        r();
    }
}
