/*
 * Converts a fuel-economy value between four units and shows, copies or shares the result. The
 * chosen source and target units are kept in shared preferences as positions into a string array,
 * under "from_fuel_position" and "to_fuel_position". updateLabels turns those positions into label
 * texts. convertValue then reads the units back from the labels. So the labels must be set before
 * any conversion, and onFirstLoad wires all buttons and dialogs in that order.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager

import androidx.appcompat.app.AlertDialog

import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment

import sharing.shareText

import app.databinding.FragmentFuelConverterBinding

import v4.logException
import v4.logFirebaseScreen

import extensions.setOnClick as setClick

class FuelConverterFragment : BaseFragment<FragmentFuelConverterBinding>(R.layout.fragment_fuel_converter) {
    /**
     * Filled from the unit_fuel_items array in onFirstLoad. updateLabels indexes it by the stored
     * positions, so it must be loaded before any label update, and a stored position outside the
     * array would throw on get.
     */
    lateinit var mListType: Array<String>

    override fun onNavigationCleared() {
        popBackStackTo(R.id.fuelConverterFragment)
    }

    override fun onViewReady() {
    }

    override fun onFirstLoad() {
        mListType = resources.getStringArray(R.array.unit_fuel_items)

        // Runs before the initial conversion below, because convertValue reads both units from
        // these label texts.
        updateLabels()

        binding.childBinding.btnCopy.setClick {
            val currentActivity = activity
            val text = binding.childBinding.tvResult.text.toString()
            if (currentActivity != null) {
                try {
                    // Any failure while copying is logged and swallowed. The confirmation message
                    // below is shown after the attempt in every case, including when there is no
                    // activity.
                    val manager = currentActivity.getSystemService("clipboard") as ClipboardManager
                    val data = ClipData.newPlainText("simple text", text)
                    manager.setPrimaryClip(data)
                } catch (e: Exception) {
                    logException("copyClipboardData", e)
                }
            }
            showMessage(resources.getString(R.string.data_copied))
        }

        binding.childBinding.btnShare.setClick {
            shareText(activity, binding.childBinding.tvResult.text.toString())
        }

        binding.childBinding.tvFromUnitType.setClick {
            var index = defaultPosition
            // Reads the saved choice, defaulting to position 1 for the source unit. The dialog
            // opens with it checked, and taps only change the local index.
            index = preferences.prefs().sharedPreferences.getInt("from_fuel_position", 1)

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_unit_type))
                .setSingleChoiceItems(mListType, index) { dialog, which ->
                    index = which
                }
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                    preferences.prefs().sharedPreferences.edit().putInt("from_fuel_position", index).apply()
                    // Only OK stores the picked index and refreshes the labels; Cancel leaves the
                    // stored choice and the labels unchanged.
                    updateLabels()
                }
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, which -> }
                .setCancelable(false)
                .show()
        }

        binding.childBinding.tvToUnitType.setClick {

            var index = defaultPosition
            // The target unit defaults to position 0, so with nothing stored the screen converts
            // from position 1 to position 0.
            index = preferences.prefs().sharedPreferences.getInt("to_fuel_position", 0)

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_unit_type))
                .setSingleChoiceItems(mListType, index) { dialog, which ->
                    index = which
                }
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                    preferences.prefs().sharedPreferences.edit().putInt("to_fuel_position", index).apply()
                    updateLabels()
                }
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, which -> }
                .setCancelable(false)
                .show()
        }

        binding.childBinding.btnCalculate.setClick {
            try {
                if (validateInput()) {
                    convertValue(binding.childBinding.etValue.text.toString().toDouble())
                }
            } catch (e: Exception) {
                showMessage(resources.getString(R.string.wrong_information))
            }
        }

        // Converts once on load, using whatever text the field already holds; an empty field is
        // skipped without the empty-field message.
        try {
            if (binding.childBinding.etValue.text.isNotEmpty() && validateInput()) {
                convertValue(binding.childBinding.etValue.text.toString().toDouble())
            }
        } catch (e: Exception) {
            showMessage(resources.getString(R.string.wrong_information))
        }

        logFirebaseScreen("FUEL_CONVERTER_SCREEN")
    }

    /**
     * Uses the same defaults as the dialogs (1 for source, 0 for target) and builds the hint from
     * the prompt string plus the source label.
     */
    fun updateLabels() {
        binding.childBinding.tvFromUnitType.text =
            mListType.get(preferences.prefs().sharedPreferences.getInt("from_fuel_position", 1))
        binding.childBinding.tvToUnitType.text =
            mListType.get(preferences.prefs().sharedPreferences.getInt("to_fuel_position", 0))
        binding.childBinding.etValue.hint =
            resources.getString(R.string.enter_fuel_in) + " " + binding.childBinding.tvFromUnitType.text
    }

    /**
     * Picks the formula by the exact label texts of both units; any pair outside these literals
     * gives 0.0. Examples: 8 l/100km to mil/gal gives 282.481 / 8 ≈ 35.31, and 10 km/l to mi/gal
     * gives 10 * 2.352 = 23.52. A zero input to a reciprocal formula gives Infinity rather than
     * throwing, since this is Double division. The result is printed with Double's default text,
     * e.g. "Result: 20.0 km/l".
     */
    fun convertValue(data: Double) {
        val result: Double
        val fromUnit = binding.childBinding.tvFromUnitType.text.toString()
        val toUnit = binding.childBinding.tvToUnitType.text.toString()

        // l/100km is inversely proportional to the distance-per-volume units
        result = when (toUnit) {
            "Miles/gallon Imperial (mil/gal)" -> when (fromUnit) {
                "Kilometer/liter (km/l)" -> data * 2.825
                "Liter/100 kilometers (l/100km)" -> 282.481 / data
                "Miles/gallon (mi/gal)" -> data * 1.201
                "Miles/gallon Imperial (mil/gal)" -> data
                else -> 0.0
            }
            "Kilometer/liter (km/l)" -> when (fromUnit) {
                "Miles/gallon Imperial (mil/gal)" -> data / 2.825
                "Liter/100 kilometers (l/100km)" -> 100 / data
                "Miles/gallon (mi/gal)" -> data / 2.352
                "Kilometer/liter (km/l)" -> data
                else -> 0.0
            }
            "Liter/100 kilometers (l/100km)" -> when (fromUnit) {
                "Miles/gallon Imperial (mil/gal)" -> 282.481 / data
                "Kilometer/liter (km/l)" -> 100 / data
                "Miles/gallon (mi/gal)" -> 235.215 / data
                "Liter/100 kilometers (l/100km)" -> data
                else -> 0.0
            }
            "Miles/gallon (mi/gal)" -> when (fromUnit) {
                "Miles/gallon Imperial (mil/gal)" -> data / 1.201
                "Kilometer/liter (km/l)" -> data * 2.352
                "Liter/100 kilometers (l/100km)" -> 235.215 / data
                "Miles/gallon (mi/gal)" -> data
                else -> 0.0
            }

            else -> 0.0
        }

        // Shows the unit's symbol, the text between the parentheses, e.g. "km/l".
        binding.childBinding.tvResult.text =
            "Result: " + result + " " + toUnit?.substringAfter("(")
                ?.substringBefore(")")
    }

    fun validateInput(): Boolean {
        val value = binding.childBinding.etValue.text.toString()

        if (value.isEmpty()) {
            showMessage(resources.getString(R.string.field_can_t_be_empty))
        }
        return value.isNotEmpty()
    }

    companion object {
        /**
         * Starting value for each dialog's index, which is replaced at once by the stored
         * position.
         */
        const val defaultPosition = 0
    }
}
