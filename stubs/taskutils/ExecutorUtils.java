// Stand-in for the Play services Tasks helper, which no registry here serves: runs a Callable on
// an executor as a task, and makes completed tasks.
package taskutils;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.FirebaseTask;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static FirebaseTask call(Executor executor, Callable<?> callable) {
        FirebaseTask task = new FirebaseTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static FirebaseTask forResult(Object result) {
        return FirebaseTask.forResult(result);
    }
}
