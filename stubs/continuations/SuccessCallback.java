// Stand-in for the Remote Config continuations that end a defaults write (kind 4) or a fetch
// (kind 5), which no registry here serves: both finish with a null result.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SuccessCallback<T> implements SuccessContinuation<T, Void> {
    private final int kind;

    public SuccessCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T result) {
        return Tasks.forResult(null);
    }
}
