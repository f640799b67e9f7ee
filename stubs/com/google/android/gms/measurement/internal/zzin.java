// Stand-in for Play services measurement's ConsentSettings (not served here): the storage types
// consent is granted for, all of them unless removed.
package com.google.android.gms.measurement.internal;

import java.util.EnumSet;

public class zzin {
    public enum zza { ANALYTICS_STORAGE }

    public final EnumSet<zza> granted = EnumSet.allOf(zza.class);

    public boolean isGranted(zza type) {
        return granted.contains(type);
    }
}
