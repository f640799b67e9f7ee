// Stand-in for androidx.core's ResourcesCompat.FontCallback (not served here): receives a loaded
// typeface.
package widget;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void onTypefaceLoaded(Typeface typeface);
}
