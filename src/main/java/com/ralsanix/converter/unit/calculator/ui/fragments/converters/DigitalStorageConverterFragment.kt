/*
 * A fragment that converts an amount typed by the user between decimal digital storage units, from
 * bits up to petabytes. The chosen units are kept as list positions under the preference keys
 * "from_data_size_position" and "to_data_size_position". updateUnitLabels turns those positions
 * into the two unit labels and the input hint. convertValue then matches on the label texts, not
 * on the positions, so both methods depend on the entries of mListType being spelled exactly like
 * the literals in its when branches. The result text in tvResult is what the copy and share
 * buttons later read.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentDigitalStorageConverterBinding
import androidx.appcompat.app.AlertDialog as SingleChoiceDialog
import extensions.setClickListener
import sharing.ShareHelper
import kotlin.jvm.internal.Ref
import app.converter.listeners.DigitalStorageClickListener
import app.converter.listeners.UnitPairClickListener
import v4.logError
import v4.logScreen

class DigitalStorageConverterFragment :
    BaseFragment<FragmentDigitalStorageConverterBinding>(R.layout.fragment_digital_storage_converter) {

    /**
     * Unit names loaded from the unit_data_size_items array and indexed by the stored positions.
     * Because it is lateinit, reading it before onFirstLoad assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListType: Array<String>


    override fun onNavigationCleared() {
        popBackStackTo(R.id.digitalStorageConverterFragment)
    }

    override fun onViewReady() {
    }

    override fun onFirstLoad() {
        // This must run before updateUnitLabels, which indexes this array.
        mListType = resources.getStringArray(R.array.unit_data_size_items)
        updateUnitLabels()

        // The copy confirmation is shown even when the activity is null or setPrimaryClip throws,
        // because showMessage sits outside both the null check and the try.
        binding.childBinding.btnCopy.setClickListener {
            val activity = activity
            val clipboard = binding.childBinding.tvResult.text.toString()
            if (activity != null) {
                try {
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                        setPrimaryClip(ClipData.newPlainText("simple text", clipboard))
                    }
                } catch (e: Exception) {
                    logError("copyClipboardData", e)
                }
            }
            showMessage(resources.getString(R.string.data_copied))
        }

        binding.childBinding.btnShare.setClickListener {
            ShareHelper.shareText(
                activity,
                binding.childBinding.tvResult.text.toString()
            )
        }

        binding.childBinding.tvFromUnitType.setClickListener {
            // The same IntRef box is handed to both the list listener and the OK listener, so the
            // OK listener sees the row last tapped rather than the initial value.
            val selectedIndex = Ref.IntRef()
            // The default of 1 here matches the default in updateUnitLabels, so the dialog opens
            // on the row the label shows.
            selectedIndex.element = preferences.get().prefs.getInt("from_data_size_position", 1)
            val builder = SingleChoiceDialog.Builder(requireActivity())
            builder.setTitle(
                resources.getString(R.string.select_unit_type)
            )
            builder.setSingleChoiceItems(
                mListType as Array<CharSequence>, selectedIndex.element, UnitPairClickListener(selectedIndex, 5)
            )
            builder.setPositiveButton(
                resources.getString(R.string.ok), DigitalStorageClickListener(
                    this,
                    selectedIndex,
                    1
                )
            )
            showDialogWithCancel(builder, resources.getString(R.string.cancel), false)
        }

        binding.childBinding.tvToUnitType.setClickListener {
            val selectedIndex = Ref.IntRef()
            // The default of 0 for the "to" unit matches updateUnitLabels.
            selectedIndex.element = preferences.get().prefs.getInt("to_data_size_position", 0)
            val builder = SingleChoiceDialog.Builder(requireActivity())
            builder.setTitle(
                resources.getString(R.string.select_unit_type)
            )
            builder.setSingleChoiceItems(
                mListType as Array<CharSequence>, selectedIndex.element, UnitPairClickListener(selectedIndex, 4)
            )
            builder.setPositiveButton(
                resources.getString(R.string.ok), DigitalStorageClickListener(
                    this,
                    selectedIndex,
                    0
                )
            )
            showDialogWithCancel(builder, resources.getString(R.string.cancel), false)
        }

        binding.childBinding.btnCalculate.setClickListener {
            try {
                if (isInputValid()) {
                    convertValue(binding.childBinding.etInput.text.toString().toDouble())
                }
            } catch (e: Exception) {
                showMessage(resources.getString(R.string.wrong_information))
            }
        }

        // This converts once on first load. An empty field is skipped, so no empty-field message
        // shows at this point.
        try {
            if (binding.childBinding.etInput.text.isNotEmpty() && isInputValid()) {
                convertValue(binding.childBinding.etInput.text.toString().toDouble())
            }
        } catch (e: Exception) {
            showMessage(resources.getString(R.string.wrong_information))
        }

        logScreen("DIGITAL_STORAGE_CONVERTER_SCREEN")
    }

    /**
     * A stored position outside the bounds of mListType would throw here. The hint is built from
     * the already-updated "from" label, so it always names the current source unit.
     */
    fun updateUnitLabels() {
        binding.childBinding.tvFromUnitType.text =
            mListType[preferences.get().prefs.getInt("from_data_size_position", 1)]
        binding.childBinding.tvToUnitType.text =
            mListType[preferences.get().prefs.getInt("to_data_size_position", 0)]
        binding.childBinding.etInput.hint =
            resources.getString(R.string.enter_data_in) + " " + binding.childBinding.tvFromUnitType.text
    }

    // Decimal (powers of 1000) storage units; an unknown unit pair gives 0.
    fun convertValue(value: Double) {
        // The parameter is shadowed so that each branch can scale the value in place.
        var value = value
        // Any label text that is not spelled exactly as one of the literals below falls to an else
        // branch and yields 0.0.
        val fromUnit = binding.childBinding.tvFromUnitType.text.toString()
        val toUnit = binding.childBinding.tvToUnitType.text.toString()

        // The outer when picks the target unit and the inner when picks the source unit. Each
        // factor is the size of the source unit divided by the size of the target unit. For
        // example, 3 with from = "Gigabyte (GB)" and to = "Megabyte (MB)" is multiplied by 1000 to
        // give 3000.0, and 16 "Bit (bit)" to "Byte (B)" is divided by 8 to give 2.0.
        when (toUnit) {
            "Byte (B)" -> when (fromUnit) {
                "Terabyte (TB)" -> value *= 1E12
                "Megabyte (MB)" -> value *= 1E06
                "Bit (bit)" -> value /= 8.0
                "Petabyte (PB)" -> value *= 1E15
                "Kilobyte (KB)" -> value *= 1000.0
                "Gigabyte (GB)" -> value *= 1E09
                "Byte (B)" -> {}
                else -> value = 0.0
            }

            "Terabyte (TB)" -> when (fromUnit) {
                "Byte (B)" -> value /= 1E12
                "Megabyte (MB)" -> value /= 1E06
                "Bit (bit)" -> value /= 8E12
                "Petabyte (PB)" -> value *= 1000.0
                "Kilobyte (KB)" -> value /= 1E09
                "Gigabyte (GB)" -> value /= 1000.0
                "Terabyte (TB)" -> {}
                else -> value = 0.0
            }

            "Megabyte (MB)" -> when (fromUnit) {
                "Terabyte (TB)" -> value *= 1E06
                "Byte (B)" -> value /= 1E06
                "Bit (bit)" -> value /= 8E06
                "Petabyte (PB)" -> value *= 1E09
                "Kilobyte (KB)" -> value /= 1000.0
                "Gigabyte (GB)" -> value *= 1000.0
                "Megabyte (MB)" -> {}
                else -> value = 0.0
            }

            "Bit (bit)" -> when (fromUnit) {
                "Byte (B)" -> value *= 8.0
                "Terabyte (TB)" -> value *= 8E12
                "Megabyte (MB)" -> value *= 8E06
                "Petabyte (PB)" -> value *= 8E15
                "Kilobyte (KB)" -> value *= 8000.0
                "Gigabyte (GB)" -> value *= 8E09
                "Bit (bit)" -> {}
                else -> value = 0.0
            }

            "Petabyte (PB)" -> when (fromUnit) {
                "Byte (B)" -> value /= 1E15
                "Terabyte (TB)" -> value /= 1000.0
                "Megabyte (MB)" -> value /= 1E09
                "Bit (bit)" -> value /= 8E15
                "Kilobyte (KB)" -> value /= 1E12
                "Gigabyte (GB)" -> value /= 1E06
                "Petabyte (PB)" -> {}
                else -> value = 0.0
            }

            "Kilobyte (KB)" -> when (fromUnit) {
                "Terabyte (TB)" -> value *= 1E09
                "Byte (B)" -> value /= 1000.0
                "Megabyte (MB)" -> value *= 1000.0
                "Bit (bit)" -> value /= 8000.0
                "Petabyte (PB)" -> value *= 1E12
                "Gigabyte (GB)" -> value *= 1E06
                "Kilobyte (KB)" -> {}
                else -> value = 0.0
            }

            "Gigabyte (GB)" -> when (fromUnit) {
                "Byte (B)" -> value /= 1E09
                "Terabyte (TB)" -> value *= 1000.0
                "Megabyte (MB)" -> value /= 1000.0
                "Bit (bit)" -> value /= 8E09
                "Petabyte (PB)" -> value *= 1E06
                "Kilobyte (KB)" -> value /= 1E06
                "Gigabyte (GB)" -> {}
                else -> value = 0.0
            }

            else -> value = 0.0
        }

        // The unit symbol is taken from between the parentheses of the target label, so "Megabyte
        // (MB)" gives "MB". Double.toString switches to E notation for large or small magnitudes,
        // so 1 PB to bits shows as "Result: 8.0E15 bit".
        binding.childBinding.tvResult.text = "Result: " + java.lang.Double.toString(value) + " " + binding.childBinding.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")
    }

    /**
     * This only checks that the field is not empty. It shows the empty-field message as a side
     * effect and returns false in that case, and otherwise returns true without checking that the
     * text is numeric.
     */
    fun isInputValid(): Boolean {
        val input = binding.childBinding.etInput.text.toString()
        if (input.isEmpty()) {
            showMessage(resources.getString(R.string.field_can_t_be_empty))
        }
        return input.isNotEmpty()
    }
}
