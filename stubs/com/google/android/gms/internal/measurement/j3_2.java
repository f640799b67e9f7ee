// Stand-in for Play services measurement's event parameter message (not served here): makes its
// builder.
package com.google.android.gms.internal.measurement;

public final class j3_2 {
    private j3_2() {
    }

    public static i3_2 F() {
        return new i3_2();
    }
}
