/*
 * Abstract binding for one tool item, keeping its card, icon and title views in final fields set
 * by the constructor and passing the root view and obj to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralsanix.converter.unit.calculator.helpers.datamodel.UnitToolItem;

public abstract class UnitToolItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView iconImage;
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public UnitToolItem unitToolItem;
    public final TextView titleText;

    public UnitToolItemBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        super(0, view, obj);
        this.cardView = materialCardView;
        this.iconImage = imageView;
        this.titleText = textView;
    }
}
