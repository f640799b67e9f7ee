/*
 * Shows the splash layout, starts a remote-config fetch whose callback does nothing here, and
 * after a three-second delay replaces SplashActivity with MainActivity.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.splash

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadingBindingBase
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.activity.MainActivity
import com.ralsanix.converter.unit.calculator.ui.activity.SplashActivity
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment

class FragmentSplash: BaseFragment<LoadingBindingBase>(R.layout.fragment_splash) {

    override fun onViewReady() {

    }

    override fun onFirstLoad() {

        AppServices.remoteConfig.value.fetchRemoteConfig {  }

        // Keep the splash visible for a moment, then open the main screen
        Handler(Looper.getMainLooper()).postDelayed({
            // launchWhenResumed suspends until the fragment is at least resumed, so if the app is
            // in the background when the delay ends, the switch waits until the user returns.
            lifecycleScope.launchWhenResumed {
                (activity as SplashActivity).apply {
                    startActivity(Intent(this, MainActivity::class.java))
                    // Finishing the splash activity means that pressing back in MainActivity does
                    // not come back to it.
                    finish()
                }
            }
        }, 3000L)
    }

    override fun onHomePressed() {

    }

    override fun onNavigationCleared() {

    }

}
