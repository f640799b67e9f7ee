/*
 * Converts a typed power amount between milliwatts, watts, kilowatts, megawatts and horsepower,
 * and shows the result with the target unit's symbol. onFirstLoad loads the unit names, labels the
 * from and to fields from stored list positions, and wires the copy, share, unit-picker and
 * calculate buttons. It also converts any input already in the field. convertPower chooses its
 * factor by comparing the two labels' text, so the labels must exactly match the names its
 * branches test. The copy and share buttons both read the result text that convertPower writes.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import androidx.appcompat.app.AlertDialog
import app.databinding.FragmentPowerConverterBinding
import extensions.setOnClick
import kotlin.jvm.internal.Ref
import app.converter.listeners.PowerClickListener
import app.converter.listeners.UnitPairClickListener
import logging.logError
import logging.logScreen
import sharing.ShareHelper

/**
 * Converts power values between hp, kW, MW, W, and mW using conversion factors.
 *
 * Supports dialog-based source and target unit selection.
 */
class PowerConverterFragment : BaseFragment<FragmentPowerConverterBinding>(R.layout.fragment_power_converter) {
    /**
     * Set in onFirstLoad. Reading it before then throws UninitializedPropertyAccessException, so
     * updateUnitLabels and the dialogs must run after that assignment.
     */
    lateinit var mListType: Array<String>

    companion object {
        const val NO_POSITION = 0
    }

    override fun onNavigationCleared() {
        popBackStackTo(R.id.powerConverterFragment)
    }

    override fun onViewReady() {
    }

    @SuppressLint("SetTextI18n")
    override fun onFirstLoad() {
        // Must come before updateUnitLabels, which indexes this array with the stored positions.
        mListType = resources.getStringArray(R.array.unit_power_items)

        // Show the selected unit names and the input hint
        updateUnitLabels()
        binding!!.contentFragment.btnCopy.setOnClick {
            // activity is null when the fragment is detached; the clipboard write is then skipped.
            val context: Context? = activity
            val cs = binding!!.contentFragment.tvResult.text.toString()
            if (context != null) {
                try {
                    // Any exception from the clipboard service or setPrimaryClip is caught and
                    // logged, so the click never crashes.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("simple text", cs)
                    clipboard.setPrimaryClip(clip)
                } catch (e: Exception) {
                    logError("copyClipboardData", e)
                }
            }
            showToast(resources.getString(R.string.data_copied))
        }
        binding!!.contentFragment.btnShare.setOnClick {
            val ctx = activity
            val text = binding!!.contentFragment.tvResult.text.toString()
            ShareHelper.share(ctx, text)
        }
        // Open unit type selection dialog
        binding!!.contentFragment.tvFromUnitType.setOnClick {

            // One mutable int box is handed to both the item listener and the OK listener, so both
            // read and write the same value.
            val selected = Ref.IntRef()
            // With nothing stored, this preselects index 1, the same default updateUnitLabels
            // uses, so the checked item matches the label shown.
            selected.element = preferences.get().prefs.getInt("from_power_position", 1)
            val builder1 = AlertDialog.Builder(requireContext())
            builder1.setTitle(resources.getString(R.string.select_unit_type))
            builder1.setSingleChoiceItems(
                mListType,
                selected.element,
                UnitPairClickListener(selected, 18)
            )
            builder1.setPositiveButton(
                resources.getString(R.string.ok),
                PowerClickListener(this, selected, 0)
            )

            showDialogWithCancel(builder1, resources.getString(R.string.cancel), false)

        }
        // Open unit type selection dialog
        binding!!.contentFragment.tvToUnitType.setOnClick {

            val selected = Ref.IntRef()
            // The to side defaults to index 0, again matching the default in updateUnitLabels.
            selected.element = preferences.get().prefs.getInt("to_power_position", 0)
            val builder1 = AlertDialog.Builder(requireContext())
            builder1.setTitle(resources.getString(R.string.select_unit_type))
            builder1.setSingleChoiceItems(
                mListType,
                selected.element,
                UnitPairClickListener(selected, 19)
            )
            builder1.setPositiveButton(
                resources.getString(R.string.ok),
                PowerClickListener(this, selected, 1)
            )
            showDialogWithCancel(builder1, resources.getString(R.string.cancel), false)

        }

        // Perform conversion based on input and selected units
        binding!!.contentFragment.btnCalculate.setOnClick {

            try {
                if (validateInput()) {
                    // Non-numeric text such as "abc" throws NumberFormatException here, which is
                    // also handled by the catch below.
                    val `input` = binding!!.contentFragment.etInput.text.toString().toDouble()
                    convertPower(`input`)

                }

            } catch (e: Exception) {
                showToast(resources.getString(R.string.wrong_information))
            }

        }

        // This converts whatever input is already present when the screen first loads, so a result
        // shows without pressing Calculate. An empty field is skipped without the empty-field toast.
        try {
            if (binding!!.contentFragment.etInput.text.isNotEmpty() && validateInput()) {
                val `input` = binding!!.contentFragment.etInput.text.toString().toDouble()
                convertPower(`input`)
            }

        } catch (e: Exception) {
            showToast(resources.getString(R.string.wrong_information))
        }
        logScreen("POWER_CONVERTER_SCREEN")
    }

