// Stand-in for the Remote Config ConfigContainer.Builder, which no registry here serves.
package configfetch;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainerBuilder {
    public JSONObject configsJson = new JSONObject();
    public long fetchTime;

    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configsJson.toString()), fetchTime);
    }
}
