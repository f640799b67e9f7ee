/*
 * Binds a six-slot layout: the root ConstraintLayout at 0, the container FrameLayout at 1, an
 * included LoadingAdBinding at 2, and the list, submit button and guideline at 3, 4 and 5. The
 * private constructor stores this binding in the child's j, tags the view and calls o. Afterwards
 * o and k act on this binding's flag and then always on the child, while n asks the child only
 * when its own flag is clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralsanix.converter.unit.calculator.R;

public final class FragmentSplashLanguageBindingImpl extends FragmentSplashLanguageBinding {

    public static final c_2 INCLUDES;

    // The included loading_ad layout is bound at index 2
    static {
        INCLUDES = new c_2(6);
        String[] strArr = {"loading_ad"};
        // Slot 2 named here is the slot the constructor casts to LoadingAdBinding, so the two must
        // agree.
        INCLUDES.K(1, new int[]{2}, new int[]{R.layout.loading_ad}, strArr);
    }

    public static final SparseIntArray ID_TO_INDEX;

    // View id -> index in the bound views array
    static {
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.rv_list_language, 3);
        ID_TO_INDEX.put(R.id.mb_submit_language, 4);
        ID_TO_INDEX.put(R.id.guidline55, 5);
    }

    public long dirtyFlags = -1;
    public final LoadingAdBinding loadingAdBinding;

    public FragmentSplashLanguageBindingImpl(View view) {
        // 6 covers slot 0 plus slots 1 through 5; slots 1 and 2 come from INCLUDES and slots 3 to
        // 5 from ID_TO_INDEX.
        this(view, ViewDataBinding.q(view, 6, INCLUDES, ID_TO_INDEX));
    }

    private FragmentSplashLanguageBindingImpl(View view, Object[] objArr) {
        // The slots are passed out of index order, 1 then 4 then 3, so that they match the
        // superclass parameters container, submitButton and languageList.
        super(null, view, (FrameLayout) objArr[1], (MaterialButton) objArr[4], (RecyclerView) objArr[3]);
        Guideline guideline55 = (Guideline) objArr[5];
        this.container.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.loadingAdBinding = (LoadingAdBinding) objArr[2];
        LoadingAdBinding loadingAdBindingBase = this.loadingAdBinding;
        // The child's j is set only when slot 2 actually holds a binding.
        if (loadingAdBindingBase != null) loadingAdBindingBase.j = this;
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.loadingAdBinding.l();
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is already clear, and it runs after the lock
        // has been released.
        return this.loadingAdBinding.n();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.loadingAdBinding.o();
        r();
    }
}
