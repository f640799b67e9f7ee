// Stand-in for Crashlytics' OnDemandCounter (not served here): the count of dropped on-demand
// reports.
package reports;

import java.util.concurrent.atomic.AtomicInteger;

public class RetryState {
    public final AtomicInteger count = new AtomicInteger();
}
