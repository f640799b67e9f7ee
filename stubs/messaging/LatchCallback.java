// Stand-in for Play services' completion listener that releases a latch
// (play-services-cloud-messaging is served, but this part of it is obfuscated, with other names,
// and talks to a Play services process that does not exist here); kind 0 counts the latch down when
// the task completes.
package messaging;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LatchCallback implements OnCompleteListener<Object> {
    private final int kind;
    private final CountDownLatch latch;

    public LatchCallback(int kind, CountDownLatch latch) {
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (kind == 0) latch.countDown();
    }
}
