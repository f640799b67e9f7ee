/*
 * Converts a force value between five units and shows the result, with copy and share actions for
 * it. onFirstLoad loads the unit names from a string array, fills the unit labels through
 * updateUnitLabels and wires every button. The chosen units are kept as array indices in shared
 * preferences under "from_force_position" and "to_force_position", defaulting to 1 and 0.
 * convertAndShowResult reads the label text back and matches it against literal unit names, so the
 * labels must be filled before any conversion runs.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import androidx.appcompat.app.AlertDialog
import app.databinding.FragmentForceConverterBinding
import extensions.clickSafe
import sharing.shareText
import v4.logError
import v4.trackScreenView

class ForceConverterFragment : BaseFragment<FragmentForceConverterBinding>(R.layout.fragment_force_converter) {
    /**
     * Assigned at the start of onFirstLoad. It is indexed with the stored positions both in
     * updateUnitLabels and in the two unit dialogs, so it must be loaded before either runs.
     */
    lateinit var mListType: Array<String>

    override fun onViewReady() {}

    override fun onFirstLoad() {
        mListType = resources.getStringArray(R.array.unit_force_items)
        // This has to come after mListType is assigned, because updateUnitLabels indexes into that
        // array.
        updateUnitLabels()
        val binding = binding!! as FragmentForceConverterBinding
        binding.childBinding.btnCopy.clickSafe {
            val hostActivity = activity
            val binding = this.binding!! as FragmentForceConverterBinding
            // The copied text is whatever the result view shows, including the "Result: " prefix
            // and unit symbol, not only the number.
            val simpleText = binding.childBinding.tvResult.text.toString()
            if (hostActivity != null) {
                try {
                    val manager = hostActivity.getSystemService("clipboard") as ClipboardManager
                    val data = ClipData.newPlainText("simple text", simpleText)
                    manager.setPrimaryClip(data)
                } catch (e: Exception) {
                    logError("copyClipboardData", e)
                }
            }
            showToast(getString(R.string.data_copied))
        }
        binding.childBinding.btnShare.clickSafe {
            val hostActivity = activity
            val binding = this.binding!! as FragmentForceConverterBinding
            val simpleText = binding.childBinding.tvResult.text.toString()
            shareText(hostActivity, simpleText)
        }
        binding.childBinding.tvFromUnitType.clickSafe {
            // selectedIndex is a local captured by both dialog listeners: tapping a row only
            // changes this variable, and only the OK button writes it to preferences, so Cancel
            // leaves the stored unit unchanged.
            var selectedIndex = preferences.storage().sharedPreferences.getInt("from_force_position", 1)
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.select_unit_type))
            builder.setSingleChoiceItems(mListType, selectedIndex, DialogInterface.OnClickListener { _, which ->
                selectedIndex = which
            })
            builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { _, _ ->
                preferences.storage().sharedPreferences.edit().putInt("from_force_position", selectedIndex).apply()
                // Refreshes the labels and the input hint. The result text is not recomputed until
                // Calculate is pressed again.
                updateUnitLabels()
            })
            showDialogWithCancel(builder, getString(R.string.cancel), false)
        }
        binding.childBinding.tvToUnitType.clickSafe {
            var selectedIndex = preferences.storage().sharedPreferences.getInt("to_force_position", 0)
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.select_unit_type))
            builder.setSingleChoiceItems(mListType, selectedIndex, DialogInterface.OnClickListener { _, which ->
                selectedIndex = which
            })
            builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { _, _ ->
                preferences.storage().sharedPreferences.edit().putInt("to_force_position", selectedIndex).apply()
                updateUnitLabels()
            })
            showDialogWithCancel(builder, getString(R.string.cancel), false)
        }
        binding.childBinding.btnCalculate.clickSafe {
            try {
                if (validateInput()) {
                    val binding = this.binding!! as FragmentForceConverterBinding
                    val input = binding.childBinding.etInput.text.toString().toDouble()
                    convertAndShowResult(input)
                }
            } catch (e: Exception) {
                showToast(getString(R.string.wrong_information))
            }
        }
        try {
            // isNotEmpty short-circuits before validateInput, so an empty field on load converts
            // nothing and shows no empty-field toast. Only a field that already holds text is
            // converted.
            if (binding.childBinding.etInput.text.isNotEmpty() && validateInput()) {
                val input = binding.childBinding.etInput.text.toString().toDouble()
                convertAndShowResult(input)
            }
        } catch (e: Exception) {
            showToast(getString(R.string.wrong_information))
        }
        trackScreenView("FORCE_CONVERTER_SCREEN")
    }

    fun updateUnitLabels() {
        val binding = binding!! as FragmentForceConverterBinding
        // The stored index is used directly as the array position. With the defaults, the source
        // shows the second array entry and the target shows the first.
        binding.childBinding.tvFromUnitType.text = mListType[preferences.storage().sharedPreferences.getInt("from_force_position", 1)]
        binding.childBinding.tvToUnitType.text = mListType[preferences.storage().sharedPreferences.getInt("to_force_position", 0)]
        // The hint is the enter_force_in string followed by the source label, so it follows every
        // unit change.
        binding.childBinding.etInput.hint = "${getString(R.string.enter_force_in)} ${binding.childBinding.tvFromUnitType.text}"
    }

    @SuppressLint("SetTextI18n")
    fun convertAndShowResult(input: Double) {
        val binding = binding!! as FragmentForceConverterBinding
        val resultTextView = binding.childBinding.tvResult
        val fromUnit = binding.childBinding.tvFromUnitType.text.toString()
        // These label strings select the branches below: the outer when matches the target unit
        // and the inner when matches the source. For example, an input of 2 from "Kilonewton (kN)"
        // to "Newton (N)" gives 2 * 1000 = 2000.0.
        val toUnit = binding.childBinding.tvToUnitType.text.toString()
        // Unknown unit labels give 0.0
        val result = when (toUnit) {
            "Newton (N)" -> when (fromUnit) {
                "Newton (N)" -> input
                "Kilonewton (kN)" -> input * 1000
                "Pound force (lbf)" -> input * 4.448
                "Dyne (dyn)" -> input / 100000
                "Kilo force (kgf)" -> input * 9.807
                else -> 0.0
            }
            "Kilonewton (kN)" -> when (fromUnit) {
                "Newton (N)" -> input / 1000
                "Kilonewton (kN)" -> input
                "Pound force (lbf)" -> input / 225
                "Dyne (dyn)" -> input / 100000000
                "Kilo force (kgf)" -> input * 0.009807
                else -> 0.0
            }
            "Pound force (lbf)" -> when (fromUnit) {
                "Newton (N)" -> input / 4.448
                "Kilonewton (kN)" -> input * 225
                "Pound force (lbf)" -> input
                "Dyne (dyn)" -> input / 444822
                "Kilo force (kgf)" -> input * 2.205
                else -> 0.0
            }
            "Dyne (dyn)" -> when (fromUnit) {
                "Newton (N)" -> input * 100000
                "Kilonewton (kN)" -> input * 100000000
                "Pound force (lbf)" -> input * 444822
                "Dyne (dyn)" -> input
                "Kilo force (kgf)" -> input * 980665
                else -> 0.0
            }
            "Kilo force (kgf)" -> when (fromUnit) {
                "Newton (N)" -> input / 9.807
                "Kilonewton (kN)" -> input * 102
                "Pound force (lbf)" -> input / 2.205
                "Dyne (dyn)" -> input / 980665
                "Kilo force (kgf)" -> input
                else -> 0.0
            }
            else -> 0.0
        }
        // Only the text between the parentheses is kept as the symbol, so "Newton (N)" gives "N"
        // and the earlier example shows "Result: 2000.0 N". A label with no parentheses passes
        // through whole, because both substring calls return the full string when the delimiter is
        // missing.
        resultTextView.text = "Result: $result ${binding.childBinding.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")}"
    }

    fun validateInput(): Boolean {
        val binding = binding!! as FragmentForceConverterBinding
        val input = binding.childBinding.etInput.text.toString()
        if (input.isEmpty()) {
            showToast(getString(R.string.field_can_t_be_empty))
        }
        return input.isNotEmpty()
    }

    override fun onNavigationCleared() {
        popBackStackTo(R.id.forceConverterFragment)
    }
}
