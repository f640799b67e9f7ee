// Stand-in for the Remote Config ConfigFetchHandler and its backend, which no registry here
// serves. The backend is local, with no socket: it holds the values a fetch returns, which are the
// client's defaults with backendValues laid over them, and fails every fetch while backendFailure
// is set.
package configfetch;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class RemoteConfigSettingsHolder {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final Executor executor;
    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final Installations installations = new Installations();
    public final ConfigCache defaultsCache;
    public final ConfigCache fetchedCache;
    public final Map<String, String> backendValues = new ConcurrentHashMap<>();
    public volatile Exception backendFailure;

    public RemoteConfigSettingsHolder(Executor executor, ConfigMetadata metadata, ConfigCache defaultsCache, ConfigCache fetchedCache) {
        this.executor = executor;
        this.metadata = metadata;
        this.defaultsCache = defaultsCache;
        this.fetchedCache = fetchedCache;
    }
}
