package com.ralsanix.converter.unit.calculator.ui.fragments.base

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.d0_2
import androidx.fragment.app.x_2
import com.bumptech.glide.d_2
import com.ralsanix.converter.unit.calculator.R
import core.CoreFragment
import coroutines.ExecutorUtils

abstract class BaseNavFragment:
    CoreFragment(){
    private var backPressedCallback: d0_2? = null

    override fun x(bundle: Bundle?) {
        super.x(bundle)
        enableOptionsMenu()

    }

    // Marks the fragment as having an options menu and refreshes the host's menu
    private fun enableOptionsMenu() {
        // The guard makes repeat calls do nothing, so the menu is invalidated at most once.
        if (!Q) {
            Q = true
            if (r() && !s()) {
                H.y.invalidateOptionsMenu()
            }
        }
    }


    abstract fun onHomePressed()

    abstract fun onNavigationCleared()

    override fun E(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onHomePressed()

                true
            }
            else -> false
        }
    }

    override fun F() {
        S = true

        // Replace any previously registered back press callback
        backPressedCallback?.a()

        val callback = d0_2(3,this@BaseNavFragment)
        (l() as x_2).k().a(
            this,
            callback
        )

        // Kept so the next call can remove it before registering a new one.
        backPressedCallback = callback
    }

    fun navigateToLanguage() {
        ExecutorUtils.scopeOf(this).launchWhenReady {
                // Checking the destination stops a second queued launch from navigating again once
                // the first has moved away.
                if (this@BaseNavFragment.r() && isAtDestination(
                        this@BaseNavFragment,
                        R.id.fragmentStart
                    )){
                    d_2.j(this@BaseNavFragment)
                        .navigate(R.id.action_fragmentStart_to_fragmentLanguage, null, null)
                }
            }
    }


    // Navigation only happens while the given destination is still the current one
    private fun isAtDestination(
        fragment: BaseNavFragment,
        @IdRes destinationId: Int
    ): Boolean {
        // With no current destination this returns false, so no navigation is attempted.
        d_2.j(fragment).h()?.let {
            return (it.v == destinationId)
        }

        return false
    }

    fun navigateTo(directions: j1.a_2) {
        ExecutorUtils.scopeOf(this).launchWhenReady {
                // Directions are followed only from homeFragment; from any other screen they are
                // silently dropped.
                if (this@BaseNavFragment.r() && isAtDestination(
                        this@BaseNavFragment,
                        R.id.homeFragment
                    )) {
                    d_2.j(this@BaseNavFragment)
                        .navigate(directions.a, directions.b, null)
                }
            }
    }

    fun popFrom(@IdRes destinationId: Int) {
        ExecutorUtils.scopeOf(this).launchWhenReady {
                // The pop happens only when destinationId is current, so a stale call cannot pop a
                // different screen.
                if (this@BaseNavFragment.r() && isAtDestination(
                        this@BaseNavFragment,
                        destinationId
                    )) {
                    d_2.j(this@BaseNavFragment).o()
                }
            }
    }
}
