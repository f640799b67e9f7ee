// Stand-in for Play services' completion listener that releases a latch (not served here); kind 0
// counts the latch down when the task completes.
package messaging;

import java.util.concurrent.CountDownLatch;

import tasks.FirebaseTask;
import tasks.TaskListener;

public class LatchCallback implements TaskListener {
    private final int kind;
    private final CountDownLatch latch;

    public LatchCallback(int kind, CountDownLatch latch) {
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void onComplete(FirebaseTask task) {
        if (kind == 0) latch.countDown();
    }
}
