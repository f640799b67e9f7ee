/*
 * Holds the home screen's RecyclerView. FragmentHomeBindingImpl passes slot 1 of its view array
 * here and null for obj.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentHomeBinding(Object obj, View view, RecyclerView recyclerView) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
    }
}
