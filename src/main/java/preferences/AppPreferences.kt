package preferences

import android.content.SharedPreferences

/**
 * The app's settings in the "app_preferences" file.
 */
class AppPreferences(@JvmField val sharedPreferences: SharedPreferences) {
    var selectedLanguageCode: String
        get() = sharedPreferences.getString("selectedLanguageCode", "en") ?: "en"
        set(value) = sharedPreferences.edit().putString("selectedLanguageCode", value).apply()

    /** True until the first launch's language choice is submitted. */
    var showFirstScreenUnit: Boolean
        get() = sharedPreferences.getBoolean("showFirstScreenUnit", true)
        set(value) = sharedPreferences.edit().putBoolean("showFirstScreenUnit", value).apply()
}
