// Stand-in for the Remote Config continuations that end a defaults write (kind 4) or a fetch
// (kind 5), which no registry here serves: both finish with a null result.
package continuations;

import tasks.FirebaseTask;
import tasks.SuccessContinuation;

public final class SuccessCallback implements SuccessContinuation {
    private final int kind;

    public SuccessCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public FirebaseTask then(Object result) {
        return FirebaseTask.forResult(null);
    }
}
