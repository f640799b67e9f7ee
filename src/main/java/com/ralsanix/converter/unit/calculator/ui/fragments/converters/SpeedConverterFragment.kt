/*
 * Converts a typed speed from one unit to another, where both units are picked from a string
 * array, and lets the user copy or share the result. On first load the fragment reads the unit
 * list, then fills the from/to labels and the input hint from two positions saved in shared
 * preferences, and then wires up the buttons. Each unit picker writes its chosen index back to
 * preferences and calls restoreUnitSelection again, so the labels always show the stored
 * positions. Conversion uses the labels' text rather than the indices, and looks up a direct
 * factor for each pair of units. mListType must be assigned before restoreUnitSelection runs,
 * because that method indexes into it.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentSpeedConverterBinding
import extensions.setOnClick
import sharing.ShareHelper
import v4.logException
import v4.logScreen

/**
 * Fragment whose binding type and layout are fixed through BaseFragment; all work happens in
 * onFirstLoad and the helpers it calls.
 */
class SpeedConverterFragment : BaseFragment<FragmentSpeedConverterBinding>(R.layout.fragment_speed_converter) {
    /**
     * Unit labels from R.array.unit_speed_items, indexed by the positions saved under
     * "from_speed_position" and "to_speed_position"; filled in onFirstLoad before any read.
     */
    private lateinit var mListType: Array<String>
    override fun onFirstLoad() {
        mListType = resources.getStringArray(R.array.unit_speed_items)
        restoreUnitSelection()
        // Copies whatever tvResult shows, including the "Result: " prefix and the unit suffix
        // built by convertValue.
        binding.contentFragment.btnCopy.setOnClick {
            val hostActivity = activity
            val text = binding.contentFragment.tvResult.text.toString()
            if (hostActivity != null) {
                // A failure in getSystemService, the cast or setPrimaryClip is logged under
                // "copyClipboardData" instead of crashing the tap handler.
                try {
                    val clipboard =
                        hostActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("simple text", text)
                    clipboard.setPrimaryClip(clip)
                } catch (e: Exception) {
                    logException("copyClipboardData", e)
                }
            }
            // Runs outside both the null check and the try, so the confirmation appears on every
            // tap.
            showMessage(resources.getString(R.string.data_copied))
        }

        binding.contentFragment.btnShare.setOnClick {
            // Shares the same full result string that the copy button copies.
            ShareHelper.shareText(activity,binding.contentFragment.tvResult.text.toString())
        }

        binding.contentFragment.tvFromUnitType.setOnClick {
            // The default of 1 must match the default read in restoreUnitSelection; otherwise on a
            // first run the dialog would preselect a unit other than the one the label shows.
            var selectedPosition =
                preferences.get().sharedPreferences.getInt("from_speed_position", 1)
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(resources.getString(R.string.select_unit_type))
                // Taps only update the local selectedPosition; nothing is stored until OK is
                // pressed.
                setSingleChoiceItems(
                    mListType,
                    selectedPosition
                ) { _, which -> selectedPosition = which }
                // apply() updates the in-memory preferences at once, so the restoreUnitSelection
                // call right after it already reads the new index.
                setPositiveButton(
                    resources.getString(R.string.ok)
                ) { _, _ ->
                    preferences.get().sharedPreferences.edit()
                        .putInt("from_speed_position", selectedPosition).apply()
                    restoreUnitSelection()
                }
                // A null listener just dismisses the dialog, leaving the saved position and the
                // labels unchanged.
                setNegativeButton(resources.getString(R.string.cancel), null)
                // Back press or an outside touch will not close the dialog, so only OK or Cancel
                // ends it.
                setCancelable(false)
                show()
            }
        }

