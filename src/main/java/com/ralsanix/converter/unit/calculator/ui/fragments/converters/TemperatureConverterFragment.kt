/*
 * Runs the temperature converter screen: it loads the unit labels, restores the saved source and
 * target positions from shared preferences, and wires the copy, share, unit-picker and calculate
 * buttons. Each unit dialog saves its chosen index and writes the label back to the view. The
 * conversion then reads those label texts and matches them against fixed strings. mListType must
 * be filled before anything indexes it, so onFirstLoad sets it before calling
 * restoreSelectedUnits.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import androidx.appcompat.app.AlertDialog
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentTemperatureConverterBinding
import extensions.setOnClick
import sharing.shareText
import v4.logError
import v4.logScreen

class TemperatureConverterFragment : BaseFragment<FragmentTemperatureConverterBinding>(R.layout.fragment_temperature_converter) {

    companion object {
        @JvmField
        val defaultPosition = 0
    }

    /**
     * Unit labels from the string array; the positions stored in preferences are indices into this
     * array.
     */
    lateinit var mListType: Array<String>

    override fun onFirstLoad() {


        // Must run before restoreSelectedUnits, which indexes this array.
        mListType = resources.getStringArray(R.array.unit_temperature_items)
        restoreSelectedUnits()

        // The confirmation message is shown after the copy attempt whether or not a clipboard
        // write took place; clipboard exceptions are only logged.
        binding.childBinding.btnCopy.setOnClick {
            val currentActivity = activity
            val textToCopy = binding.childBinding.resultText.text.toString()
            if (currentActivity != null) {
                try {
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                    val clipboardManager = currentActivity.getSystemService("clipboard") as ClipboardManager
                    val clipData = ClipData.newPlainText("simple text", textToCopy)
                    clipboardManager.setPrimaryClip(clipData)
                } catch (e: Exception) {
                    logError("copyClipboardData", e)
                }
            }
            showMessage(resources.getString(R.string.data_copied))
        }

        binding.childBinding.btnShare.setOnClick {
            shareText(activity, binding.childBinding.resultText.text.toString())
        }

        // The dialog opens on the stored position and tracks taps only in a local variable, so
        // Cancel leaves both the preference and the label unchanged. Because the dialog is not
        // cancelable, it can only close through its buttons.
        binding.childBinding.tvFromUnitType.setOnClick {
            var selectedPosition = defaultPosition
            // The default 1 here must match the default in restoreSelectedUnits, or the
            // preselected item and the shown label can differ.
            selectedPosition = preferences.get().sharedPreferences.getInt("from_temperature_position", 1)
            val dialog = AlertDialog.Builder(requireContext())
            dialog.setTitle(resources.getString(R.string.select_unit_type))
            dialog.setSingleChoiceItems(mListType, selectedPosition) { _, index -> selectedPosition = index }
            dialog.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                preferences.get().sharedPreferences.edit().putInt("from_temperature_position", selectedPosition).apply()
                binding.childBinding.tvFromUnitType.text = mListType[selectedPosition]
                binding.childBinding.inputField.hint = resources.getString(R.string.enter_temperature_in) + " " + mListType[selectedPosition]
            }
            dialog.setNegativeButton(resources.getString(R.string.cancel), null)
            dialog.setCancelable(false)
            dialog.show()
        }

        // Same flow as the source picker, but the hint is left alone because it names the source
        // unit.
        binding.childBinding.tvToUnitType.setOnClick {
            var selectedPosition = defaultPosition
            selectedPosition = preferences.get().sharedPreferences.getInt("to_temperature_position", 0)
            val dialog = AlertDialog.Builder(requireContext())
            dialog.setTitle(resources.getString(R.string.select_unit_type))
            dialog.setSingleChoiceItems(mListType, selectedPosition) { _, index -> selectedPosition = index }
            dialog.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                preferences.get().sharedPreferences.edit().putInt("to_temperature_position", selectedPosition).apply()
                binding.childBinding.tvToUnitType.text = mListType[selectedPosition]
            }
            dialog.setNegativeButton(resources.getString(R.string.cancel), null)
            dialog.setCancelable(false)
            dialog.show()
        }

        binding.childBinding.btnCalculate.setOnClick {
            try {
                if (validateInput()) {
                    val inputValue = binding.childBinding.inputField.text.toString().toDouble()
                    convertTemperature(inputValue)
                }
            } catch (e: Exception) {
                showMessage(resources.getString(R.string.wrong_information))
            }
        }

        // Converts at once when the field already holds text on first load; an empty field shows
        // no message because the isNotEmpty check short-circuits first.
        try {
            if (binding.childBinding.inputField.text.isNotEmpty() && validateInput()) {
                val inputValue = binding.childBinding.inputField.text.toString().toDouble()
                convertTemperature(inputValue)
            }
        } catch (e: Exception) {
            showMessage(resources.getString(R.string.wrong_information))
        }

        logScreen("TEMPERATURE_CONVERTER_SCREEN")
    }

    /**
     * Labels fall back to index 1 for the source and 0 for the target when nothing is saved; the
     * hint is built from the source label just set.
     */
    fun restoreSelectedUnits() {
        binding.childBinding.tvFromUnitType.text = mListType[preferences.get().sharedPreferences.getInt("from_temperature_position", 1)]
        binding.childBinding.tvToUnitType.text = mListType[preferences.get().sharedPreferences.getInt("to_temperature_position", 0)]
        binding.childBinding.inputField.hint = resources.getString(R.string.enter_temperature_in) + " " + binding.childBinding.tvFromUnitType.text
    }

    // Converts from the selected source unit into the selected target unit; unknown pairs give 0.0
    fun convertTemperature(inputValue: Double) {
        // Stays 0.0 when the target label matches none of the four cases.
        var result = 0.0
        val resultLabel = binding.childBinding.resultText
        val fromUnit = binding.childBinding.tvFromUnitType.text.toString()
        val toUnit = binding.childBinding.tvToUnitType.text.toString()

        // Matching uses the displayed text, so the array entries must equal these literals
        // exactly. Example: Celsius to Fahrenheit with 100 gives 9.0*100/5.0+32 = 212.0, and
        // Rankine to Kelvin with 491.67 gives 5.0*491.67/9.0 = 273.15.
        when (toUnit) {
            "Fahrenheit (°F)" -> {
                result = when (fromUnit) {
                    "Fahrenheit (°F)" -> inputValue
                    "Celsius (°C)" -> (9.0 * inputValue / 5.0) + 32
                    "Kelvin (K)" -> (inputValue - 273.15) * 9 / 5 + 32
                    "Rankine (°R)" -> inputValue - 459.67
                    else -> 0.0
                }
            }
            "Celsius (°C)" -> {
                result = when (fromUnit) {
                    "Fahrenheit (°F)" -> (inputValue - 32) * 5.0 / 9.0
                    "Celsius (°C)" -> inputValue
                    "Kelvin (K)" -> inputValue - 273.15
                    "Rankine (°R)" -> (inputValue - 491.67) * 5 / 9
                    else -> 0.0
                }
            }
            "Kelvin (K)" -> {
                result = when (fromUnit) {
                    "Fahrenheit (°F)" -> (inputValue - 32) * 5 / 9 + 273.15
                    "Celsius (°C)" -> inputValue + 273.15
                    "Kelvin (K)" -> inputValue
                    "Rankine (°R)" -> (5.0 * inputValue) / 9.0
                    else -> 0.0
                }
            }
            "Rankine (°R)" -> {
                result = when (fromUnit) {
                    "Fahrenheit (°F)" -> inputValue + 459.67
                    "Celsius (°C)" -> (9.0 * inputValue / 5.0) + 491.67
                    "Kelvin (K)" -> inputValue * 1.8
                    "Rankine (°R)" -> inputValue
                    else -> 0.0
                }
            }
        }

        // The symbol is taken from between the parentheses, so "Fahrenheit (°F)" yields "°F" and
        // the label reads "Result: 212.0 °F"; the Double is concatenated with its default
        // toString.
        resultLabel.text =
            "Result: " + result + " " + binding.childBinding.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")
    }

    fun validateInput(): Boolean {
        val input = binding.childBinding.inputField.text.toString()
        if (input.isEmpty()) {
            showMessage(resources.getString(R.string.field_can_t_be_empty))
        }
        return input.isNotEmpty()
    }

    /**
     * Returns the back stack to this converter destination.
     */
    override fun onNavigationCleared() {
        popBackStackTo(R.id.temperatureConverterFragment)
    }

    override fun onViewReady() {
    }
}
