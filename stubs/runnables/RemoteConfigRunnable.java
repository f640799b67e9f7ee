// Stand-in for the Remote Config settings write (setConfigSettingsAsync, kind 4), which no
// registry here serves: stores the fetch timeout and minimum fetch interval in the client's
// metadata.
package runnables;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigInstance;
import remoteconfig.RemoteConfigSettings;

public final class RemoteConfigRunnable implements Callable<Void> {
    private final RemoteConfigInstance remoteConfig;
    private final int kind;
    private final RemoteConfigSettings settings;

    public RemoteConfigRunnable(RemoteConfigInstance remoteConfig, int kind, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadata.preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
