// Stand-in for the activate step of FirebaseRemoteConfig.fetchAndActivate, which no registry here
// serves: after a successful fetch, activates the fetched values; its result tells whether it did.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RemoteConfigFetchCallback implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfigInstance remoteConfig;

    public RemoteConfigFetchCallback(RemoteConfigInstance remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object fetchResult) {
        return Tasks.forResult(remoteConfig.activate());
    }
}
