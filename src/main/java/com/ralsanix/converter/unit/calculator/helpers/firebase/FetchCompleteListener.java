package com.ralsanix.converter.unit.calculator.helpers.firebase;

import callbacks.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of the remote config fetch: a successful fetch and activate goes on to
 * RemoteConfigManager.onFetchSucceeded, a failed one reports FALSE to the callback.
 */
public final class FetchCompleteListener implements OnCompleteListener {
    public final RemoteConfigManager manager;
    public final ResultCallback callback;

    public FetchCompleteListener(RemoteConfigManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            manager.onFetchSucceeded(callback);
        } else {
            callback.invoke(Boolean.FALSE);
        }
    }
}
