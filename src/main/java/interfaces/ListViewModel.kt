package interfaces

import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem

/**
 * Receives the language a row tap chose.
 */
interface ListViewModel {
    fun onLanguageSelected(languageItem: LanguageItem)
}
