// Stand-in for the instance side of androidx.databinding.ViewDataBinding (data-binding runtime,
// which no registry here serves), under the minified name the generated bindings extend: the root
// view, the containing binding, and the rebind cycle (invalidate, request, execute).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class e_2 extends ViewDataBinding {
    /** The root view of the bound layout. */
    public final View e;
    /** The binding whose layout includes this one; it runs the rebinds for both. */
    public e_2 j;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (e_2.this) {
                pendingRebind = false;
            }
            l();
        }
    };

    protected e_2(int localFieldCount, View root, Object bindingComponent) {
        this.e = root;
    }

    /** executeBindings: applies the dirty fields to the views. */
    public abstract void k();

    /** hasPendingBindings. */
    public abstract boolean n();

    /** invalidateAll: marks every field dirty and requests a rebind. */
    public abstract void o();

    public void invalidateAll() {
        o();
    }

    /** Runs this binding's pending bindings now (a call made during its own pass asks again). */
    public void l() {
        if (executing) {
            r();
            return;
        }
        if (!n()) {
            return;
        }
        executing = true;
        k();
        executing = false;
    }

    /** requestRebind: the outermost binding posts one rebind to the main thread. */
    protected void r() {
        if (j != null) {
            j.r();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }
}
