// Stand-in for Play services' LifecycleFragment on the platform fragment (not served here): its
// lifecycle state and saved state.
package internal;

import android.os.Bundle;

public class PlatformLifecycleFragment {
    public int state;
    public Bundle savedState;
}
