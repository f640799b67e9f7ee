/*
 * Binds one unit tool card. k() copies the item's image and name into the icon and title, and on
 * flag 2 it swaps the title's text watcher. dirtyFlags is read and cleared under the lock. o()
 * sets flag 2, which falls inside mask 3, so a full invalidate redoes both steps.
 */
package app.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.TextChangeWatcher;
import adapters.TextViewBindings;
import listeners.TextChangeListener;

import com.google.android.material.card.MaterialCardView;
import com.ralsanix.converter.unit.calculator.R;
import com.ralsanix.converter.unit.calculator.helpers.datamodel.UnitToolItem;

public final class UnitToolItemBindingImpl extends UnitToolItemBinding {
    /**
     * Wrapped in a new TextChangeWatcher on each pass with flag 2; when null, the old watcher is
     * removed and none is added.
     */
    public TextChangeListener textWatcherSource;
    public long dirtyFlags;

    @Override
    public final void k() {
        long dirty;
        int imageResource = 0;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so bits set while the views update
            // cause another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnitToolItem item = this.unitToolItem;
        String str = null;
        // With no item, the icon gets resource 0 and the title null; setText leaves an already
        // empty title untouched.
        if ((dirty & 3) != 0 && item != null) {
            imageResource = item.toolImage;
            str = item.toolName;
        }
        if ((dirty & 3) != 0) {
            this.iconImage.setImageResource(imageResource);
            // setText returns early when the text is unchanged, so the title's watcher does not
            // fire without a real change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, str);
        }
        if ((dirty & 2) != 0) {
            TextView textView = this.titleText;
            TextChangeListener listener = this.textWatcherSource;
            TextChangeWatcher newWatcher = null;
            if (listener != null) {
                newWatcher = new TextChangeWatcher(listener);
            }
            int flags = TextViewBindings.flags;
            // Swap the watcher stored on the view, removing the previous one
            Object tag = textView.getTag(R.id.textWatcher);
            textView.setTag(R.id.textWatcher, newWatcher);
            TextWatcher textWatcher = (TextWatcher) tag;
            if (textWatcher != null) {
                textView.removeTextChangedListener(textWatcher);
            }
            if (newWatcher != null) {
                textView.addTextChangedListener(newWatcher);
            }
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        r();
    }

    /**
     * This constructor sets no flags and requests no rebind; nothing is applied until o() or a
     * flag change leads to k().
     */
    public UnitToolItemBindingImpl(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        super(obj, view, materialCardView, imageView, textView);
    }
}
