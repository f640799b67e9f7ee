/*
 * Holds the views of one language row and the two values bound into it: the language entry and a
 * list view model. The constructor receives views that are already found and passes the root view
 * and binding component object to the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem;

import interfaces.ListViewModel;

public abstract class LanguageItemBinding extends ViewDataBinding {
    public LanguageItem languageItem;
    public ListViewModel viewModel;
    public final ShapeableImageView flagImage;
    public final ImageFilterView flagView;
    public final MaterialTextView nameText;
    public final ConstraintLayout rootLayout;

    /**
     * The parameters come in a different order from the fields (flag view, layout, text, selection
     * image), so subclasses must pass views by this signature.
     */
    public LanguageItemBinding(Object obj, View view, ImageFilterView appCompatImageView, ConstraintLayout constraintLayout, MaterialTextView appCompatTextView, ShapeableImageView appCompatImageView2) {
        super(0, view, obj);
        this.flagView = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.nameText = appCompatTextView;
        this.flagImage = appCompatImageView2;
    }
}
