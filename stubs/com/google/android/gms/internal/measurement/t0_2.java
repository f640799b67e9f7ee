// Stand-in for Play services measurement's bundle receiver callback (not served here).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface t0_2 {
    void send(Bundle result);
}
