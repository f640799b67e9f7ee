/*
 * Declares three Koin modules, each holding one singleton. RemoteConfigManager is built from the
 * AppContextHolder in managerModules, so it can only be resolved when both modules are loaded.
 */
package com.ralsanix.converter.unit.calculator.helpers.koin

import com.ralsanix.converter.unit.calculator.helpers.firebase.RemoteConfigManager
import android.content.Context
import android.net.ConnectivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import network.AppContextHolder
import preferences.AppPreferences

val firebaseModule = module {
    single { RemoteConfigManager(get<AppContextHolder>()) }
}
val managerModules = module {
    single {
        AppContextHolder(androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }
}

val utilsModules = module {
    single {
        // The "app_preferences" file name decides which stored values are read, so changing it
        // starts from an empty preferences file.
        AppPreferences(androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE))
    }
}
