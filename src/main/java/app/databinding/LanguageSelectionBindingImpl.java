/*
 * Binds the language selection screen, which has no variables, so a rebind only clears pending
 * flags. The static table gives the list and the submit button lookup slots 1 and 2. The
 * constructor unpacks them with the root layout at slot 0 and tags the root with this binding. It
 * then calls o(), which sets the flags and calls r().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralsanix.converter.unit.calculator.R;

public final class LanguageSelectionBindingImpl extends LanguageSelectionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is cast to RecyclerView and slot 2 to MaterialButton in the private constructor,
        // so these numbers and the casts must change together.
        sparseIntArray.put(R.id.rv_list_language, 1);
        sViewsWithIds.put(R.id.mb_submit_language, 2);
    }

    public LanguageSelectionBindingImpl(View view) {
        this(view, ViewDataBinding.q(view, 3, null, sViewsWithIds));
    }

    private LanguageSelectionBindingImpl(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[2], (RecyclerView) objArr[1]);

        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void k() {
        // With nothing to bind, k() only clears the flags, which makes n() false until o() runs
        // again.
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
