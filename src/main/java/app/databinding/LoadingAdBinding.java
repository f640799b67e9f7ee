/*
 * Abstract binding with no fields that hands its three constructor arguments unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class LoadingAdBinding extends androidx.databinding.ViewDataBinding {

    public LoadingAdBinding(int localFieldCount, View view, Object obj) {
        super(localFieldCount, view, obj);
    }
}
