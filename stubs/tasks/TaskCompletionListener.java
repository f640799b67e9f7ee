// Stand-in for the Play services completion-listener wrapper: runs a TaskListener through its
// executor.
package tasks;

import java.util.concurrent.Executor;

public class TaskCompletionListener {
    private final Executor executor;
    private final TaskListener listener;

    public TaskCompletionListener(Executor executor, TaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void dispatch(FirebaseTask task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
