/*
 * Converts a frequency value between gigahertz, megahertz, kilohertz and hertz, with the two
 * chosen units kept in shared preferences as positions in a string array. The array must be loaded
 * before restoreUnitSelection runs, because that method indexes it to write the two unit labels.
 * convertValue then reads those labels back as text and matches them against literal unit names,
 * so the array entries must spell exactly those names. Both unit dialogs only store the new
 * position and refresh the labels; a new result appears only after pressing calculate.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentFrequencyConverterBinding
import extensions.setOnClick
import sharing.shareSimpleText
import v4.logError
import v4.logScreen

class FrequencyConverterFragment : BaseFragment<FragmentFrequencyConverterBinding>(R.layout.fragment_frequency_converter) {

    /**
     * Filled in onFirstLoad; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mListType: Array<String>

    override fun onFirstLoad() {
        mListType = resources.getStringArray(R.array.unit_frequency_items)
        // Must follow the array load above, since it indexes mListType.
        restoreUnitSelection()
        binding.childBinding.apply {
            // The copied message is shown even when there is no activity or the copy threw,
            // because it sits outside both the null check and the try.
            btnCopy.setOnClick {
                val currentActivity = activity
                val text = binding.childBinding.tvResult.text.toString()
                if (currentActivity != null) {
                    try {
                        val clipboardManager = currentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("simple text", text)
                        clipboardManager.setPrimaryClip(clipData)
                    } catch (e: Exception) {
                        logError("copyClipboardData", e)
                    }
                }
                showMessage(getString(R.string.data_copied))
            }

            btnShare.setOnClick {
                activity.shareSimpleText(binding.childBinding.tvResult.text.toString())
            }

            tvFromUnitType.setOnClick {
                // The from unit defaults to position 1 and the to unit to position 0, so a first
                // run shows two different units. checkedItem is a local var that the list lambda
                // overwrites, and it is written to preferences only on OK; cancel leaves the
                // stored position as it was.
                var checkedItem = preferences.get().sharedPreferences.getInt("from_frequency_position", 1)

                AlertDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.select_unit_type))
                    setSingleChoiceItems(mListType, checkedItem) { _, which ->
                        checkedItem = which
                    }
                    setPositiveButton(getString(R.string.ok)) { _, _ ->
                        preferences.get().sharedPreferences.edit().putInt("from_frequency_position", checkedItem).apply()
                        // Updates the labels and input hint but leaves the old result text
                        // showing.
                        restoreUnitSelection()
                    }
                    setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }.create().show()
            }

            tvToUnitType.setOnClick {
                var checkedItem = preferences.get().sharedPreferences.getInt("to_frequency_position", 0)
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.select_unit_type))
                    setSingleChoiceItems(mListType, checkedItem) { _, which ->
                        checkedItem = which
                    }
                    setPositiveButton(getString(R.string.ok)) { _, _ ->
                        preferences.get().sharedPreferences.edit().putInt("to_frequency_position", checkedItem).apply()
                        restoreUnitSelection()
                    }
                    setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }.create().show()
            }

            btnCalculate.setOnClick {
                try {
                    if (isInputValid()) {
                        convertValue(binding.childBinding.etInput.text.toString().toDouble())
                    }
                } catch (_: Exception) {
                    showMessage(getString(R.string.wrong_information))
                }
            }

            // Converts once on load using whatever the input already holds. An empty field is
            // skipped without the empty-field message.
            try {
                // Checking isNotEmpty first short-circuits before isInputValid, so an empty field
                // on load shows no message.
                if (binding.childBinding.etInput.text.isNotEmpty() && isInputValid()) {
                    convertValue(binding.childBinding.etInput.text.toString().toDouble())
                }
            } catch (_: Exception) {
                showMessage(getString(R.string.wrong_information))
            }
        }
        logScreen("FREQUENCY_CONVERTER_SCREEN")
    }

    fun restoreUnitSelection() {
        binding.childBinding.apply {
            // A stored position outside the array's range would throw here, because the value is
            // used as an index without a bounds check.
            tvFromUnitType.text = mListType[preferences.get().sharedPreferences.getInt("from_frequency_position", 1)]
            tvToUnitType.text = mListType[preferences.get().sharedPreferences.getInt("to_frequency_position", 0)]
            etInput.hint = getString(R.string.enter_frequency_in) + " " + tvFromUnitType.text
        }
    }

    /**
     * Each step between neighbouring units is a factor of 1000. Going up in size divides and going
     * down multiplies. For example, 2.5 GHz to MHz gives 2.5 * 1000 = 2500.0, and 3000 Hz to KHz
     * gives 3000 / 1000 = 3.0.
     */
    fun convertValue(value: Double) {
        binding.childBinding.apply {
            val fromUnit = tvFromUnitType.text.toString()
            val toUnit = tvToUnitType.text.toString()

            // Stays 0.0 when the to label matches none of the four names. Each else branch also
            // gives 0.0 for an unmatched from label, so a spelling mismatch shows "Result: 0.0"
            // and no error.
            var resultValue = 0.0

            when (toUnit) {
                "Gigahertz (GHz)" -> {
                    resultValue = when (fromUnit) {
                        "Gigahertz (GHz)" -> value
                        "Megahertz (MHz)" -> value / 1000
                        "Kilohertz (KHz)" -> value / 1000000
                        "Hertz (Hz)" -> value / 1000000000
                        else -> {
                            0.0
                        }
                    }
                }
                "Megahertz (MHz)" -> {
                    resultValue = when (fromUnit) {
                        "Gigahertz (GHz)" -> value * 1000
                        "Megahertz (MHz)" -> value
                        "Kilohertz (KHz)" -> value / 1000
                        "Hertz (Hz)" -> value / 1000000
                        else -> {
                            0.0
                        }
                    }
                }
                "Kilohertz (KHz)" -> {
                    resultValue = when (fromUnit) {
                        "Gigahertz (GHz)" -> value * 1000000
                        "Megahertz (MHz)" -> value * 1000
                        "Kilohertz (KHz)" -> value
                        "Hertz (Hz)" -> value / 1000
                        else -> {
                            0.0
                        }
                    }
                }
                "Hertz (Hz)" -> {
                    resultValue = when (fromUnit) {
                        "Gigahertz (GHz)" -> value * 1000000000
                        "Megahertz (MHz)" -> value * 1000000
                        "Kilohertz (KHz)" -> value * 1000
                        "Hertz (Hz)" -> value
                        else -> {
                            0.0
                        }
                    }
                }
            }

            // Unit abbreviation is the text between the parentheses, e.g. "GHz"
            binding.childBinding.tvResult.text = "Result: " + resultValue.toString() + " " +
                    tvToUnitType.text.toString().substringAfter("(").substringBefore(")")
        }
    }

    fun isInputValid(): Boolean {
        val input = binding.childBinding.etInput.text.toString()
        if (input.isEmpty()) {
            showMessage(getString(R.string.field_can_t_be_empty))
        }
        return input.isNotEmpty()
    }

    override fun onViewReady() {

    }

    override fun onNavigationCleared() {
        popBackStackTo(R.id.frequencyConverterFragment)
    }
}
