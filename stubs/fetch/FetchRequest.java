// Stand-in for the Remote Config fetch step (fetch if the cache is expired and not throttled),
// which no registry here serves. Within the minimum fetch interval of the last successful fetch
// it fetches nothing; otherwise it takes the values the local backend holds as the fetched values,
// or fails with the backend's failure.
package fetch;

import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Map;

import configfetch.ConfigContainer;
import configfetch.ConfigContainerBuilder;
import configfetch.RemoteConfigSettingsHolder;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchRequest implements Continuation<String, Task<ConfigContainer>> {
    private static final String LAST_FETCH = "last_successful_fetch_time_in_millis";
    private final RemoteConfigSettingsHolder handler;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public FetchRequest(RemoteConfigSettingsHolder handler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<String> installationTask) throws Exception {
        if (!installationTask.isSuccessful()) {
            return Tasks.forException(installationTask.getException());
        }
        SharedPreferences preferences = handler.metadata.preferences;
        long now = System.currentTimeMillis();
        long lastFetch = preferences.getLong(LAST_FETCH, -1L);
        if (lastFetch >= 0 && now - lastFetch < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(null);
        }
        Exception failure = handler.backendFailure;
        if (failure != null) {
            return Tasks.forException(failure);
        }
        ConfigContainer defaults = handler.defaultsCache.peek();
        ConfigContainerBuilder builder = ConfigContainer.newBuilder();
        builder.configsJson = defaults == null ? new JSONObject() : new JSONObject(defaults.configsJson.toString());
        for (Map.Entry<String, String> entry : handler.backendValues.entrySet()) {
            builder.configsJson.put(entry.getKey(), entry.getValue());
        }
        builder.fetchTime = now;
        ConfigContainer fetched = builder.build();
        handler.fetchedCache.put(fetched);
        preferences.edit().putLong(LAST_FETCH, now).apply();
        return Tasks.forResult(fetched);
    }
}
