// Stand-in for the Remote Config ConfigContainer, which no registry here serves: a set of values
// and the time they were fetched.
package configfetch;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configsJson;
    public final long fetchTime;

    ConfigContainer(JSONObject configsJson, long fetchTime) {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }
}
