// Stand-in for Play services' LifecycleFragment on the support fragment (play-services-basement is
// served, but its LifecycleFragment implementations are obfuscated, with other field names): its
// lifecycle state and saved state.
package internal;

import android.os.Bundle;

public class SupportLifecycleFragment {
    public int state;
    public Bundle savedState;
}
