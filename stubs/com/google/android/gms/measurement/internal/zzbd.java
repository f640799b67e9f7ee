// Stand-in for Play services measurement's EventParcel (not served here): name, parameters,
// origin and timestamp.
package com.google.android.gms.measurement.internal;

public class zzbd {
    public final String f;
    public final zzbc p;
    public final String q;
    public final long r;

    public zzbd(String name, zzbc params, String origin, long timestamp) {
        this.f = name;
        this.p = params;
        this.q = origin;
        this.r = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + q + ",name=" + f + ",params=" + p;
    }
}
