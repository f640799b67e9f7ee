/*
 * Base for fragments inside a navigation host. It routes the toolbar home item to onHomePressed
 * and every back press to onNavigationCleared. Its navigation helpers wait until the fragment is
 * resumed, then act only if the controller's current destination is the expected one, so late or
 * repeated calls do nothing. navigateNext drives the intro flow: from the start screen to the
 * language screen, then to a new main activity.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.activity.MainActivity
import di.PreferencesHolder

abstract class BaseNavFragment:
    Fragment(){
    /**
     * Kept so onResume can remove the old callback before adding a new one, leaving at most one
     * callback from this fragment.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableOptionsMenu()

    }

    // Marks the fragment as having an options menu and refreshes the host's menu
    private fun enableOptionsMenu() {
        setHasOptionsMenu(true)
    }


    abstract fun onHomePressed()

    /**
     * Called instead of the default back handling while this fragment's callback is registered.
     */
    abstract fun onNavigationCleared()

    /**
     * Only the home item is consumed; any other item returns false so other handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onHomePressed()

                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()

        // Replace any previously registered back press callback
        backPressedCallback?.remove()

        // Created enabled, so it takes back presses at once.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onNavigationCleared()
        }
        (requireContext() as FragmentActivity).onBackPressedDispatcher.addCallback(
            this,
            callback
        )

        backPressedCallback = callback
    }

    /**
     * At fragmentStart it goes to fragmentLanguage; at fragmentLanguage it opens MainActivity;
     * anywhere else it does nothing.
     */
    fun navigateNext() {
        // Waiting for the resumed state keeps navigation from running while the fragment is
        // stopped or saving state.
        lifecycleScope.launchWhenResumed {
                if (this@BaseNavFragment.isAdded && isAtDestination(
                        this@BaseNavFragment,
                        R.id.fragmentStart
                    )){
                    NavHostFragment.findNavController(this@BaseNavFragment)
                        .navigate(R.id.action_fragmentStart_to_fragmentLanguage, null, null)
                } else if (isAdded && isAtDestination(this@BaseNavFragment, R.id.fragmentLanguage)) {
                    // The language is chosen: later launches skip the intro, and a fresh main
                    // screen picks up the chosen locale.
                    PreferencesHolder().get().showFirstScreenUnit = false
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    // Finishing this activity removes it from the task, so back from the main
                    // screen does not return here.
                    requireActivity().finish()
                }
            }
    }


    // Navigation only happens while the given destination is still the current one
    private fun isAtDestination(
        fragment: BaseNavFragment,
        @IdRes destinationId: Int
    ): Boolean {
        NavHostFragment.findNavController(fragment).currentDestination?.let {
            return (it.id == destinationId)
        }

        // No current destination counts as a mismatch.
        return false
    }

    /**
     * Runs only from homeFragment, using the action id and arguments carried by the directions and
     * no navigation options.
     */
    fun navigateTo(directions: NavDirections) {
        lifecycleScope.launchWhenResumed {
                if (this@BaseNavFragment.isAdded && isAtDestination(
                        this@BaseNavFragment,
                        R.id.homeFragment
                    )) {
                    NavHostFragment.findNavController(this@BaseNavFragment)
                        .navigate(directions.actionId, directions.arguments, null)
                }
            }
    }

    /**
     * The id names the destination being left: one entry is popped only if it is current. For
     * example, popBackStackTo(R.id.homeFragment) pops only while homeFragment is showing.
     */
    fun popBackStackTo(@IdRes destinationId: Int) {
        lifecycleScope.launchWhenResumed {
                if (this@BaseNavFragment.isAdded && isAtDestination(
                        this@BaseNavFragment,
                        destinationId
                    )) {
                    NavHostFragment.findNavController(this@BaseNavFragment).popBackStack()
                }
            }
    }
}
