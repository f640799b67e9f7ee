// Stand-in for the Firebase KTX entry points (Firebase.remoteConfig and remoteConfig[key]), which
// no registry here serves: one Remote Config client for the app's Context, which it takes from
// Koin, and its values by key.
package providers;

import android.content.Context;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.GlobalContext;

import remoteconfig.RemoteConfigInstance;
import remoteconfig.RemoteConfigValue;

public final class FirebaseProvider {
    private static RemoteConfigInstance instance;

    private FirebaseProvider() {
    }

    /** The one client of the app; a new one only when the app's Context itself changes. */
    public static synchronized RemoteConfigInstance remoteConfig() {
        Context context = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        if (instance == null || instance.context != context) {
            instance = new RemoteConfigInstance(context);
        }
        return instance;
    }

    public static RemoteConfigValue getValue(RemoteConfigInstance remoteConfig, String key) {
        return remoteConfig.getValue(key);
    }
}
