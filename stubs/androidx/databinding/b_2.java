// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, which no registry here
// serves), under its minified name: the app's mapper and inflate-and-bind.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class b_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    /** inflate: inflates layoutId (not attached to parent) and binds it. */
    public static e_2 a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return a.b(view, layoutId);
    }
}
