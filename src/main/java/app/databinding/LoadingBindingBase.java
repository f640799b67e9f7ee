package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the loading bindings. It only passes its arguments to ViewDataBinding.
 */
public abstract class LoadingBindingBase extends ViewDataBinding {
    public LoadingBindingBase(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
