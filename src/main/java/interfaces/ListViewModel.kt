package interfaces

interface ListViewModel { fun onLanguageSelected(languageItem: com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem) }