        // Same flow as the from-unit picker, but it uses the key "to_speed_position" with a
        // default of 0.
        binding.contentFragment.tvToUnitType.setOnClick {
            var selectedPosition: Int =
                preferences.get().sharedPreferences.getInt("to_speed_position", 0)
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(resources.getString(R.string.select_unit_type))
                setSingleChoiceItems(
                    mListType,
                    selectedPosition
                ) { _, which -> selectedPosition = which }
                setPositiveButton(
                    resources.getString(R.string.ok)
                ) { _, _ ->
                    preferences.get().sharedPreferences.edit()
                        .putInt("to_speed_position", selectedPosition).apply()
                    restoreUnitSelection()
                }
                setNegativeButton(resources.getString(R.string.cancel), null)
                setCancelable(false)
                show()
            }

        }

        binding.contentFragment.btnCalculate.setOnClick {
            try {
                if (isInputValid())
                    convertValue(binding.contentFragment.edtInput.text.toString().toDouble())
            } catch (e: Exception) {
                showMessage(resources.getString(R.string.wrong_information))
            }
        }
        // One conversion at first load, so text already in the field is converted with the
        // restored units. An empty field is skipped without the empty-field message.
        try {
            if (binding.contentFragment.edtInput.text.isNotEmpty() && isInputValid())
                convertValue(binding.contentFragment.edtInput.text.toString().toDouble())
        } catch (e: Exception) {
            showMessage(resources.getString(R.string.wrong_information))
        }
        logScreen("SPEED_CONVERTER_SCREEN")
    }

    override fun onViewReady() {

    }

    /**
     * Public so that it can run again after each dialog's OK; it reads both saved indices with the
     * same defaults (1 and 0) as the pickers.
     */
    fun restoreUnitSelection() {
        binding.contentFragment.tvFromUnitType.text =
            mListType[preferences.get().sharedPreferences.getInt("from_speed_position", 1)]
        binding.contentFragment.tvToUnitType.text =
            mListType[preferences.get().sharedPreferences.getInt("to_speed_position", 0)]
        // The hint follows the from-unit label; for example, a label of "km/h" gives the
        // enter_speed_in text followed by " km/h".
        binding.contentFragment.edtInput.hint = resources.getString(R.string.enter_speed_in)+" "+binding.contentFragment.tvFromUnitType.text

    }

    /**
     * Builds "Result: <number> <unit>". The unit suffix is the text between parentheses when the
     * label has any, so "knot (kn)" gives "kn". Labels without parentheses such as "m/s" pass
     * through whole, because substringAfter and substringBefore return the whole string when the
     * delimiter is missing. Example: 10 with from "km/h" and to "m/s" gives 10 / 3.6, about 2.78,
     * shown with "m/s".
     */
    private fun convertValue(value: Double) {
        binding.contentFragment.tvResult.text =
            "Result: ${
                convertedValue(
                    value,
                    binding.contentFragment.tvFromUnitType.text.toString(),
                    binding.contentFragment.tvToUnitType.text.toString()
                )
            } ${
                binding.contentFragment.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")
            }"
    }

    /**
     * Two-level lookup: the outer when picks the target label and the inner when picks the source
     * label. Each pair applies its own factor directly, without going through a common base unit.
     * A pair with the same label on both sides returns the value unchanged. Any label on either
     * side that matches none of these literals yields 0.0, so the strings in the array must match
     * these cases exactly.
     */
    private fun convertedValue(value: Double, fromUnit: String, toUnit: String): Double {
        return when (toUnit) {
            "Mach (mach)" -> {
                // Target Mach: for example, 686 m/s gives 686 / 343 = 2.0.
                when (fromUnit) {
                    "Mach (mach)" -> value
                    "m/h" -> value / 1235000
                    "m/s" -> value / 343
                    "ft/h" -> value / 4051000
                    "ft/s" -> value / 1125
                    "in/h" -> value / 48610000
                    "in/s" -> value / 13504
                    "km/h" -> value / 1235
                    "km/s" -> value * 2.915
                    "mi/h" -> value / 767
                    "mi/s" -> value * 4.692
                    "knot (kn)" -> value / 667
                    else -> 0.0
                }
            }
            "m/h" -> {
                // Target m/h: for example, 2 km/h gives 2 * 1000 = 2000.
                when (fromUnit) {
                    "Mach (mach)" -> value * 1235000
                    "m/h" -> value
                    "m/s" -> value * 3600
                    "ft/h" -> value / 3.281
                    "ft/s" -> value * 1097
                    "in/h" -> value / 39.37
                    "in/s" -> value * 91.44
                    "km/h" -> value * 1000
                    "km/s" -> value * 3600000
                    "mi/h" -> value * 1609
                    "mi/s" -> value * 5794000
                    "knot (kn)" -> value * 1852
                    else -> 0.0
                }
            }
            "m/s" -> {
                // Target m/s: for example, 36 km/h gives 36 / 3.6 = 10.0.
                when (fromUnit) {
                    "Mach (mach)" -> value * 343.0
                    "m/h" -> value / 3600.0
                    "m/s" -> value
                    "ft/h" -> value / 11811.0
                    "ft/s" -> value / 3.281
                    "in/h" -> value / (12 * 11811)
                    "in/s" -> value / 39.37
                    "km/h" -> value / 3.6
                    "km/s" -> value * 1000
                    "mi/h" -> value / 2.237
                    "mi/s" -> value * 1609.00
                    "knot (kn)" -> value / 1.944
                    else -> 0.0
                }
            }
            "ft/h" -> {
                // Target ft/h: for example, 1 mi/h gives 5280.
                when (fromUnit) {
                    "Mach (mach)" -> value * 4051000.00
                    "m/h" -> value * 3.281
                    "m/s" -> value * 11811.00
                    "ft/h" -> value * 1.00
                    "ft/s" -> value * 3600.00
                    "in/h" -> value / 12.00
                    "in/s" -> value * 300.00
                    "km/h" -> value * 3280.84
                    "km/s" -> value * 11810000.00
                    "mi/h" -> value * 5280.00
                    "mi/s" -> value * 19010000.00
                    "knot (kn)" -> value * 6076.12
                    else -> 0.0
                }
            }
            "ft/s" -> {
                // Target ft/s: for example, 24 in/s gives 24 / 12 = 2.0.
                when (fromUnit) {
                    "Mach (mach)" -> value * 1125.33
                    "m/h" -> value * 0.000911345
                    "m/s" -> value * 3.28084
                    "ft/h" -> value / 3600.00
                    "ft/s" -> value * 1.00
                    "in/h" -> value / (12.00 * 3600.00)
                    "in/s" -> value / 12.00
                    "km/h" -> value / 1.097
                    "km/s" -> value * 3281.00
                    "mi/h" -> value * 1.467
                    "mi/s" -> value * 5280.00
                    "knot (kn)" -> value * 1.688
                    else -> 0.0
                }
            }
            "in/h" -> {
                // Target in/h: for example, 2 ft/h gives 2 * 12 = 24.
                when (fromUnit) {
                    "Mach (mach)" -> value * 48610000.00
                    "m/h" -> value * 39.37
                    "m/s" -> value * 141732.00
                    "ft/h" -> value * 12.00
                    "ft/s" -> value * 43200.00
                    "in/h" -> value * 1.00
                    "in/s" -> value * 3600.00
                    "km/h" -> value * 39370.10
                    "km/s" -> value * 141700000.00
                    "mi/h" -> value * 63360.00
                    "mi/s" -> value * 228100000.00
                    "knot (kn)" -> value * 72913.4
                    else -> 0.0
                }
            }
            "in/s" -> {
                // Target in/s: for example, 3600 in/h gives 3600 / 3600 = 1.0.
                when (fromUnit) {
                    "Mach (mach)" -> value * 13504.00
                    "m/h" -> value / 91.44
                    "m/s" -> value * 39.37
                    "ft/h" -> value / 300.00
                    "ft/s" -> value * 12.00
                    "in/h" -> value / 3600.00
                    "in/s" -> value * 1.00
                    "km/h" -> value * 10.936
                    "km/s" -> value * 39370.00
                    "mi/h" -> value * 17.60
                    "mi/s" -> value * 63360.00
                    "knot (kn)" -> value * 20.254
                    else -> 0.0
                }
            }
            "km/h" -> {
                // Target km/h: for example, 10 m/s gives 10 * 3.6 = 36.0.
                when (fromUnit) {
                    "Mach (mach)" -> value * 1235.00
                    "m/h" -> value / 1000.00
                    "m/s" -> value * 3.6
                    "ft/h" -> value / 3281.00
                    "ft/s" -> value * 1.097
                    "in/h" -> value / 39370.00
                    "in/s" -> value / 10.936
                    "km/h" -> value
                    "km/s" -> value * 3600.00
                    "mi/h" -> value * 1.609
                    "mi/s" -> value * 5794.00
                    "knot (kn)" -> value * 1.852
                    else -> 0.0
                }
            }
            "km/s" -> {
                // Target km/s: for example, 5000 m/s gives 5000 / 1000 = 5.0.
                when (fromUnit) {
                    "Mach (mach)" -> value / 2.915
                    "m/h" -> value / 3600000.00
                    "m/s" -> value / 1000.00
                    "ft/h" -> value / 11810000.00
                    "ft/s" -> value / 3281.00
                    "in/h" -> value / 141700000.00
                    "in/s" -> value / 39370.00
                    "km/h" -> value / 3600.00
                    "km/s" -> value
                    "mi/h" -> value / 2237.00
                    "mi/s" -> value * 1.609
                    "knot (kn)" -> value / 1944.00
                    else -> 0.0
                }
            }
            "mi/h" -> {
                // Target mi/h: for example, 2 mi/s gives 2 * 3600 = 7200.
                when (fromUnit) {
                    "Mach (mach)" -> value * 767.00
                    "m/h" -> value / 1609.00
                    "m/s" -> value * 2.237
                    "ft/h" -> value / 5280.00
                    "ft/s" -> value / 1.467
                    "in/h" -> value / 63360.00
                    "in/s" -> value / 17.60
                    "km/h" -> value / 1.609
                    "km/s" -> value * 2237.00
                    "mi/h" -> value
                    "mi/s" -> value * 3600.00
                    "knot (kn)" -> value * 1.151
                    else -> 0.0
                }
            }
            "mi/s" -> {
                // Target mi/s: for example, 7200 mi/h gives 7200 / 3600 = 2.0.
                when (fromUnit) {
                    "Mach (mach)" -> value / 4.692
                    "m/h" -> value / 5794000.00
                    "m/s" -> value / 1609.00
                    "ft/h" -> value / 19010000.00
                    "ft/s" -> value / 5280.00
                    "in/h" -> value / 228100000.00
                    "in/s" -> value / 63360.00
                    "km/h" -> value / 5794.00
                    "km/s" -> value / 1.609
                    "mi/h" -> value / 3600.00
                    "mi/s" -> value
                    "knot (kn)" -> value / 3128.00
                    else -> 0.0
                }
            }
            "knot (kn)" -> {
                // Target knots: for example, 1.852 km/h gives 1.852 / 1.852 = 1.0.
                when (fromUnit) {
                    "Mach (mach)" -> value * 667.00
                    "m/h" -> value / 1852.00
                    "m/s" -> value * 1.944
                    "ft/h" -> value / 6076.00
                    "ft/s" -> value / 1.688
                    "in/h" -> value / 72913.00
                    "in/s" -> value / 20.254
                    "km/h" -> value / 1.852
                    "km/s" -> value * 1943.84
                    "mi/h" -> value / 1.151
                    "mi/s" -> value * 3128.00
                    "knot (kn)" -> value
                    else -> 0.0
                }
            }
            else -> 0.0
        }

    }

    private fun isInputValid(): Boolean {
        if (binding.contentFragment.edtInput.text.toString().isEmpty())
            showMessage(resources.getString(R.string.field_can_t_be_empty))
        return (binding.contentFragment.edtInput.text.toString().isNotEmpty())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Passes this fragment's own destination id to popBackStackTo.
     */
    override fun onNavigationCleared() {
        popBackStackTo(R.id.speedConverterFragment)
    }
}
