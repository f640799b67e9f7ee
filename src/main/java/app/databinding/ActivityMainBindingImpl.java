/*
 * Builds the main activity's binding from its root view. A static table names two included layouts
 * and two plain view ids, q turns the root view into a seven-slot array, and the private
 * constructor casts each slot into the ActivityMainBinding fields plus loadingAdBinding. It then
 * ties both included bindings to this one and calls o(). k clears this binding's dirtyFlags under
 * its own lock and calls l() on both includes. n and o pass their own call on to both includes in
 * the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.ralsanix.converter.unit.calculator.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding {
    public final LoadingAdBinding loadingAdBinding;
    /**
     * Filled once in the static block. Slot 3 gets loading_ad and slot 4 gets nav_drawer_content,
     * and the constructor reads these back as bindings[3] and bindings[4].
     */
    public static final androidx.activity.result.c_2 includes;
    /**
     * Ids for views outside the includes: toolbar_main lands in slot 5 and
     * nav_host_fragment_container in slot 6, which the constructor reads as toolbar and
     * navHostFragment.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        androidx.activity.result.c_2 layouts = new androidx.activity.result.c_2(7);
        includes = layouts;
        String[] strArr = {"loading_ad"};
        layouts.K(1, new int[]{3}, new int[]{R.layout.loading_ad}, strArr);
        String[] strArr2 = {"nav_drawer_content"};
        layouts.K(2, new int[]{4}, new int[]{R.layout.nav_drawer_content}, strArr2);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_main, 5);
        sparseIntArray.put(R.id.nav_host_fragment_container, 6);
    }

    public ActivityMainBindingImpl(View view) {
        this(view, q(view, 7, includes, viewIds));
    }

    private ActivityMainBindingImpl(View view, Object[] bindings) {
        // Slot order differs from parameter order. For example, bindings[0] becomes drawerLayout,
        // bindings[2] navView and bindings[4] navHeader.
        super(null, view, (FrameLayout) bindings[1], (DrawerLayout) bindings[0], (NavDrawerContentBinding) bindings[4], (FragmentContainerView) bindings[6], (NavigationView) bindings[2], (MaterialToolbar) bindings[5]);
        this.dirtyFlags = -1;
        this.contentContainer.setTag(null);
        this.drawerLayout.setTag(null);
        androidx.databinding.ViewDataBinding navHeaderBinding = this.navHeader;
        if (navHeaderBinding != null) {
            navHeaderBinding.j = this;
        }
        LoadingAdBinding loadingAdBindingBase = (LoadingAdBinding) bindings[3];
        this.loadingAdBinding = loadingAdBindingBase;
        if (loadingAdBindingBase != null) {
            loadingAdBindingBase.j = this;
        }
        this.navView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs only after both includes are stored and linked, because o() calls o() on
        // loadingAdBinding and navHeader.
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.loadingAdBinding.l();
        this.navHeader.l();
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            // A nonzero flag answers before either include is asked. After o() sets 2, this
            // returns true until k() clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingAdBinding.n()) {
            return true;
        }
        if (this.navHeader.n()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.loadingAdBinding.o();
        this.navHeader.o();
        r();
    }
}
