// Stand-in for Play services measurement's job service helper (not served here): the job service
// it works for.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class a_2 {
    public Context p;
}
