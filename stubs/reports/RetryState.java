// Stand-in for Crashlytics' OnDemandCounter (firebase-crashlytics is served, but this member is
// internal to its runtime (settings, transport, report files), which the app does not carry): the
// count of dropped on-demand reports.
package reports;

import java.util.concurrent.atomic.AtomicInteger;

public class RetryState {
    public final AtomicInteger count = new AtomicInteger();
}
