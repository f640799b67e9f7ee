/*
 * Holds the two views of the language selection screen, a language list and a submit button, with
 * no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class LanguageSelectionBinding extends ViewDataBinding {
    public final RecyclerView languageList;
    public final MaterialButton submitButton;

    /**
     * The button comes before the list here, the reverse of the field order.
     */
    public LanguageSelectionBinding(Object obj, View view, MaterialButton materialButton, RecyclerView recyclerView) {
        super(0, view, obj);
        this.submitButton = materialButton;
        this.languageList = recyclerView;
    }
}
