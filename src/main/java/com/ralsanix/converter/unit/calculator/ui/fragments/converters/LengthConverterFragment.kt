/*
 * Shows a length converter screen: on first load it reads unit names from a string array, shows
 * the saved "from" and "to" units, and wires the copy, share, unit-picker and calculate buttons.
 * Unit choices persist in shared preferences as array positions, and setupUnitLabels turns those
 * positions back into label text. convert then reads the labels, not the positions, picks a factor
 * by matching both label strings in a nested when, and writes the result into tvResult.
 * isInputValid gates both conversion paths, and the copy and share buttons act on whatever text
 * tvResult currently shows.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentLengthConverterBindingImpl
import extensions.ViewClickHelper
import sharing.ShareHelper

/**
 * All setup runs inside onFirstLoad, so mListType and every click listener exist only after it has
 * run.
 */
class LengthConverterFragment :
    BaseFragment<FragmentLengthConverterBindingImpl>(R.layout.fragment_length_converter) {

    /**
     * Unit labels from R.array.unit_length_items. A saved position is an index into this array,
     * and convert compares these exact strings, so the array's order and text must stay in step
     * with the when branches. Because it is lateinit, reading it before onFirstLoad assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mListType: Array<String>

    override fun onNavigationCleared() {
        popBackStackTo(R.id.lengthConverterFragment)
    }

    override fun onViewReady() {
    }

    override fun onFirstLoad() {

        // Must run before setupUnitLabels and before any picker dialog opens, since both index
        // into mListType.
        mListType = resources.getStringArray(R.array.unit_length_items)

        // Fills the unit labels before the first-load conversion below, because convert reads its
        // units from these labels.
        setupUnitLabels()

        // Copies tvResult's current text as plain text, which after a conversion includes the
        // "Result: " prefix and the unit suffix that convert writes.
        ViewClickHelper.setSafeOnClickListener(binding.content.btnCopy) {
            val activity = activity

            var clipboard: ClipboardManager? = null
            var clip: ClipData? = null

            val text: String = binding.content.tvResult.text.toString()

            // With no attached activity the copy is skipped; any exception from the service lookup
            // or setPrimaryClip is logged rather than thrown out of the click handler.
            if (activity != null) {
                try {
                    clipboard =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // "simple text" is only the clip's label; the copied content is the result
                    // text.
                    clip = ClipData.newPlainText("simple text", text)
                    clipboard.setPrimaryClip(clip)

                } catch (e: Exception) {
                    logError("copyClipboardData", e)
                }
            }
            showToast(resources.getString(R.string.data_copied))
        }

        ViewClickHelper.setSafeOnClickListener(binding.content.btnShare) {
            // Shares the same tvResult text that the copy button takes.
            ShareHelper.shareText(activity, binding.content.tvResult.text.toString())
        }

        ViewClickHelper.setSafeOnClickListener(binding.content.tvFromUnitType) {
            // The default 1 must match the default in setupUnitLabels, or with nothing saved yet
            // the dialog would preselect a different unit than the label shows.
            var checkedItem =
                preferences.get().sharedPreferences.getInt("from_length_position", 1)
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_unit_type))
            // A click only updates the captured local checkedItem. Nothing is stored until OK, so
            // cancelling leaves the saved position and the labels unchanged.
            builder.setSingleChoiceItems(mListType, checkedItem) { _, which ->
                checkedItem = which
            }

            // Store the chosen unit and refresh the labels
            builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                preferences.get().sharedPreferences.edit()
                    .putInt("from_length_position", checkedItem).apply()
                // Re-reads both saved positions, so the from label and the input hint follow the
                // new choice. tvResult keeps the old result until Calculate is pressed again.
                setupUnitLabels()
            }

            builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }

            val alertDialog = builder.create()
            alertDialog.show()
        }

        // Same flow as the from picker, but on the key "to_length_position" with default 0,
        // matching setupUnitLabels.
        ViewClickHelper.setSafeOnClickListener(binding.content.tvToUnitType) {
            var checkedItem =
                preferences.get().sharedPreferences.getInt("to_length_position", 0)
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_unit_type))
            builder.setSingleChoiceItems(mListType, checkedItem) { _, which ->
                checkedItem = which
            }

            // Store the chosen unit and refresh the labels
            builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                preferences.get().sharedPreferences.edit()
                    .putInt("to_length_position", checkedItem).apply()
                // Only the labels change here; the shown result is not recomputed for the new
                // target unit.
                setupUnitLabels()
            }

            builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }

            val alertDialog = builder.create()
            alertDialog.show()
        }

        ViewClickHelper.setSafeOnClickListener(binding.content.btnCalculate) {
            try {
                // For an empty field isInputValid shows its own toast and returns false, so no
                // parse is attempted.
                if (isInputValid()) {

                    val inputValue: Double = binding.content.input.text.toString().toDouble()
                    convert(inputValue)
                }
            } catch (e: Exception) {
                showToast(resources.getString(R.string.wrong_information))
            }
        }

        // Converts once on first load, so a value already in the input gets a result without
        // pressing Calculate. An empty input is skipped, so no empty-field toast shows here.
        try {
            if (binding.content.input.text.isNotEmpty() && isInputValid()) {

                val inputValue: Double = binding.content.input.text.toString().toDouble()
                convert(inputValue)
            }
        } catch (e: Exception) {
            showToast(resources.getString(R.string.wrong_information))
        }

        // Logged at the end of first load, after the listeners and the initial conversion.
        logScreenView("LENGTH_CONVERTER_SCREEN")
    }


    /**
     * Maps the two saved positions back to labels. With nothing saved, from shows mListType[1] and
     * to shows mListType[0]. A stored position outside mListType's bounds throws
     * ArrayIndexOutOfBoundsException here.
     */
    fun setupUnitLabels() {
        binding.content.tvFromUnitType.text =
            mListType[preferences.get().sharedPreferences.getInt(
                "from_length_position",
                1
            )]
        binding.content.tvToUnitType.text =
            mListType[preferences.get().sharedPreferences.getInt(
                "to_length_position",
                0
            )]

        // Built from the label just set: the enter_length_in string, a space, then the from label,
        // for example "... Meter (m)".
        binding.content.input.hint =
            resources.getString(R.string.enter_length_in) + " " + binding.content.tvFromUnitType.text
    }

    /**
     * Converts value from the unit named in tvFromUnitType to the one named in tvToUnitType. The
     * outer when picks the target label and the inner when picks the source label, and each branch
     * applies a single multiply or divide. Because the match is on label text, the labels must
     * already be set by setupUnitLabels.
     */
    @SuppressLint("SetTextI18n")
    fun convert(value: Double) {
        // Stays 0.0 if either label matches no branch, so an unmatched label shows "Result: 0.0".
        var result = 0.0

        val secondS = binding.content.tvResult
        val firstS = binding.content.tvFromUnitType.text.toString()
        val lastS = binding.content.tvToUnitType.text.toString()

        // Example: value 2, from "Foot (ft)" to "Inch (in)" selects the outer "Inch (in)" branch
        // and the inner "Foot (ft)" branch, giving 2 * 12.0 = 24.0.
        when (lastS) {
            "Nautical (nmi)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        // The same unit on both sides returns the value unchanged.
                        result = value
                    }
                    "Millimeter (mm)" -> {
                        result = value * 0.00000054
                    }
                    "Centimeter (cm)" -> {
                        result = value / 185200.0
                    }
                    "Kilometer (km)" -> {
                        // Dividing by how many source units make one target unit: 3.704 km / 1.852
                        // = 2.0 nmi.
                        result = value / 1.852
                    }
                    "Inch (in)" -> {
                        result = value / 72913.0
                    }
                    "Yard (yd)" -> {
                        result = value / 2025.0
                    }
                    "Meter (m)" -> {
                        // 3704 m / 1852.0 = 2.0 nmi.
                        result = value / 1852.0
                    }
                    "Foot (ft)" -> {
                        result = value / 6076.0
                    }
                    "Decimeter (dm)" -> {
                        result = value / 18520.0
                    }
                    "Mile (mile)" -> {
                        result = value / 1.151
                    }
                }
            }
            "Millimeter (mm)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 1852000.0
                    }
                    "Millimeter (mm)" -> {
                        result = value
                    }
                    "Centimeter (cm)" -> {
                        result = value * 10.0
                    }
                    "Kilometer (km)" -> {
                        // Multiplying by how many target units one source unit holds: 2 km *
                        // 1000000.0 = 2000000.0 mm.
                        result = value * 1000000.0
                    }
                    "Inch (in)" -> {
                        result = value * 25.4
                    }
                    "Yard (yd)" -> {
                        result = value * 914.4
                    }
                    "Meter (m)" -> {
                        result = value * 1000.0
                    }
                    "Foot (ft)" -> {
                        result = value * 304.8
                    }
                    "Decimeter (dm)" -> {
                        result = value * 100.0
                    }
                    "Mile (mile)" -> {
                        // 1 mile * 1609344.0 = 1609344.0 mm.
                        result = value * 1609344.0
                    }
                }
            }
            "Centimeter (cm)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 185200.0
                    }
                    "Millimeter (mm)" -> {
                        result = value / 10.0
                    }
                    "Centimeter (cm)" -> {
                        result = value
                    }
                    "Kilometer (km)" -> {
                        result = value * 100000.0
                    }
                    "Inch (in)" -> {
                        result = value * 2.54
                    }
                    "Yard (yd)" -> {
                        result = value * 91.44
                    }
                    "Meter (m)" -> {
                        // A Double times the Int 100 stays a Double: 1.5 m gives 150.0 cm.
                        result = value * 100
                    }
                    "Foot (ft)" -> {
                        result = value * 30.48
                    }
                    "Decimeter (dm)" -> {
                        result = value * 10.0
                    }
                    "Mile (mile)" -> {
                        // 2 miles * 160934.0 = 321868.0 cm.
                        result = value * 160934.0
                    }
                }
            }
            "Kilometer (km)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 1.852
                    }
                    "Millimeter (mm)" -> {
                        result = value / 1000000.0
                    }
                    "Centimeter (cm)" -> {
                        result = value / 100000.0
                    }
                    "Kilometer (km)" -> {
                        result = value
                    }
                    "Inch (in)" -> {
                        result = value / 39370.0
                    }
                    "Yard (yd)" -> {
                        result = value / 1094.0
                    }
                    "Meter (m)" -> {
                        result = value / 1000.0
                    }
                    "Foot (ft)" -> {
                        result = value / 3281.0
                    }
                    "Decimeter (dm)" -> {
                        result = value / 10000.0
                    }
                    "Mile (mile)" -> {
                        // 2 miles * 1.609344 = 3.218688 km.
                        result = value * 1.609344
                    }
                }
            }
            "Inch (in)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 72913.385827
                    }
                    "Millimeter (mm)" -> {
                        result = value / 25.4
                    }
                    "Centimeter (cm)" -> {
                        result = value / 2.54
                    }
                    "Kilometer (km)" -> {
                        result = value * 39370.07874
                    }
                    "Inch (in)" -> {
                        result = value
                    }
                    "Yard (yd)" -> {
                        result = value * 36.0
                    }
                    "Meter (m)" -> {
                        result = value * 39.37
                    }
                    "Foot (ft)" -> {
                        result = value * 12.0
                    }
                    "Decimeter (dm)" -> {
                        result = value * 3.937
                    }
                    "Mile (mile)" -> {
                        // 0.5 mile * 63360.0 = 31680.0 in.
                        result = value * 63360.0
                    }
                }
            }
            "Yard (yd)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 2025.37
                    }
                    "Millimeter (mm)" -> {
                        result = value * 0.0010936133
                    }
                    "Centimeter (cm)" -> {
                        result = value / 91.44
                    }
                    "Kilometer (km)" -> {
                        result = value * 1093.61
                    }
                    "Inch (in)" -> {
                        result = value / 36.0
                    }
                    "Yard (yd)" -> {
                        result = value
                    }
                    "Meter (m)" -> {
                        result = value * 1.0936
                    }
                    "Foot (ft)" -> {
                        result = value / 3.0
                    }
                    "Decimeter (dm)" -> {
                        result = value / 9.144
                    }
                    "Mile (mile)" -> {
                        // 2 miles * 1760.0 = 3520.0 yd.
                        result = value * 1760.0
                    }
                }
            }
            "Meter (m)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 1852
                    }
                    "Millimeter (mm)" -> {
                        // A Double divided by an Int is floating-point division, so 500 mm / 1000
                        // gives 0.5, not 0.
                        result = value / 1000
                    }
                    "Centimeter (cm)" -> {
                        result = value / 100
                    }
                    "Kilometer (km)" -> {
                        result = value * 1000.0
                    }
                    "Inch (in)" -> {
                        result = value / 39.37
                    }
                    "Yard (yd)" -> {
                        result = value * 0.9144
                    }
                    "Meter (m)" -> {
                        result = value
                    }
                    "Foot (ft)" -> {
                        result = value / 3.281
                    }
                    "Decimeter (dm)" -> {
                        result = value / 10
                    }
                    "Mile (mile)" -> {
                        // 2 miles * 1609.344 = 3218.688 m.
                        result = value * 1609.344
                    }
                }
            }
            "Foot (ft)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 6076.0
                    }
                    "Millimeter (mm)" -> {
                        result = value / 305.0
                    }
                    "Centimeter (cm)" -> {
                        result = value / 30.48
                    }
                    "Kilometer (km)" -> {
                        result = value * 3281.0
                    }
                    "Inch (in)" -> {
                        result = value / 12.0
                    }
                    "Yard (yd)" -> {
                        // 4 yd * 3.0 = 12.0 ft.
                        result = value * 3.0
                    }
                    "Meter (m)" -> {
                        result = value * 3.281
                    }
                    "Foot (ft)" -> {
                        result = value
                    }
                    "Decimeter (dm)" -> {
                        result = value / 3.048
                    }
                    "Mile (mile)" -> {
                        // 0.5 mile * 5280.0 = 2640.0 ft.
                        result = value * 5280.0
                    }
                }
            }
            "Decimeter (dm)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 18520.0
                    }
                    "Millimeter (mm)" -> {
                        result = value / 100.0
                    }
                    "Centimeter (cm)" -> {
                        result = value / 10.0
                    }
                    "Kilometer (km)" -> {
                        result = value * 10000.0
                    }
                    "Inch (in)" -> {
                        result = value / 3.937
                    }
                    "Yard (yd)" -> {
                        result = value * 9.144
                    }
                    "Meter (m)" -> {
                        // 1.5 m * 10.0 = 15.0 dm.
                        result = value * 10.0
                    }
                    "Foot (ft)" -> {
                        result = value * 3.048
                    }
                    "Decimeter (dm)" -> {
                        result = value
                    }
                    "Mile (mile)" -> {
                        result = value * 16093.44
                    }
                }
            }
            "Mile (mile)" -> {
                when (firstS) {
                    "Nautical (nmi)" -> {
                        result = value * 1.151
                    }
                    "Millimeter (mm)" -> {
                        result = value * 0.0000006214
                    }
                    "Centimeter (cm)" -> {
                        result = value / 160934.0
                    }
                    "Kilometer (km)" -> {
                        result = value / 1.609
                    }
                    "Inch (in)" -> {
                        result = value / 63360.0
                    }
                    "Yard (yd)" -> {
                        // 3520 yd / 1760.0 = 2.0 miles.
                        result = value / 1760.0
                    }
                    "Meter (m)" -> {
                        result = value / 1609.0
                    }
                    "Foot (ft)" -> {
                        // 10560 ft / 5280.0 = 2.0 miles.
                        result = value / 5280.0
                    }
                    "Decimeter (dm)" -> {
                        result = value / 16093.0
                    }
                    "Mile (mile)" -> {
                        result = value
                    }
                }
            }
        }

        // The unit suffix is the text between the parentheses of the target label, so "Meter (m)"
        // gives "m". Double.toString switches to scientific notation below 0.001 and from 10^7 up,
        // so 1 mm to km shows "Result: 1.0E-6 km".
        secondS.text = "Result: " + result.toString() + " " +
            binding.content.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")
    }

    fun isInputValid(): Boolean {

        val value: String = binding.content.input.text.toString()

        // The toast appears only for an empty field, and the return value repeats the same test,
        // so callers stop without a second message.
        if (value.isEmpty()) {
            showToast(resources.getString(R.string.field_can_t_be_empty))
        }

        return value.isNotEmpty()
    }

    companion object {
        const val requestCode: Int = 0

    }
}
