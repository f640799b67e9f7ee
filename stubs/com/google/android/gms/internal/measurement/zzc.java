// Stand-in for Play services measurement's evaluation error (not served here).
package com.google.android.gms.internal.measurement;

public class zzc extends Exception {
}
