// Stand-in for Crashlytics' ReportQueue (not served here). There is no transport here, so sending
// a report completes its task with the report at once; the back-off step is given, not tracked.
package reports;

import crash.Report;
import tasks.TaskSource;

public class ReportQueue {
    public double ratePerMinute;
    public double base;
    public int step;
    public final RetryState retryState = new RetryState();

    public void sendReport(Report report, TaskSource source) {
        source.task.setResult(report);
    }

    public int retryExponent() {
        return step;
    }
}
