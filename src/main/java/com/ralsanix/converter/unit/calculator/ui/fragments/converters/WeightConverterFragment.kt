/*
 * Runs a weight unit converter screen that keeps the chosen source and target units as list
 * positions in shared preferences. Two dialogs pick those positions, and `updateUnitLabels` turns
 * them into the labels shown on screen. `convertValue` then matches on those label strings, not on
 * the positions, to choose a factor. The result line it writes is what the copy and share buttons
 * pass on. On first load the unit list must be read before any label is drawn, and a value already
 * in the field is converted at once.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentWeightConverterBinding
import extensions.onClick
import logging.logException
import logging.logScreen
import sharing.shareText

class WeightConverterFragment :
    BaseFragment<FragmentWeightConverterBinding>(R.layout.fragment_weight_converter) {

    /**
     * Filled from the `unit_weight_items` resource in `onFirstLoad`; being lateinit, reading it
     * before then throws, so `updateUnitLabels` must not run earlier.
     */
    private lateinit var mListType: Array<String>

    override fun onNavigationCleared() {
        popBackStackTo(R.id.weightConverterFragment)
    }

    override fun onViewReady() {

    }

    /**
     * The order matters here: the unit list is loaded before the labels are drawn, and the labels
     * exist before the first-load conversion reads them.
     */
    override fun onFirstLoad() {

        mListType = resources.getStringArray(R.array.unit_weight_items)
        updateUnitLabels()

        binding.content.tvFromUnitType.onClick {
            // The stored position, or 1 when none is saved, becomes the checked item; the local
            // copy changes as the user taps, but preferences change only on OK, so Cancel keeps
            // the old unit.
            var selectedWeightPos =
                preferences.getPrefs().sharedPrefs.getInt("from_weight_position", 1)
            AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.select_unit_type))
                setSingleChoiceItems(mListType, selectedWeightPos) {
                        _, pos -> selectedWeightPos = pos
                }
                setPositiveButton(getString(R.string.ok)) { _, _ ->
                    preferences.getPrefs().sharedPrefs.edit(commit = true) {
                        putInt("from_weight_position", selectedWeightPos)
                    }
                    updateUnitLabels()
                }
                setNegativeButton(getString(R.string.cancel)) { _, _ ->

                }
                // With cancelling turned off, back presses and outside touches do not close the
                // dialog, so only OK or Cancel ends it.
                create().apply {
                    setCancelable(false)
                }.show()
            }

        }

        binding.content.tvToUnitType.onClick {
            // The target key defaults to 0 and is stored apart from the source key, so both can
            // name the same unit, which gives the value back unchanged.
            var selectedWeightPos =
                preferences.getPrefs().sharedPrefs.getInt("to_weight_position", 0)
            AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.select_unit_type))
                setSingleChoiceItems(mListType, selectedWeightPos) {
                        _, pos -> selectedWeightPos = pos
                }
                setPositiveButton(getString(R.string.ok)) { _, _ ->
                    preferences.getPrefs().sharedPrefs.edit(commit = true) {
                        putInt("to_weight_position", selectedWeightPos)
                    }
                    updateUnitLabels()
                }
                setNegativeButton(getString(R.string.cancel)) { _, _ ->

                }
                create().apply {
                    setCancelable(false)
                }.show()
            }

        }

        binding.content.btnCalculate .onClick {
            try {
                if (isInputValid()) {
                    convertValue(binding.content.etValue.text.toString().toDouble())
                }
            } catch (e: Exception) {
                showMessage(getString(R.string.wrong_information))
            }
        }

        binding.content.btnCopy .onClick {
            val text = binding.content.tvResult.text.toString()
            activity?.let {
                try {
                    // "clipboard" is the value of `Context.CLIPBOARD_SERVICE`; the copied text is
                    // the whole result line, including its "Result: " prefix and unit
                    // abbreviation.
                    val manager = it.getSystemService("clipboard") as ClipboardManager
                    val data = ClipData.newPlainText("simple text", text)
                    manager.setPrimaryClip(data)
                } catch (e: Exception) {
                    logException("copyClipboardData", e)
                }
            }
            showMessage(getString(R.string.data_copied))
        }

        binding.content.btnShare .onClick {
            // Shares the same full result line that the copy button puts on the clipboard.
            shareText(activity, binding.content.tvResult.text.toString())
        }

        // This runs once on first load, so a value already in the field gets a result without
        // pressing Calculate. An empty field is skipped without the empty-field message.
        try {
            if (binding.content.etValue.text.isNotEmpty() && isInputValid()) {
                convertValue(binding.content.etValue.text.toString().toDouble())
            }
        } catch (e: Exception) {
            showMessage(getString(R.string.wrong_information))
        }

        logScreen("WEIGHT_CONVERTER_SCREEN")
    }

    /**
     * Each stored position indexes `mListType` directly, so a saved position past the end of the
     * array throws. The label text set here is the key that `convertValue` matches against.
     */
    fun updateUnitLabels() {

        binding.content.tvFromUnitType.text =
            mListType[preferences.getPrefs().sharedPrefs.getInt("from_weight_position", 1)]

        binding.content.tvToUnitType.text =
            mListType[preferences.getPrefs().sharedPrefs.getInt("to_weight_position", 0)]

        // For example, with a source label of "Gram (g)" the hint becomes the `enter_weight_in`
        // string plus " Gram (g)".
        binding.content.etValue.hint = getString(R.string.enter_weight_in) +
                    " ${binding.content.tvFromUnitType.text}"
    }

    // Converts the value from the selected source unit into the selected target unit
    fun convertValue(value: Double) {

        val valueTo: Double
        // Matching uses the displayed label, so a label that equals none of the literals below
        // falls through to the else branches and yields 0.0.
        val fromUnit = binding.content.tvFromUnitType.text.toString()
        val toUnit = binding.content.tvToUnitType.text.toString()
        // The outer `when` picks the target unit and each inner `when` picks the source, giving
        // one factor per pair. For example, 2.5 from "Kilogram (kg)" to "Gram (g)" gives 2.5 *
        // 1000.0 = 2500.0, and 10 from "Pound (lb)" to "Kilogram (kg)" gives 10 / 2.205 ≈ 4.535.
        valueTo = when (toUnit) {
            "Pound (lb)" -> {
                when (fromUnit) {
                    "Pound (lb)" -> value
                    "Grain (gr)" -> value / 7000
                    "Milligram (mg)" -> value / 453592
                    "Ounce (oz)" -> value / 16
                    "Gram (g)" -> value / 454

                    "Tonne (t)" -> value * 2204.62
                    "Carat (ct)" -> value / 2268
                    "Kilogram (kg)" -> value * 2.205

                    else -> 0.0
                }
            }
            "Grain (gr)" -> {
                when (fromUnit) {
                    "Pound (lb)" -> value * 7000
                    "Grain (gr)" -> value
                    "Milligram (mg)" -> value / 64.799
                    "Ounce (oz)" -> value * 437.5
                    "Gram (g)" -> value * 15.432
                    "Tonne (t)" -> value * 15432358.35
                    "Carat (ct)" -> value * 3.08647
                    "Kilogram (kg)" -> value * 15432

                    else -> 0.0
                }
            }
            "Milligram (mg)" -> {
                when (fromUnit) {
                    "Pound (lb)" -> value * 453592.37
                    "Grain (gr)" -> value * 64.799
                    "Milligram (mg)" -> value
                    "Ounce (oz)" -> value * 28350
                    "Gram (g)" -> value * 1000.0
                    "Tonne (t)" -> value * 1_000_000_000.0
                    "Carat (ct)" -> value * 200
                    "Kilogram (kg)" -> value * 1_000_000.0

                    else -> 0.0
                }
            }
            "Ounce (oz)" -> {
                when (fromUnit) {
                    "Pound (lb)" -> value * 16
                    "Grain (gr)" -> value / 438
                    "Milligram (mg)" -> value / 28350
                    "Ounce (oz)" -> value
                    "Gram (g)" -> value / 28.35
                    "Tonne (t)" -> value * 35274
                    "Carat (ct)" -> value / 142
                    "Kilogram (kg)" -> value * 35.274

                    else -> 0.0
                }
            }
            "Gram (g)" -> {
                when (fromUnit) {
                    "Pound (lb)" -> value * 453.592
                    "Grain (gr)" -> value / 15.432
                    "Milligram (mg)" -> value / 1000.0
                    "Ounce (oz)" -> value * 28.3495
                    "Gram (g)" -> value
                    "Tonne (t)" -> value * 1_000_000.0
                    "Carat (ct)" -> value / 5
                    "Kilogram (kg)" -> value * 1000.0

                    else -> 0.0
                }
            }
            "Tonne (t)" -> {
                // Each branch of this block scales the value down to tonnes; for instance, 3000
                // grams becomes 3000 / 1_000_000.0 = 0.003.
                when (fromUnit) {
                    "Pound (lb)" -> value / 2205
                    "Grain (gr)" -> value * 6.4798910000174E-8
                    "Milligram (mg)" -> value / 1_000_000_000.0
                    "Ounce (oz)" -> value / 35274
                    "Gram (g)" -> value / 1_000_000.0
                    "Tonne (t)" -> value
                    "Carat (ct)" -> value / 5_000_000.0
                    "Kilogram (kg)" -> value / 1000.0

                    else -> 0.0
                }
            }
            "Carat (ct)" -> {
                when (fromUnit) {
                    "Pound (lb)" -> value * 2268
                    "Grain (gr)" -> value / 3.086
                    "Milligram (mg)" -> value / 200
                    "Ounce (oz)" -> value * 141.748
                    "Gram (g)" -> value * 5
                    "Tonne (t)" -> value * 5_000_000
                    "Carat (ct)" -> value
                    "Kilogram (kg)" -> value * 5000.0

                    else -> 0.0
                }
            }
            "Kilogram (kg)" -> {
                when (fromUnit) {
                    "Pound (lb)" -> value / 2.205
                    "Grain (gr)" -> value / 15432
                    "Milligram (mg)" -> value / 1_000_000.0
                    "Ounce (oz)" -> value / 35.274
                    "Gram (g)" -> value / 1000.0
                    "Tonne (t)" -> value * 1000.0
                    "Carat (ct)" -> value / 5000.0
                    "Kilogram (kg)" -> value

                    else -> 0.0
                }
            }
            else -> 0.0
        }

        // The abbreviation is the text between the parentheses of the target label, so "Gram (g)"
        // yields "g" and the line reads "Result: 2500.0 g". Plain Double formatting switches to
        // exponent form for large values, so 1 tonne in milligrams prints as "1.0E9".
        binding.content.tvResult.text = "Result: $valueTo ${
            binding.content.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")
        }"
    }

    fun isInputValid(): Boolean {
        val value = binding.content.etValue.text.toString()

        // Showing the message is a side effect of the check, so the first-load path tests
        // `isNotEmpty` before calling this.
        if (value.isEmpty()) {
            showMessage(getString(R.string.field_can_t_be_empty))
        }

        return value.isNotEmpty()
    }
}
