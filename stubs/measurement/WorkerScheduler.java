// Stand-in for Play services measurement's worker scheduler (not served here). It has no worker
// thread of its own, so every thread passes the check.
package measurement;

public class WorkerScheduler {
    public void checkOnWorkerThread() {
    }
}
