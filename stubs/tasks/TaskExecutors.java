// Stand-in for the Play services TaskExecutors, which no registry here serves.
package tasks;

import executors.MainThreadExecutor;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();

    private TaskExecutors() {
    }
}
