// Stand-in for the Remote Config ConfigCacheClient, which no registry here serves: holds one
// ConfigContainer in memory.
package configfetch;

import tasks.FirebaseTask;

public final class ConfigCache {
    private ConfigContainer container;

    public synchronized FirebaseTask put(ConfigContainer container) {
        this.container = container;
        return FirebaseTask.forResult(container);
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
