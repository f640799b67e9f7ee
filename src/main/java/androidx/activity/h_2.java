package androidx.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * String joins shared by the Java classes, and the converters' unit-dialog opener.
 */
public final class h_2 {
    private h_2() {
    }

    public static String h(String text, Object value) {
        return text + value;
    }

    public static String i(String first, String second) {
        return first + second;
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    public static String w(String first, String second) {
        return first + second;
    }

    public static StringBuilder o(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String l(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static int c(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }

    /**
     * Adds a cancel button that only closes the dialog, sets whether it can be cancelled, and shows
     * it. The first argument is unused.
     */
    public static void r(int unused, AlertDialog.Builder builder, String cancelText, boolean cancelable) {
        builder.setNegativeButton(cancelText, (DialogInterface dialog, int which) -> dialog.dismiss());
        builder.setCancelable(cancelable);
        builder.create().show();
    }
}
