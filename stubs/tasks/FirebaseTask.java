// Stand-in for the Play services Task (com.google.android.gms.tasks), which no registry here
// serves: a task that completes once with a result or an exception and runs its queued
// listeners and continuations through their executors.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class FirebaseTask {
    public final Queue<TaskCompletionListener> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public static FirebaseTask forResult(Object result) {
        FirebaseTask task = new FirebaseTask();
        task.setResult(result);
        return task;
    }

    public static FirebaseTask forException(Exception exception) {
        FirebaseTask task = new FirebaseTask();
        task.setException(exception);
        return task;
    }

    public void setResult(Object result) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.result = result;
            complete = true;
        }
        flushIfComplete();
    }

    public void setException(Exception exception) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.exception = exception;
            complete = true;
        }
        flushIfComplete();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public FirebaseTask addListener(Executor executor, TaskListener listener) {
        listenerQueue.add(new TaskCompletionListener(executor, listener));
        flushIfComplete();
        return this;
    }

    /** Runs every queued listener once the task is complete; does nothing before that. */
    public void flushIfComplete() {
        if (!isComplete()) return;
        TaskCompletionListener listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.dispatch(this);
        }
    }

    /** The continuation runs only on success; a failure passes straight to the returned task. */
    public FirebaseTask onSuccessTask(Executor executor, SuccessContinuation continuation) {
        FirebaseTask next = new FirebaseTask();
        addListener(executor, task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            try {
                continuation.then(task.getResult()).addListener(Runnable::run, next::completeFrom);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** The continuation runs on success and on failure, and its task becomes the result. */
    public FirebaseTask continueWithTask(Executor executor, Continuation continuation) {
        FirebaseTask next = new FirebaseTask();
        addListener(executor, task -> {
            try {
                continuation.then(task).addListener(Runnable::run, next::completeFrom);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    private void completeFrom(FirebaseTask task) {
        if (task.isSuccessful()) {
            setResult(task.getResult());
        } else {
            setException(task.getException());
        }
    }
}
