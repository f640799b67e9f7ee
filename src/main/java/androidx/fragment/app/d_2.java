package androidx.fragment.app;

import com.ralsanix.converter.unit.calculator.helpers.firebase.RemoteConfigManager;

import callbacks.ResultCallback;
import tasks.FirebaseTask;
import tasks.TaskListener;

/**
 * Completion listener of the remote config fetch (kind 1): a successful fetch and activate goes on
 * to RemoteConfigManager.onFetchSucceeded, a failed one reports FALSE to the callback.
 */
public final class d_2 implements TaskListener {
    public final Object a;
    public final int b;
    public final Object c;

    public d_2(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onComplete(FirebaseTask task) {
        if (task.isSuccessful()) {
            ((RemoteConfigManager) a).onFetchSucceeded((ResultCallback) c);
        } else {
            ((ResultCallback) c).invoke(Boolean.FALSE);
        }
    }
}
