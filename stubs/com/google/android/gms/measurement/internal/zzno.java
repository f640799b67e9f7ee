// Stand-in for Play services measurement's UserAttributeParcel (not served here): a user property
// name (p) and its value (a(), null when the property is removed).
package com.google.android.gms.measurement.internal;

public class zzno {
    public String p;
    public Object value;

    public Object a() {
        return value;
    }
}
