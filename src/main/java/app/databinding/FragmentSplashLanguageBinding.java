/*
 * Abstract binding that exposes a container, a submit button and a language list as final fields,
 * assigned in constructor parameter order: FrameLayout, MaterialButton, RecyclerView. Subclasses
 * must pass the views in that same order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentSplashLanguageBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final MaterialButton submitButton;
    public final RecyclerView languageList;

    public FragmentSplashLanguageBinding(Object obj, View view, FrameLayout frameLayout, MaterialButton materialButton, RecyclerView recyclerView) {
        super(0, view, obj);
        this.container = frameLayout;
        this.submitButton = materialButton;
        this.languageList = recyclerView;
    }
}
