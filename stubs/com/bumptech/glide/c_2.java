// Stand-in for data binding's TextViewBindingAdapter.setText (under a minified name), which no
// registry here serves: the text setter the bindings use.
package com.bumptech.glide;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public final class c_2 {
    /** Sets the text only when it differs from what the view shows. */
    public static void y(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
