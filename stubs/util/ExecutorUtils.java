// Stand-in for the Play services Tasks helper: makes already-completed tasks.
package util;

import tasks.FirebaseTask;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static FirebaseTask completed(Object result) {
        return FirebaseTask.forResult(result);
    }
}
