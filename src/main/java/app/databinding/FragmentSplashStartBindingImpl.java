/*
 * Binds the same three-slot shape as FragmentSplashBindingImpl: a root ConstraintLayout at slot 0
 * and the animation_globe and loadingProgress views at slots 1 and 2. With no included bindings,
 * o, n and k only set, test and clear this class's own dirty flag while holding its lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsanix.converter.unit.calculator.R;

public final class FragmentSplashStartBindingImpl extends LoadingBindingBase {

    public static final SparseIntArray ID_TO_INDEX;

    // View id -> index in the bound views array
    static {
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.animation_globe, 1);
        ID_TO_INDEX.put(R.id.loadingProgress, 2);
    }

    public long dirtyFlags = -1;

    public FragmentSplashStartBindingImpl(View view) {
        // 3 covers slot 0 for the root and slots 1 and 2 from ID_TO_INDEX; slot 2 is the highest
        // index the constructor reads.
        this(view, ViewDataBinding.q(view, 3, null, ID_TO_INDEX));
    }

    private FragmentSplashStartBindingImpl(View view, Object[] objArr) {
        super(0, view, null);
        LottieAnimationView animationGlobe = (LottieAnimationView) objArr[1];
        ProgressBar loadingProgress = (ProgressBar) objArr[2];
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Replaces the starting -1 with 1; both values are nonzero, so n stays true until k
            // runs.
            this.dirtyFlags = 1L;
        }
        r();
    }
}
