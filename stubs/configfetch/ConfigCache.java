// Stand-in for the Remote Config ConfigCacheClient, which no registry here serves: holds one
// ConfigContainer in memory.
package configfetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer peek() {
        return container;
    }

    public synchronized void clear() {
        container = null;
    }

    public synchronized String getString(String key) {
        return container == null ? null : container.configsJson.optString(key, null);
    }
}
