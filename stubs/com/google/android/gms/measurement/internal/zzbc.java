// Stand-in for Play services measurement's EventParams (not served here): an event's parameters.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzbc {
    public final Bundle f;

    public zzbc(Bundle bundle) {
        this.f = bundle;
    }

    public Bundle c() {
        return new Bundle(f);
    }

    @Override
    public String toString() {
        return f.toString();
    }
}
