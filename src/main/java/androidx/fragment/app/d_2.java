package androidx.fragment.app;

import com.ralsanix.converter.unit.calculator.helpers.firebase.RemoteConfigManager;

import callbacks.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of the remote config fetch (kind 1): a successful fetch and activate goes on
 * to RemoteConfigManager.onFetchSucceeded, a failed one reports FALSE to the callback.
 */
public final class d_2 implements OnCompleteListener {
    public final Object a;
    public final int b;
    public final Object c;

    public d_2(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            ((RemoteConfigManager) a).onFetchSucceeded((ResultCallback) c);
        } else {
            ((ResultCallback) c).invoke(Boolean.FALSE);
        }
    }
}
