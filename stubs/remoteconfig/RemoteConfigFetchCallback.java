// Stand-in for the activate step of FirebaseRemoteConfig.fetchAndActivate, which no registry here
// serves: after a successful fetch, activates the fetched values; its result tells whether it did.
package remoteconfig;

import tasks.FirebaseTask;
import tasks.SuccessContinuation;

public final class RemoteConfigFetchCallback implements SuccessContinuation {
    private final RemoteConfigInstance remoteConfig;

    public RemoteConfigFetchCallback(RemoteConfigInstance remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public FirebaseTask then(Object fetchResult) {
        return FirebaseTask.forResult(remoteConfig.activate());
    }
}
