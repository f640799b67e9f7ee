// Stand-in for Play services' Preconditions (not served here): argument checks.
package common;

import android.text.TextUtils;

public final class FirebaseProvider {
    private FirebaseProvider() {
    }

    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException("null reference");
    }
}
