// Stand-in for Play services' LifecycleCallback (not served here): lifecycle hooks c (onCreate),
// f (onStart), d (onResume) and g (onStop), doing nothing unless overridden.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class LifecycleCallback {
    public void c(Bundle savedState) {
    }

    public void f() {
    }

    public void d() {
    }

    public void g() {
    }
}
