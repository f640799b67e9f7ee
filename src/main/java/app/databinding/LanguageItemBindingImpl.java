/*
 * Binds one LanguageItem into a list row. The constructor unpacks four views by index, tags the
 * root with itself, creates a click listener for this binding and calls o(). o() marks bit 4 dirty
 * and calls r(). k() takes and clears the flags, then loads the flag, sets the name and toggles
 * the selection image. On a full pass it also attaches the click listener.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralsanix.converter.unit.calculator.R;
import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem;

import callback.ItemClickHandler;
import callback.LanguageItemClickListener;

public final class LanguageItemBindingImpl extends LanguageItemBinding implements ItemClickHandler {
    public final LanguageItemClickListener clickListener;
    /**
     * Bit mask of pending work. The constructor's call to o() replaces this initial all-ones value
     * with 4, and k() clears it.
     */
    public long mDirtyFlags = -1;

    public LanguageItemBindingImpl(View view) {
        this(view, ViewDataBinding.q(view, 4, null, null));
    }

    private LanguageItemBindingImpl(View view, Object[] objArr) {
        // Array slots map as 0 layout, 1 flag view, 2 name text and 3 selection image, so the
        // casts must match that order.
        super(null, view, (ImageFilterView) objArr[1], (ConstraintLayout) objArr[0], (MaterialTextView) objArr[2], (ShapeableImageView) objArr[3]);

        this.flagView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.flagImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once per binding, and attached to rootLayout in k() only when bit 4 is set.
        this.clickListener = new LanguageItemClickListener(this);
        o();
    }

    @Override
    public final void k() {
        long j;
        // Flags are copied and cleared under the same lock as n() and o(), so bits set during this
        // pass are kept for the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LanguageItem languageItem2 = this.languageItem;
        // Mask 5 covers bits 1 and 4. For example, after o() j is 4, so j & 5 is 4 and the item is
        // bound.
        long j2 = j & 5;
        String name = null;
        int visibility = 0;
        int i = 0;
        if (j2 != 0) {
            boolean z = false;
            // With a null item the defaults stay: resource id 0, a null name and an unselected
            // state.
            if (languageItem2 != null) {
                i = languageItem2.countryFlag;
                name = languageItem2.languageName;
                z = languageItem2.isSelected;
            }
            if (j2 != 0) {
                j |= z ? 16L : 8L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the selection image shows only for a
            // selected item.
            visibility = z ? 0 : 8;
        }
        if ((5 & j) != 0) {
            Glide.with(this.flagView).load(Integer.valueOf(i)).into(this.flagView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            this.flagImage.setVisibility(visibility);
        }
        // Runs only on the full pass marked by bit 4.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        r();
    }
}
