package app.converter.listeners

import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import di.PreferencesHolder

// The listeners' names for the fragment's preferences holder and its AppPreferences.
val BaseFragment<*>.appPreferences get() = preferences
fun PreferencesHolder.appPreferences() = get()
