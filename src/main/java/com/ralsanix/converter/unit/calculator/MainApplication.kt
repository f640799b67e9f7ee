package com.ralsanix.converter.unit.calculator

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.ralsanix.converter.unit.calculator.helpers.koin.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Koin starts here, before any screen opens, because the Inject helpers throw while
        // GlobalContext is empty.
        startKoin {
            androidContext(this@MainApplication)
            modules(AppModules.modules)
        }
    }
}
