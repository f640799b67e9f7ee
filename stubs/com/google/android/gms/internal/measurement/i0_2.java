// Stand-in for the Play Store's IGetInstallReferrerService (not served here).
package com.google.android.gms.internal.measurement;

public interface i0_2 {
}
