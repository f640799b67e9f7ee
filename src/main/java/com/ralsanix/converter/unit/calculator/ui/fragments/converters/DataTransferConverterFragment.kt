package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentDataTransferConverterBinding
import extensions.onClick
import logging.logError
import logging.logScreen
import sharing.shareText

/**
 * Screen for the data transfer converter. Every listener and the first conversion are set up in
 * onFirstLoad, and onViewReady adds nothing.
 */
class DataTransferConverterFragment :
    BaseFragment<FragmentDataTransferConverterBinding>(R.layout.fragment_data_transfer_converter) {

    // region Properties
    lateinit var mListType: Array<String>
    // endregion

    // region Functions
    override fun onFirstLoad() {
        // Load unit types, set view text
        mListType = resources.getStringArray(R.array.unit_data_transfer_items)
        // This must follow the assignment above, since setInitialUnitTypes indexes mListType and
        // would throw on an uninitialized lateinit property.
        setInitialUnitTypes()

        // Button Calculate
        binding.layoutConverter.btnCalculate.onClick {
            try {
                if (!isInputValid()) return@onClick
                convertValue(
                    binding.layoutConverter.valueInput.text.toString().toDouble()
                )
            } catch (e: Exception) {
                // This also catches anything thrown inside convertValue, so a failed conversion
                // never crashes the click handler.
                showMessage(getString(R.string.wrong_information))
            }

        }

        // First screen call of calculate
        try {
            // Runs once when the screen opens. An empty field is skipped, so no empty-field
            // message shows right away.
            if (binding.layoutConverter.valueInput.text.isNotEmpty() && isInputValid()) convertValue(
                binding.layoutConverter.valueInput.text.toString().toDouble()
            )
        } catch (e: Exception) {
            showMessage(getString(R.string.wrong_information))
        }

        // Btn copy click
        binding.layoutConverter.btnCopy.onClick {
            // activity is null when the fragment is detached; in that case the clipboard step is
            // skipped.
            val context = activity
            val clipText = binding.layoutConverter.tvResult.text.toString()

            if (context != null) {
                try {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // "simple text" is only the clip's label. The copied content is the full
                    // result string, including the "Result: " prefix and the unit abbreviation.
                    val clip = ClipData.newPlainText("simple text", clipText)
                    clipboard.setPrimaryClip(clip)

                } catch (e: Exception) {
                    // A failure getting or writing the clipboard is only logged, and the code
                    // continues to the message below.
                    logError("copyClipboardData", e)
                }

            }

            // The copied message is shown in every case, including when activity was null or the
            // copy threw.
            val message = getString(R.string.data_copied)
            showMessage(message)
        }

        // Share button click
        binding.layoutConverter.btnShare.onClick {
            // This shares the result view's text as it stands, without recomputing from the
            // current input.
            shareText(activity, binding.layoutConverter.tvResult.text.toString())
        }

        // From unit type click listener
        binding.layoutConverter.tvFromUnitType.onClick {
            // The default of 1 matches the default in setInitialUnitTypes, so before any save the
            // dialog pre-checks the unit already shown.
            var selectedUnitType: Int =
                prefsManager.getPreferences().sharedPreferences.getInt("from_data_transfer_position", 1)

            AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.select_unit_type))
                // Tapping an item only updates this local variable. Nothing is saved unless OK is
                // pressed, so Cancel leaves the stored choice unchanged.
                setSingleChoiceItems(mListType, selectedUnitType) { _, i -> selectedUnitType = i }
                // OK saves the index first and then calls setInitialUnitTypes. That method rereads
                // the preferences, so it must run after the save to show the new label and hint.
                setPositiveButton(getString(R.string.ok)) { _, _ ->
                    prefsManager.getPreferences().sharedPreferences.edit()
                        .putInt("from_data_transfer_position", selectedUnitType).apply()
                    // Shows the saved unit and its hint, with the same enter_data_in prefix.
                    setInitialUnitTypes()

                    try {
                        // Unlike the first-load call, this one runs isInputValid on an empty
                        // field, so the user gets the empty-field message after changing units
                        // with no value.
                        if (isInputValid()) convertValue(
                            binding.layoutConverter.valueInput.text.toString().toDouble()
                        )
                    } catch (e: Exception) {
                        showMessage(getString(R.string.wrong_information))
                    }

                }

                setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                // Back presses and outside touches cannot dismiss the dialog, so it closes only
                // through OK or Cancel.
                setCancelable(false)
            }.show()

        }

        // To unit type click listener
        binding.layoutConverter.tvToUnitType.onClick {
            // The default of 0 matches the "to" default in setInitialUnitTypes, keeping the
            // pre-checked item in line with the label shown.
            var selectedUnitType: Int =
                prefsManager.getPreferences().sharedPreferences.getInt("to_data_transfer_position", 0)

            AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.select_unit_type))
                setSingleChoiceItems(mListType, selectedUnitType) { _, i -> selectedUnitType = i }
                // The "to" side sets its label directly instead of calling setInitialUnitTypes.
                // The hint depends only on the "from" unit, so nothing else needs refreshing here.
                setPositiveButton(getString(R.string.ok)) { _, _ ->
                    binding.layoutConverter.tvToUnitType.text = mListType[selectedUnitType]
                    prefsManager.getPreferences().sharedPreferences.edit()
                        .putInt("to_data_transfer_position", selectedUnitType).apply()

                    try {
                        // The label must be updated before this call, because convertValue reads
                        // the target unit from the label text, not from preferences.
                        if (isInputValid()) convertValue(
                            binding.layoutConverter.valueInput.text.toString().toDouble()
                        )
                    } catch (e: Exception) {
                        showMessage(getString(R.string.wrong_information))
                    }

                }

                setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                setCancelable(false)
            }.show()

        }

        // Log screen event
        logScreen("DATA_TRANSFER_CONVERTER_SCREEN")
    }

    override fun onViewReady() {
    }

    override fun onNavigationCleared() {
        // Passes this screen's own destination id to popBackStackTo and returns its result.
        return popBackStackTo(R.id.dataTransferConverterFragment)
    }

    // Set texts from preferences
    fun setInitialUnitTypes() {
        // The saved positions default to 1 for "from" and 0 for "to", so a first launch shows
        // mListType[1] converted to mListType[0]. Stored indices come from the dialogs over the
        // same array, so they stay in range while the array is unchanged.
        var nameFromPrefs: Int =
            prefsManager.getPreferences().sharedPreferences.getInt("from_data_transfer_position", 1)

        binding.layoutConverter.tvFromUnitType.text = mListType[nameFromPrefs]

        nameFromPrefs = prefsManager.getPreferences().sharedPreferences.getInt("to_data_transfer_position", 0)
        binding.layoutConverter.tvToUnitType.text = mListType[nameFromPrefs]

        // The hint is built from the label set a few lines above, so it must come after that
        // assignment. It reads the enter_data_in string followed by the "from" unit name.
        binding.layoutConverter.valueInput.hint =
            "${getString(R.string.enter_data_in)} ${binding.layoutConverter.tvFromUnitType.text}"

    }

    @SuppressLint("SetTextI18n")
    fun convertValue(value: Double) {
        // Units are identified by their displayed label text, not by index. A label that matches
        // none of the string literals below falls through to an else branch, and the result stays
        // 0.0.
        val fromUnitType = binding.layoutConverter.tvFromUnitType.text.toString()
        val toUnitType = binding.layoutConverter.tvToUnitType.text.toString()
        var result = 0.0

        // The outer when chooses the target unit and the inner when chooses the source unit. Each
        // pair applies one fixed factor, multiplying or dividing value. For example, 2 from
        // "Megabyte/sec (MB/s)" to "Bit/sec (bit/s)" gives 2 * 8E6 = 1.6E7. Going from
        // "Kilobit/sec (Kbit/s)" to "Megabyte/sec (MB/s)", 8000 / 8000 gives 1.0. Matching source
        // and target return value unchanged.
        when (toUnitType) {
            "Bit/sec (bit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value
                "Kibibit/sec (Kibibit/s)" -> value * 1024
                "Kilobit/sec (Kbit/s)" -> value * 1000
                "Mebibit/sec (Mebibit/s)" -> value * 1.049E6
                "Megabit/sec (Mbit/s)" -> value * 1E6
                "Gibibit/sec (Gibibit/s)" -> value * 1.074E9
                "Gigabit/sec (Gbit/s)" -> value * 1E9
                "Tebibit/sec (Tebibit/s)" -> value * 1.1E12
                "Terabit/sec (Tbit/s)" -> value * 1E12
                "Kilobyte/sec (KB/s)" -> value * 8000
                "Megabyte/sec (MB/s)" -> value * 8E6
                "Gigabyte/sec (GB/s)" -> value * 8E9
                "Terabyte/sec (TB/s)" -> value * 8E12
                else -> 0.0
            }

            "Kibibit/sec (Kibibit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 1024
                "Kibibit/sec (Kibibit/s)" -> value
                "Kilobit/sec (Kbit/s)" -> value / 1.024
                "Mebibit/sec (Mebibit/s)" -> value * 1024
                "Megabit/sec (Mbit/s)" -> value * 977
                "Gibibit/sec (Gibibit/s)" -> value * 1.049E6
                "Gigabit/sec (Gbit/s)" -> value * 976563
                "Tebibit/sec (Tebibit/s)" -> value * 1.074E9
                "Terabit/sec (Tbit/s)" -> value * 9.766E8
                "Kilobyte/sec (KB/s)" -> value * 7.812
                "Megabyte/sec (MB/s)" -> value * 7813
                "Gigabyte/sec (GB/s)" -> value * 7.812E6
                "Terabyte/sec (TB/s)" -> value * 7.812E9
                else -> 0.0
            }

            "Kilobit/sec (Kbit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 1000
                "Kibibit/sec (Kibibit/s)" -> value * 1.024
                "Kilobit/sec (Kbit/s)" -> value
                "Mebibit/sec (Mebibit/s)" -> value * 1049
                "Megabit/sec (Mbit/s)" -> value * 1000
                "Gibibit/sec (Gibibit/s)" -> value * 1.074E6
                "Gigabit/sec (Gbit/s)" -> value * 1E6
                "Tebibit/sec (Tebibit/s)" -> value * 1.1E9
                "Terabit/sec (Tbit/s)" -> value * 1E9
                "Kilobyte/sec (KB/s)" -> value * 8
                "Megabyte/sec (MB/s)" -> value * 8000
                "Gigabyte/sec (GB/s)" -> value * 8E6
                "Terabyte/sec (TB/s)" -> value * 8E9
                else -> 0.0
            }

            "Mebibit/sec (Mebibit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 1.049E6
                "Kibibit/sec (Kibibit/s)" -> value / 1024
                "Kilobit/sec (Kbit/s)" -> value / 1049
                "Mebibit/sec (Mebibit/s)" -> value
                "Megabit/sec (Mbit/s)" -> value / 1.049
                "Gibibit/sec (Gibibit/s)" -> value * 1024
                "Gigabit/sec (Gbit/s)" -> value * 954
                "Tebibit/sec (Tebibit/s)" -> value * 1.049E6
                "Terabit/sec (Tbit/s)" -> value * 953674
                "Kilobyte/sec (KB/s)" -> value / 131
                "Megabyte/sec (MB/s)" -> value * 7.629
                "Gigabyte/sec (GB/s)" -> value * 7629
                "Terabyte/sec (TB/s)" -> value * 7.629E6
                else -> 0.0
            }

            "Megabit/sec (Mbit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 1E6
                "Kibibit/sec (Kibibit/s)" -> value / 977
                "Kilobit/sec (Kbit/s)" -> value / 1000
                "Mebibit/sec (Mebibit/s)" -> value * 1.049
                "Megabit/sec (Mbit/s)" -> value
                "Gibibit/sec (Gibibit/s)" -> value * 1074
                "Gigabit/sec (Gbit/s)" -> value * 1000
                "Tebibit/sec (Tebibit/s)" -> value * 1.1E6
                "Terabit/sec (Tbit/s)" -> value * 1E6
                "Kilobyte/sec (KB/s)" -> value / 125
                "Megabyte/sec (MB/s)" -> value * 8
                "Gigabyte/sec (GB/s)" -> value * 8000
                "Terabyte/sec (TB/s)" -> value * 8E6
                else -> 0.0
            }

            "Gibibit/sec (Gibibit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 1.074E9
                "Kibibit/sec (Kibibit/s)" -> value / 1.049E6
                "Kilobit/sec (Kbit/s)" -> value / 1.074E6
                "Mebibit/sec (Mebibit/s)" -> value / 1024
                "Megabit/sec (Mbit/s)" -> value / 1074
                "Gibibit/sec (Gibibit/s)" -> value
                "Gigabit/sec (Gbit/s)" -> value / 1.074
                "Tebibit/sec (Tebibit/s)" -> value * 1024
                "Terabit/sec (Tbit/s)" -> value * 931
                "Kilobyte/sec (KB/s)" -> value / 134218
                "Megabyte/sec (MB/s)" -> value / 134
                "Gigabyte/sec (GB/s)" -> value * 7.451
                "Terabyte/sec (TB/s)" -> value * 7451
                else -> 0.0
            }

            "Gigabit/sec (Gbit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 1E9
                "Kibibit/sec (Kibibit/s)" -> value / 976562
                "Kilobit/sec (Kbit/s)" -> value / 1E6
                "Mebibit/sec (Mebibit/s)" -> value / 954
                "Megabit/sec (Mbit/s)" -> value / 1000
                "Gibibit/sec (Gibibit/s)" -> value * 1.074
                "Gigabit/sec (Gbit/s)" -> value
                "Tebibit/sec (Tebibit/s)" -> value * 1100
                "Terabit/sec (Tbit/s)" -> value * 1000
                "Kilobyte/sec (KB/s)" -> value / 125000
                "Megabyte/sec (MB/s)" -> value / 125
                "Gigabyte/sec (GB/s)" -> value * 8
                "Terabyte/sec (TB/s)" -> value * 8000
                else -> 0.0
            }

            "Tebibit/sec (Tebibit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 1.1E12
                "Kibibit/sec (Kibibit/s)" -> value / 1.074E9
                "Kilobit/sec (Kbit/s)" -> value / 1.1E9
                "Mebibit/sec (Mebibit/s)" -> value / 1.049E6
                "Megabit/sec (Mbit/s)" -> value / 1.1E6
                "Gibibit/sec (Gibibit/s)" -> value / 1024
                "Gigabit/sec (Gbit/s)" -> value / 1100
                "Tebibit/sec (Tebibit/s)" -> value
                "Terabit/sec (Tbit/s)" -> value / 1.1
                "Kilobyte/sec (KB/s)" -> value / 1.374E8
                "Megabyte/sec (MB/s)" -> value / 137439
                "Gigabyte/sec (GB/s)" -> value / 137
                "Terabyte/sec (TB/s)" -> value * 7.276
                else -> 0.0
            }

            "Terabit/sec (Tbit/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 1E12
                "Kibibit/sec (Kibibit/s)" -> value / 9.766E8
                "Kilobit/sec (Kbit/s)" -> value / 1E9
                "Mebibit/sec (Mebibit/s)" -> value / 953674
                "Megabit/sec (Mbit/s)" -> value / 1E6
                "Gibibit/sec (Gibibit/s)" -> value / 931
                "Gigabit/sec (Gbit/s)" -> value / 1000
                "Tebibit/sec (Tebibit/s)" -> value * 1.1
                "Terabit/sec (Tbit/s)" -> value
                "Kilobyte/sec (KB/s)" -> value / 1.25E8
                "Megabyte/sec (MB/s)" -> value / 125000
                "Gigabyte/sec (GB/s)" -> value / 125
                "Terabyte/sec (TB/s)" -> value * 8
                else -> 0.0
            }

            "Kilobyte/sec (KB/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 8000
                "Kibibit/sec (Kibibit/s)" -> value / 7.812
                "Kilobit/sec (Kbit/s)" -> value / 8
                "Mebibit/sec (Mebibit/s)" -> value * 131
                "Megabit/sec (Mbit/s)" -> value * 125
                "Gibibit/sec (Gibibit/s)" -> value * 134218
                "Gigabit/sec (Gbit/s)" -> value * 125000
                "Tebibit/sec (Tebibit/s)" -> value * 1.374E8
                "Terabit/sec (Tbit/s)" -> value * 1.25E8
                "Kilobyte/sec (KB/s)" -> value
                "Megabyte/sec (MB/s)" -> value * 1000
                "Gigabyte/sec (GB/s)" -> value * 1E6
                "Terabyte/sec (TB/s)" -> value * 1E9
                else -> 0.0
            }

            "Megabyte/sec (MB/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 8E6
                "Kibibit/sec (Kibibit/s)" -> value / 7813
                "Kilobit/sec (Kbit/s)" -> value / 8000
                "Mebibit/sec (Mebibit/s)" -> value / 7.629
                "Megabit/sec (Mbit/s)" -> value / 8
                "Gibibit/sec (Gibibit/s)" -> value * 134
                "Gigabit/sec (Gbit/s)" -> value * 125
                "Tebibit/sec (Tebibit/s)" -> value * 137439
                "Terabit/sec (Tbit/s)" -> value * 125000
                "Kilobyte/sec (KB/s)" -> value / 1000
                "Megabyte/sec (MB/s)" -> value
                "Gigabyte/sec (GB/s)" -> value * 1000
                "Terabyte/sec (TB/s)" -> value * 1E6
                else -> 0.0
            }

            "Gigabyte/sec (GB/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 8E9
                "Kibibit/sec (Kibibit/s)" -> value / 7.812E6
                "Kilobit/sec (Kbit/s)" -> value / 8E6
                "Mebibit/sec (Mebibit/s)" -> value / 7629
                "Megabit/sec (Mbit/s)" -> value / 8000
                "Gibibit/sec (Gibibit/s)" -> value / 7.451
                "Gigabit/sec (Gbit/s)" -> value / 8
                "Tebibit/sec (Tebibit/s)" -> value * 137
                "Terabit/sec (Tbit/s)" -> value * 125
                "Kilobyte/sec (KB/s)" -> value / 1E6
                "Megabyte/sec (MB/s)" -> value / 1000
                "Gigabyte/sec (GB/s)" -> value
                "Terabyte/sec (TB/s)" -> value * 1000
                else -> 0.0
            }

            "Terabyte/sec (TB/s)" -> result = when (fromUnitType) {
                "Bit/sec (bit/s)" -> value / 8E12
                "Kibibit/sec (Kibibit/s)" -> value / 7.812E9
                "Kilobit/sec (Kbit/s)" -> value / 8E9
                "Mebibit/sec (Mebibit/s)" -> value / 7.629E6
                "Megabit/sec (Mbit/s)" -> value / 8E6
                "Gibibit/sec (Gibibit/s)" -> value / 7451
                "Gigabit/sec (Gbit/s)" -> value / 8000
                "Tebibit/sec (Tebibit/s)" -> value / 7.276
                "Terabit/sec (Tbit/s)" -> value / 8
                "Kilobyte/sec (KB/s)" -> value / 1E9
                "Megabyte/sec (MB/s)" -> value / 1E6
                "Gigabyte/sec (GB/s)" -> value / 1000
                "Terabyte/sec (TB/s)" -> value
                else -> 0.0
            }

            else -> {

            }
        }

        // The number uses Double's default text form, so 1.6E7 appears in scientific notation
        // rather than as 16000000. The unit shown is the text between the first "(" and the next
        // ")" of the target label; for example, "Megabyte/sec (MB/s)" gives "MB/s".
        binding.layoutConverter.tvResult.text = "Result: $result ${
            binding.layoutConverter.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")
        }"

    }

    fun isInputValid(): Boolean {
        val inputText = binding.layoutConverter.valueInput.text.toString()

        if (inputText.isEmpty()) {
            showMessage(getString(R.string.field_can_t_be_empty))
            return false
        }
        return true
    }
    // endregion

}
