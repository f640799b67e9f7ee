// Stand-in for the Remote Config ConfigMetadataClient, which no registry here serves: the client's
// settings and fetch records in SharedPreferences.
package configfetch;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final SharedPreferences preferences;

    public ConfigMetadata(Context context) {
        this.preferences = context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE);
    }
}
