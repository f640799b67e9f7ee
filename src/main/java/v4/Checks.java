package v4;

import android.util.Log;

import java.util.Objects;

/**
 * Null checks and error logging shared by the Java classes.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value, String name) {
        return Objects.requireNonNull(value, name);
    }

    public static void logException(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
