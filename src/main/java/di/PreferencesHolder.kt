package di

import com.ralsanix.converter.unit.calculator.helpers.koin.InjectAppPreferences
import org.koin.core.component.KoinComponent
import preferences.AppPreferences

/**
 * Gives the app's one AppPreferences from Koin, looked up on first use.
 */
class PreferencesHolder : KoinComponent {
    private val preferences: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectAppPreferences(this))

    fun get(): AppPreferences = preferences
}
