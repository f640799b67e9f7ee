// Stand-in for the callback Play services' AppMeasurementJobService implements (not served here):
// told when a job has finished.
package measurement;

import android.app.job.JobParameters;

public interface JobServiceCallback {
    void onJobFinished(JobParameters parameters);
}
