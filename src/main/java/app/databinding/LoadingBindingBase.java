package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

/**
 * Base for the loading bindings. It only passes its arguments to e_2.
 */
public abstract class LoadingBindingBase extends e_2 {
    public LoadingBindingBase(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
