/*
 * Exposes the splash screen's single FragmentContainerView. ActivitySplashBindingImpl fills it
 * from slot 1 and passes null for obj.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class ActivitySplashBinding extends androidx.databinding.ViewDataBinding {
    public final FragmentContainerView splashFragment;

    public ActivitySplashBinding(Object obj, View view, FragmentContainerView fragmentContainerView) {
        super(0, view, obj);
        this.splashFragment = fragmentContainerView;
    }
}
