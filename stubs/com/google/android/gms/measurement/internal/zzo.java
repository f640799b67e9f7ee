// Stand-in for Play services measurement's AppMetadata (not served here): the app id (f) and a
// second app identifier (p).
package com.google.android.gms.measurement.internal;

public class zzo {
    public String f;
    public String p;
}
