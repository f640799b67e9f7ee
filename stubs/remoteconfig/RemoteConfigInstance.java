// Stand-in for FirebaseRemoteConfig, which no registry here serves: the client's executor, its
// defaults, fetched and activated caches, and the fetch handler that plays the backend locally.
package remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import configfetch.ConfigCache;
import configfetch.ConfigContainer;
import configfetch.ConfigMetadata;
import configfetch.RemoteConfigSettingsHolder;

public final class RemoteConfigInstance {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final RemoteConfigSettingsHolder fetchHandler;

    public RemoteConfigInstance(Context context) {
        this.context = context;
        this.fetchHandler = new RemoteConfigSettingsHolder(executor, new ConfigMetadata(context), defaultsCache, fetchedCache);
    }

    /** Copies the fetched values to the active ones when they are newer; true when it did. */
    boolean activate() {
        ConfigContainer fetched = fetchedCache.peek();
        ConfigContainer active = activatedCache.peek();
        if (fetched == null || (active != null && fetched.fetchTime <= active.fetchTime)) {
            return false;
        }
        activatedCache.put(fetched);
        fetchedCache.clear();
        return true;
    }

    /** The active value, else the default, else an empty value. */
    public RemoteConfigValue getValue(String key) {
        String value = activatedCache.getString(key);
        if (value == null) {
            value = defaultsCache.getString(key);
        }
        return new RemoteConfigValue(value == null ? "" : value);
    }
}
