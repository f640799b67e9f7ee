// Stand-in for Play services' LifecycleFragment on the support fragment (not served here): its
// lifecycle state and saved state.
package internal;

import android.os.Bundle;

public class SupportLifecycleFragment {
    public int state;
    public Bundle savedState;
}
