/*
 * An energy unit converter screen. On first load it reads the unit names from a string array and
 * shows the saved from/to unit indexes from shared preferences in two labels. Each unit label
 * opens a single-choice dialog seeded with the stored index, and the dialog's listeners share one
 * Ref.IntRef holding the pending choice. Calculate parses the input and passes it to
 * displayConversion, which picks a factor by matching the label texts against literal unit names,
 * so the array strings must equal those literals. Copy and share both act on the result text.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import androidx.appcompat.app.AlertDialog
import app.converter.listeners.EnergyClickListener
import app.converter.listeners.UnitSelectionListener
import sharing.shareText
import kotlin.jvm.internal.Ref
import app.databinding.FragmentEnergyConverterBinding
import v4.logException
import v4.logScreenView
import extensions.setOnClick as click

class EnergyConverterFragment : BaseFragment<FragmentEnergyConverterBinding>(R.layout.fragment_energy_converter) {

    /**
     * Lateinit and set at the start of onFirstLoad; reading it before then throws
     * UninitializedPropertyAccessException, so restoreUnitSelections must not run earlier.
     */
    lateinit var mListType: Array<String>

    companion object {
        const val initialIndex = 0
    }

    override fun onViewReady() {

    }
    override fun onFirstLoad() {
        // Must come before restoreUnitSelections, which indexes into this array.
        mListType = resources.getStringArray(R.array.unit_energy_items)
        restoreUnitSelections()

        binding.contentBinding.apply {
            // The copied text is read before the activity check. The confirmation message is shown
            // in every case, because a null activity or a thrown clipboard call only skips or logs
            // the copy.
            btnCopy.click {
                val currentActivity = activity
                val text = binding.contentBinding.tvResult.text.toString()
                if (currentActivity != null) {
                    try {
                        // "clipboard" is the system service name that Context.CLIPBOARD_SERVICE
                        // holds.
                        val manager = currentActivity.getSystemService("clipboard") as ClipboardManager
                        val data = ClipData.newPlainText("simple text", text)
                        manager.setPrimaryClip(data)
                    } catch (e: Exception) {
                        logException("copyClipboardData", e)
                    }
                }
                showMessage(resources.getString(R.string.data_copied))
            }
            btnShare.click {
                shareText(
                    activity,
                    binding.contentBinding.tvResult.text.toString()
                )
            }
            // The picked index lives in the ref, not in the preferences. The dialog's listeners
            // receive the ref instead of a plain Int so they all read and write the same value.
            tvFromUnitType.click {
                // Holds the index picked in the dialog until it is confirmed
                val checkedItem = Ref.IntRef()
                // The default of 1 matches the one in restoreUnitSelections. With nothing stored,
                // the dialog preselects the same unit that the label already shows.
                checkedItem.element = preferences.prefsManager.sharedPreferences.getInt("from_energy_position", 1)
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(resources.getString(R.string.select_unit_type))
                // The selection listener gets the same ref that the OK listener reads, so a tap on
                // an item changes what OK later acts on.
                builder.setSingleChoiceItems(
                    mListType, checkedItem.element, UnitSelectionListener(checkedItem, 7)
                )
                // The OK listener gets this fragment and the shared ref. It is passed 1 here,
                // while the to-unit dialog passes 0.
                builder.setPositiveButton(
                    resources.getString(R.string.ok), EnergyClickListener(this@EnergyConverterFragment, checkedItem, 1)
                )
                showDialogWithCancel(builder, resources.getString(R.string.cancel), false)
            }
            tvToUnitType.click {
                val checkedItem = Ref.IntRef()
                // The default of 0 matches restoreUnitSelections. With empty preferences the
                // screen starts at index 1 for the source unit and index 0 for the target unit.
                checkedItem.element = preferences.prefsManager.sharedPreferences.getInt("to_energy_position", 0)
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(resources.getString(R.string.select_unit_type))
                builder.setSingleChoiceItems(
                    mListType, checkedItem.element, UnitSelectionListener(checkedItem, 6)
                )
                builder.setPositiveButton(
                    resources.getString(R.string.ok), EnergyClickListener(this@EnergyConverterFragment, checkedItem, 0)
                )
                showDialogWithCancel(builder, resources.getString(R.string.cancel), false)
            }
            btnCalculate.click {
                try {
                    if (isInputValid()) {
                        val inputValue = binding.contentBinding.inputEditText.text.toString().toDouble()
                        displayConversion(inputValue)
                    }
                } catch (e: Exception) {
                    showMessage(resources.getString(R.string.wrong_information))
                }
            }
            // Converts whatever text the field already holds when the screen first loads, with the
            // same validation as the Calculate button; an empty field is skipped without a message.
            try {
                if (inputEditText.text.isNotEmpty() && isInputValid()) {
                    val inputValue = inputEditText.text.toString().toDouble()
                    displayConversion(inputValue)
                }
            } catch (e: Exception) {
                showMessage(resources.getString(R.string.wrong_information))
            }
        }
        // Logged once per first load, after all listeners are attached.
        logScreenView("ENERGY_CONVERTER_SCREEN")
    }

    /**
     * Both stored positions must lie inside mListType, otherwise the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    fun restoreUnitSelections() {
        binding.contentBinding.apply {
            tvFromUnitType.text = mListType[preferences.prefsManager.sharedPreferences.getInt("from_energy_position", 1)]
            tvToUnitType.text = mListType[preferences.prefsManager.sharedPreferences.getInt("to_energy_position", 0)]
            // Reads tvFromUnitType.text after it was assigned just above, so the hint names the
            // restored source unit; swapping these lines would show the old label.
            inputEditText.hint = resources.getString(R.string.enter_energy_in) + " " + tvFromUnitType.text
        }
    }

    /**
     * The outer when picks the target unit and the inner when picks the source unit. Each branch
     * multiplies or divides by one factor. Example: 2 with from "Kilowatt hour (kWh)" and to
     * "Joule (J)" gives 2 * 3600000 = 7200000.0. Any label text not listed falls to else and
     * yields 0.0.
     */
    fun displayConversion(fromValue: Double) {
        // The factor lookup keys on the displayed label strings, not on indexes. A translated or
        // edited string array that no longer matches the literals below produces 0.0 for every
        // conversion.
        val fromUnit = binding.contentBinding.tvFromUnitType.text.toString()
        val toUnit = binding.contentBinding.tvToUnitType.text.toString()
        // Unknown unit names yield 0.0
        val finalValue = when (toUnit) {
            "Megawatt hour (MWh)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue
                "Gigajoule (GJ)" -> fromValue / 3.6
                "Megajoule (MJ)" -> fromValue / 3600
                "Kilowatt hour (kWh)" -> fromValue / 1000
                "Watt hour (Wh)" -> fromValue / 1000000
                "Kilojoule (kJ)" -> fromValue / 3600000
                "Joule (J)" -> fromValue / 3600000000
                "Kilocalorie (kcal)" -> fromValue / 860421
                "Watt second (Ws)" -> fromValue / 3600000000
                else -> 0.0
            }
            "Gigajoule (GJ)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue * 3.6
                "Gigajoule (GJ)" -> fromValue
                "Megajoule (MJ)" -> fromValue / 1000
                "Kilowatt hour (kWh)" -> fromValue / 278
                "Watt hour (Wh)" -> fromValue / 277778
                "Kilojoule (kJ)" -> fromValue / 1000000
                "Joule (J)" -> fromValue / 1000000000
                "Kilocalorie (kcal)" -> fromValue / 239006
                "Watt second (Ws)" -> fromValue / 1000000000
                else -> 0.0
            }
            "Megajoule (MJ)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue * 3600
                "Gigajoule (GJ)" -> fromValue * 1000
                "Megajoule (MJ)" -> fromValue
                "Kilowatt hour (kWh)" -> fromValue * 3.6
                "Watt hour (Wh)" -> fromValue / 278
                "Kilojoule (kJ)" -> fromValue / 1000
                "Joule (J)" -> fromValue / 1000000
                "Kilocalorie (kcal)" -> fromValue / 239
                "Watt second (Ws)" -> fromValue / 1000000
                else -> 0.0
            }
            "Kilowatt hour (kWh)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue * 1000
                "Gigajoule (GJ)" -> fromValue * 278
                "Megajoule (MJ)" -> fromValue / 3.6
                "Kilowatt hour (kWh)" -> fromValue
                "Watt hour (Wh)" -> fromValue / 1000
                "Kilojoule (kJ)" -> fromValue / 3600
                "Joule (J)" -> fromValue / 3600000
                "Kilocalorie (kcal)" -> fromValue / 860
                "Watt second (Ws)" -> fromValue / 3600000
                else -> 0.0
            }
            "Watt hour (Wh)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue * 1000000
                "Gigajoule (GJ)" -> fromValue * 277778
                "Megajoule (MJ)" -> fromValue * 278
                "Kilowatt hour (kWh)" -> fromValue * 1000
                "Watt hour (Wh)" -> fromValue
                "Kilojoule (kJ)" -> fromValue / 3.6
                "Joule (J)" -> fromValue / 3600
                "Kilocalorie (kcal)" -> fromValue * 1.162
                "Watt second (Ws)" -> fromValue / 3600
                else -> 0.0
            }
            "Kilojoule (kJ)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue * 3600000
                "Gigajoule (GJ)" -> fromValue * 1000000
                "Megajoule (MJ)" -> fromValue * 1000
                "Kilowatt hour (kWh)" -> fromValue * 3600
                "Watt hour (Wh)" -> fromValue * 3.6
                "Kilojoule (kJ)" -> fromValue
                "Kilocalorie (kcal)" -> fromValue * 4.184
                "Watt second (Ws)" -> fromValue / 1000
                "Joule (J)" -> fromValue / 1000
                else -> 0.0
            }
            "Joule (J)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue * 3600000000
                "Gigajoule (GJ)" -> fromValue * 1000000000
                "Megajoule (MJ)" -> fromValue * 1000000
                "Kilowatt hour (kWh)" -> fromValue * 3600000
                "Watt hour (Wh)" -> fromValue * 3600
                "Kilojoule (kJ)" -> fromValue * 1000
                "Kilocalorie (kcal)" -> fromValue * 4184
                "Watt second (Ws)" -> fromValue * 1
                "Joule (J)" -> fromValue
                else -> 0.0
            }
            "Kilocalorie (kcal)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue * 860421
                "Gigajoule (GJ)" -> fromValue * 239006
                "Megajoule (MJ)" -> fromValue * 239
                "Kilowatt hour (kWh)" -> fromValue * 860
                "Watt hour (Wh)" -> fromValue / 1.162
                "Kilojoule (kJ)" -> fromValue / 4.184
                "Joule (J)" -> fromValue / 4184
                "Watt second (Ws)" -> fromValue / 4184
                "Kilocalorie (kcal)" -> fromValue
                else -> 0.0
            }
            "Watt second (Ws)" -> when (fromUnit) {
                "Megawatt hour (MWh)" -> fromValue * 3600000000
                "Gigajoule (GJ)" -> fromValue * 1000000000
                "Megajoule (MJ)" -> fromValue * 1000000
                "Kilowatt hour (kWh)" -> fromValue*3600000
                "Watt hour (Wh)" -> fromValue*3600
                "Kilojoule (kJ)" -> fromValue*1000
                "Kilocalorie (kcal)" -> fromValue*4184
                "Watt second (Ws)" -> fromValue*1
                "Joule (J)" -> fromValue*1
                else -> 0.0
            }
            else -> 0.0
        }

        // The unit suffix is the text between the parentheses of the target label: "Kilowatt hour
        // (kWh)" becomes "kWh)" after substringAfter and then "kWh". The value uses
        // Double.toString, so 1 MWh to J prints as "Result: 3.6E9 J". A label without "(" would be
        // shown whole.
        binding.contentBinding.tvResult.text =
            "Result: $finalValue ${
                binding.contentBinding.tvToUnitType.text.toString().substringAfter("(")
                    .substringBefore(")")
            }"
    }

    fun isInputValid(): Boolean {
        binding.contentBinding.apply {
            val value = inputEditText.text.toString()
            if (value.isEmpty()) {
                showMessage(resources.getString(R.string.field_can_t_be_empty))
            }
            return value.isNotEmpty()
        }
    }

    /**
     * Passes this screen's own destination id, so the back stack is popped to this converter.
     */
    override fun onNavigationCleared() {
        popBackStackTo(R.id.energyConverterFragment)
    }
}
