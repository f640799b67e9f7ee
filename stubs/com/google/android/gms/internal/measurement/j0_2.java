// Stand-in for the proxy of the Play Store's IGetInstallReferrerService (not served here).
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import binder.BaseProxy;

public class j0_2 extends BaseProxy implements i0_2 {
    public j0_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
