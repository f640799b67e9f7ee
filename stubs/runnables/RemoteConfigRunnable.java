// Stand-in for the Remote Config settings write (setConfigSettingsAsync, kind 4), which no
// registry here serves: stores the fetch timeout and minimum fetch interval in the client's
// metadata.
package runnables;

import androidx.emoji2.text.x_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigInstance;

public final class RemoteConfigRunnable implements Callable<Void> {
    private final RemoteConfigInstance remoteConfig;
    private final int kind;
    private final x_2 settings;

    public RemoteConfigRunnable(RemoteConfigInstance remoteConfig, int kind, x_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadata.preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
        return null;
    }
}
