// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, which no registry here
// serves): the app's mapper and inflate-and-bind.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    /** Inflates layoutId (not attached to parent) and binds it. */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return sMapper.getDataBinder(view, layoutId);
    }
}
