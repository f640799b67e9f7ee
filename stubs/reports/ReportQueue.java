// Stand-in for Crashlytics' ReportQueue (firebase-crashlytics is served, but this member is
// internal to its runtime (settings, transport, report files), which the app does not carry).
// Sending a report completes its task with the report at once; the back-off step is given, not
// tracked.
package reports;

import crash.Report;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ReportQueue {
    public double ratePerMinute;
    public double base;
    public int step;
    public final RetryState retryState = new RetryState();

    public void sendReport(Report report, TaskCompletionSource<Report> source) {
        source.setResult(report);
    }

    public int retryExponent() {
        return step;
    }
}