    @SuppressLint("SetTextI18n")
    fun updateUnitLabels() {
        // The stored positions index straight into mListType, so each one must lie inside the
        // array's bounds.
        binding!!.contentFragment.tvFromUnitType.text =
            mListType[preferences.get().prefs.getInt("from_power_position", 1)]
        binding!!.contentFragment.tvToUnitType.text = mListType[preferences.get().prefs.getInt("to_power_position", 0)]
        // The hint is built from the from label just set, so it names the current source unit, for
        // example the enter_power_in text followed by a space and "Watt (W)".
        binding!!.contentFragment.etInput.hint =
            resources.getString(R.string.enter_power_in) + " " + binding!!.contentFragment.tvFromUnitType.text.toString()
    }

    /**
     * Performs power conversion based on selected source and target units.
     *
     * @param d Input value to be converted
     */
    @SuppressLint("SetTextI18n")
    fun convertPower(d: Double) {
        // The branches below compare these label texts, so a label that matches none of them
        // leaves the result at 0.0. toUnit also supplies the displayed symbol, the text between
        // the parentheses, so "Kilowatt (kW)" shows as "kW".
        val fromUnit = binding!!.contentFragment.tvFromUnitType.text.toString()
        val toUnit = binding!!.contentFragment.tvToUnitType.text.toString()
        // This value is kept by every else branch, and also when toUnit matches no outer branch.
        var d2 = 0.0 // Default result value

        // The outer branch is the target unit and the inner one the source. For example, 2 kW to W
        // takes 1000 * 2 and shows "Result: 2000.0 W", and 10 hp to kW takes 10 / 1.341, about
        // 7.457.
        when (toUnit) {
            "Milliwatt (mW)" -> d2 = when (fromUnit) {
                "Milliwatt (mW)" -> d
                "Watt (W)" -> 1000 * d
                "Kilowatt (kW)" -> 1_000_000 * d
                "Megawatt (MW)" -> 1_000_000_000 * d
                "Horsepower (hp)" -> 745699.87 * d
                else -> d2
            }

            "Watt (W)" -> d2 = when (fromUnit) {
                "Milliwatt (mW)" -> d / 1000
                "Watt (W)" -> d
                "Kilowatt (kW)" -> 1000 * d
                "Megawatt (MW)" -> 1_000_000 * d
                "Horsepower (hp)" -> 746 * d
                else -> d2
            }

            "Kilowatt (kW)" -> d2 = when (fromUnit) {
                "Milliwatt (mW)" -> d / 1_000_000
                "Watt (W)" -> d / 1000
                "Kilowatt (kW)" -> d
                "Megawatt (MW)" -> 1000 * d
                "Horsepower (hp)" -> d / 1.341
                else -> d2
            }

            "Megawatt (MW)" -> d2 = when (fromUnit) {
                "Milliwatt (mW)" -> d / 1_000_000_000
                "Watt (W)" -> d / 1_000_000
                "Kilowatt (kW)" -> d / 1000
                "Megawatt (MW)" -> d
                "Horsepower (hp)" -> d / 1341
                else -> d2
            }

            "Horsepower (hp)" -> d2 = when (fromUnit) {
                "Milliwatt (mW)" -> d / 745699.87
                "Watt (W)" -> d / 746
                "Kilowatt (kW)" -> 1.341 * d
                "Megawatt (MW)" -> 1341 * d
                "Horsepower (hp)" -> d
                else -> d2
            }
        }


        // Display result with unit symbol
        binding!!.contentFragment.tvResult.text =
        "Result: ${d2} ${
            toUnit
                .substringAfter("(")
                .substringBefore(")")
        }"

    }

    /**
     * Validates user input before conversion
     */
    fun validateInput(): Boolean {
        val input = binding!!.contentFragment.etInput.text.toString()

        // Returns false after showing the empty-field toast, and true for any non-empty text,
        // including spaces.
        return if (input.isEmpty()) {
            showToast(resources.getString(R.string.field_can_t_be_empty))
            false
        } else true
    }
}
