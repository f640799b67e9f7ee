/*
 * Gives the splash screens their Koin objects: a remote config manager resolved lazily, and
 * AppPreferences fetched from Koin on each call.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.splash

import com.ralsanix.converter.unit.calculator.helpers.koin.InjectRemoteConfigManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import preferences.AppPreferences

/**
 * The Koin lookups of the splash screens.
 */
object AppServices : KoinComponent {
    val remoteConfig = lazy(InjectRemoteConfigManager(this))

    fun preferences(): AppPreferences = get()
}
