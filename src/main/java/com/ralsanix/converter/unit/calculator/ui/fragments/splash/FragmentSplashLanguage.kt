/*
 * Lets the user pick a language during the splash flow: the list comes from LanguageRepository for
 * the stored code, choosing an item saves the new code and rebuilds the list, and the submit
 * button moves on with navigateNext.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.splash

import adapters.LanguageAdapter
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentSplashLanguageBinding
import interfaces.ListViewModel
import repository.LanguageRepository

class FragmentSplashLanguage : BaseFragment<FragmentSplashLanguageBinding>(R.layout.fragment_splash_language), ListViewModel {

    /**
     * Passes this fragment as the ListViewModel, so a selection in the adapter comes back to
     * onLanguageSelected.
     */
    private val adapterLanguage by lazy { LanguageAdapter(this) }

    private val dpLanguages by lazy { LanguageRepository() }

    override fun onViewReady() {
    }

    override fun onFirstLoad() {

        (binding as FragmentSplashLanguageBinding).languageList.adapter = adapterLanguage

        // Falls back to "en" both when the key is missing and when the stored value is null.
        val selectedCountryCode = AppServices.preferences().sharedPreferences.getString("selectedLanguageCode", "en") ?: "en"
        adapterLanguage.submitList(dpLanguages.languagesFor(selectedCountryCode))

        (binding as FragmentSplashLanguageBinding).submitButton.setOnClickListener {
            navigateNext()
        }
    }

    override fun onHomePressed() {

    }

    override fun onNavigationCleared() {
    }

    override fun onLanguageSelected(languageItem: LanguageItem) {
        val pref = AppServices.preferences()
        pref.selectedLanguageCode = languageItem.languageCode
        // The list is rebuilt from the repository for the new code instead of changing the current
        // items.
        adapterLanguage.submitList(dpLanguages.languagesFor(languageItem.languageCode))
    }
}
