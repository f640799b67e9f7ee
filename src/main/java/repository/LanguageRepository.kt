package repository

import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem

/**
 * The languages the app offers, English first.
 */
class LanguageRepository {
    /** A new list on every call, with the item for selectedCode marked. */
    fun languagesFor(selectedCode: String): List<LanguageItem> = listOf(
        LanguageItem(R.drawable.flag_en, "en", "English"),
        LanguageItem(R.drawable.flag_es, "es", "Español"),
        LanguageItem(R.drawable.flag_fr, "fr", "Français"),
        LanguageItem(R.drawable.flag_de, "de", "Deutsch"),
        LanguageItem(R.drawable.flag_ar, "ar", "العربية"),
    ).onEach { it.isSelected = it.languageCode == selectedCode }
}
