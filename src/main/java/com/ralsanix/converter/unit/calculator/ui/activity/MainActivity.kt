/*
 * Sets up the action bar to follow the navigation host, fills the drawer header with the version
 * and five actions, and runs the language picker. Each drawer action goes through onDrawerItem,
 * which closes the drawer first. The picker shows the shared adapter in a full-screen dialog. Row
 * taps reach onLanguageSelected through ListViewModel, which stores the code at once and refreshes
 * the list. Closing the dialog recreates the activity only when the stored code differs from the
 * one in effect when the picker opened.
 */
package com.ralsanix.converter.unit.calculator.ui.activity

import adapters.LanguageAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.LanguageSelectionBinding
import app.databinding.ActivityMainBinding
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem
import com.ralsanix.converter.unit.calculator.ui.activity.base.BaseActivity
import interfaces.ListViewModel
import repository.LanguageRepository
import viewutils.ViewClickHelper

/**
 * The main screen: toolbar, drawer and the host of the home list and the tools.
 */
class MainActivity : BaseActivity(R.layout.activity_main), ListViewModel {

    /**
     * Cast again on each read rather than stored, from the binding BaseActivity holds.
     */
    private val mainBinding get() = binding as ActivityMainBinding

    /**
     * Created on first use and shared by every opening of the picker, so onLanguageSelected
     * refreshes the list the open dialog is showing.
     */
    private val languageAdapter by lazy { LanguageAdapter(this) }

    private val languages by lazy { LanguageRepository() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(mainBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navController = (supportFragmentManager.findFragmentById(mainBinding.navHostFragment.id) as NavHostFragment).navController
        // Home shows the drawer's menu icon, every tool the up arrow (0 is the theme's arrow).
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.setHomeAsUpIndicator(if (destination.id == R.id.homeFragment) R.drawable.ic_menu else 0)
            title = destination.label
        }

        // Web store page, used both as the shared text and as the rating fallback when nothing
        // handles market links.
        val storeLink = "https://play.google.com/store/apps/details?id=$packageName"
        // Read once here and used in both the header label and the feedback subject.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        mainBinding.navHeader.apply {
            versionName.text = getString(R.string.version_label, version)
            onDrawerItem(navLanguage) { showLanguageList() }
            onDrawerItem(navShareApp) {
                val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink)
                startActivity(Intent.createChooser(share, getString(R.string.share_app_title)))
            }
            onDrawerItem(navRateUs) {
                try {
                    // The market scheme needs a store app. If none is installed, startActivity
                    // throws ActivityNotFoundException and the web page in storeLink opens
                    // instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
                }
            }
            onDrawerItem(navFeedback) {
                val subject = getString(R.string.feedback_subject, getString(R.string.app_name), version)
                // A bare mailto leaves the recipient to the mail app, and ACTION_SENDTO limits the
                // choice to apps that handle mailto.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject))
            }
            onDrawerItem(navPrivacyPolicy) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
            }
        }
    }

    // Every drawer item closes the drawer before doing its job.
    private fun onDrawerItem(view: View, action: () -> Unit) = ViewClickHelper.setOnClick(view) {
        mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        action()
    }

    /**
     * Back on the home screen: an open drawer closes, otherwise the app is left.
     */
    fun unRegisterOnBackPress() {
        if (mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    private fun showLanguageList() {
        // Inflated with no parent, because its root goes into a dialog and not into the activity's
        // views.
        val languageBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_language, null) as LanguageSelectionBinding
        // Code in effect when the picker opens, kept so the dismiss listener can tell whether the
        // taps changed it.
        val shownCode = diComponent.get().selectedLanguageCode
        languageBinding.languageList.adapter = languageAdapter
        // The list is rebuilt from the repository for the given code, here and again after every
        // tap.
        languageAdapter.submitList(languages.languagesFor(shownCode))
        // The app's own (not floating) theme gives the list the whole screen.
        val dialog = AppCompatDialog(this, R.style.Theme_UnitConverter)
        dialog.setContentView(languageBinding.e)
        // A new choice becomes the app's locale: the recreated activity applies it in
        // attachBaseContext.
        dialog.setOnDismissListener {
            // Opening with en, tapping fr and then en leaves the code at en, so no recreate
            // happens.
            if (diComponent.get().selectedLanguageCode != shownCode) recreate()
        }
        // Submit only closes the dialog, because each tap has already stored its code. Back also
        // closes it and runs the same listener, so the choice is kept either way.
        languageBinding.submitButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onLanguageSelected(languageItem: LanguageItem) {
        // Stored on every tap, but the screen keeps its old locale until the dialog closes and
        // recreate runs.
        diComponent.get().selectedLanguageCode = languageItem.languageCode
        languageAdapter.submitList(languages.languagesFor(languageItem.languageCode))
    }
}
