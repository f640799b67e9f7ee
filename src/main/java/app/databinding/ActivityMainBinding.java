/*
 * Declares the views the main activity's binding exposes: five views and the navigation header's
 * own binding. The constructor passes 1, the view and obj to the superclass and stores everything
 * else as given. ActivityMainBindingImpl supplies each value from its slot array and passes null
 * for obj.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout contentContainer;
    public final DrawerLayout drawerLayout;
    /**
     * The only field that is itself a binding. ActivityMainBindingImpl links it back to itself and
     * sends its own k, n and o calls on to it.
     */
    public final NavDrawerContentBinding navHeader;
    public final FragmentContainerView navHostFragment;
    public final NavigationView navView;
    public final MaterialToolbar toolbar;

    public ActivityMainBinding(Object obj, View view, FrameLayout frameLayout, DrawerLayout drawerLayout, NavDrawerContentBinding navHeaderBindingBase, FragmentContainerView fragmentContainerView, NavigationView navigationView, MaterialToolbar materialToolbar) {
        super(1, view, obj);
        this.contentContainer = frameLayout;
        this.drawerLayout = drawerLayout;
        this.navHeader = navHeaderBindingBase;
        this.navHostFragment = fragmentContainerView;
        this.navView = navigationView;
        this.toolbar = materialToolbar;
    }
}
