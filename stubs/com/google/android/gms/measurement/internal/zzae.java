// Stand-in for Play services measurement's ConditionalUserPropertyParcel (not served here): the
// user property it sets.
package com.google.android.gms.measurement.internal;

public class zzae {
    public zzno q;
}
