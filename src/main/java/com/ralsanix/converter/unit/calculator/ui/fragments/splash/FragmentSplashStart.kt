package com.ralsanix.converter.unit.calculator.ui.fragments.splash

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadingBindingBase
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment

class FragmentSplashStart : BaseFragment<LoadingBindingBase>(R.layout.fragment_splash_start) {

    override fun onViewReady() {}

    override fun onFirstLoad() {

        // The callback only logs; navigation does not wait for the fetch.
        AppServices.remoteConfig.value.fetchRemoteConfig {
            Log.d("REMOTE_CONFIG", "fetchSuccessfully")
        }

        // When isAdded is false, this method never navigates.
        if(isAdded) {
            // Move on after the start screen has been shown for a moment
            Handler(Looper.getMainLooper()).postDelayed({
                lifecycleScope.launchWhenResumed {
                    navigateNext()
                }
            },3000L)
        }
    }

    override fun onHomePressed() {

    }

    override fun onNavigationCleared() {

    }

}
