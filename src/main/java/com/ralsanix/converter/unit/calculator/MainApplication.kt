package com.ralsanix.converter.unit.calculator

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.ralsanix.converter.unit.calculator.helpers.koin.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Firebase's init provider does this on a phone; a host that starts no manifest provider
        // before the app (Robolectric) needs it here. Once started, this returns the same app.
        FirebaseApp.initializeApp(this)
        // Koin starts here, before any screen opens, because the Inject helpers throw while
        // GlobalContext is empty.
        startKoin {
            androidContext(this@MainApplication)
            modules(AppModules.modules)
        }
    }
}
