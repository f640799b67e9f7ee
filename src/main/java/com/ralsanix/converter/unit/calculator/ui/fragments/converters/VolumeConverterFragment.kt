/*
 * Converts a typed volume between two units chosen from a string-array resource and shows the
 * result with the target unit's short symbol. On first load, onFirstLoad fills mListType, then
 * loadSavedUnits uses it to restore both unit labels from saved list positions, and then it
 * attaches the copy, share, unit-picker and calculate listeners. The unit labels on screen are the
 * shared state: the pickers write them and save their positions, and convertValue reads them back
 * as strings to choose a factor. A calculation runs on each Calculate tap and once at the end of
 * first load if the input already holds text.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import app.databinding.FragmentVolumeConverterBinding
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import sharing.shareText as shareTextData
import extensions.setOnClick

class VolumeConverterFragment : BaseFragment<FragmentVolumeConverterBinding>(
    R.layout.fragment_volume_converter
) {

    /**
     * Filled from the unit_volume_items array in onFirstLoad before anything reads it, since
     * reading a lateinit property earlier throws. Saved positions index into it, so they must stay
     * within its size, and its entries must match convertValue's branch strings character for
     * character.
     */
    lateinit var mListType: Array<String>

    companion object {
        const val ZERO = 0
    }

    override fun onViewReady() {}

    /**
     * The order here matters: mListType must be assigned before loadSavedUnits, which indexes it,
     * and the listeners are attached before the initial conversion so the screen is fully wired
     * when a first result appears.
     */
    override fun onFirstLoad() {
        mListType = resources.getStringArray(R.array.unit_volume_items)
        loadSavedUnits()

        // Copies whatever the result label shows, including the "Result:" prefix and unit symbol,
        // not just the number.
        binding.childBinding.btnCopy.setOnClick {
            val hostActivity = activity
            val text = binding.childBinding.tvResult.text.toString()
            if (hostActivity != null) {
                try {
                    // The "clipboard" literal is the value of Context.CLIPBOARD_SERVICE; a failed
                    // lookup, cast or clip write is caught and logged instead of crashing the tap.
                    val manager = hostActivity.getSystemService("clipboard") as ClipboardManager
                    val data = ClipData.newPlainText("simple text", text)
                    manager.setPrimaryClip(data)
                } catch (e: Exception) {
                    logException("copyClipboardData", e)
                }
            }
            // This runs outside the null check and the try block, so the copied message appears
            // even when there was no host activity or the copy threw.
            showMessage(getString(R.string.data_copied))
        }

        binding.childBinding.btnShare.setOnClick {
            // Hands over the full result label text, prefix and symbol included, together with the
            // current activity, which may be null.
            shareTextData(activity, textResult = binding.childBinding.tvResult.text.toString())
        }

        binding.childBinding.tvFromUnitType.setOnClick {
            val checkedItem = ZERO
            // The default of 3 must stay equal to the one in loadSavedUnits, or the dialog would
            // preselect a different row than the label shows when nothing has been saved yet.
            var selectedPosition = preferences.get().sharedPrefs.getInt("from_volume_position", 3)

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.select_unit_type))
            // Tapping a row only updates the captured selectedPosition; nothing on screen or in
            // preferences changes until OK is pressed.
            builder.setSingleChoiceItems(
                mListType,
                selectedPosition
            ) { _, which -> selectedPosition = which }
            // Only this handler writes the label, the saved position and the hint, so leaving the
            // dialog any other way keeps the previous unit. For example, picking row 2 and
            // pressing OK shows mListType[2] and stores 2 under from_volume_position.
            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                binding.childBinding.tvFromUnitType.text = mListType[selectedPosition]
                // The core-ktx edit block applies the change asynchronously by default; the next
                // dialog and the next first load read this key back as their starting row.
                preferences.get().sharedPrefs.edit { putInt("from_volume_position", selectedPosition) }
                // The hint names the source unit, so it is rebuilt from the label that was just
                // set; the target picker below leaves the hint alone.
                binding.childBinding.etInput.hint =
                    getString(R.string.enter_volume_in) + " " + binding.childBinding.tvFromUnitType.text
                dialog.dismiss()
            }
            showDialogWithCancel(builder, getString(R.string.cancel), false)
        }

        binding.childBinding.tvToUnitType.setOnClick {
            val checkedItem = ZERO
            // The default of 0 must stay equal to the one loadSavedUnits uses for
            // to_volume_position.
            var selectedPosition = preferences.get().sharedPrefs.getInt("to_volume_position", 0)

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.select_unit_type))
            builder.setSingleChoiceItems(
                mListType,
                selectedPosition
            ) { _, which -> selectedPosition = which }
            // Same flow as the source picker: label and saved position change together on OK, and
            // no conversion is run, so an old result stays visible until Calculate is pressed
            // again.
            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                binding.childBinding.tvToUnitType.text = mListType[selectedPosition]
                preferences.get().sharedPrefs.edit { putInt("to_volume_position", selectedPosition) }
                dialog.dismiss()
            }
            showDialogWithCancel(builder, getString(R.string.cancel), false)
        }

        binding.childBinding.btnCalculate.setOnClick {
            try {
                // On an empty field, isConversionValid shows its own message and returns false, so
                // no conversion runs and no wrong-information message is shown.
                if (isConversionValid()) {
                    convertValue(binding.childBinding.etInput.text.toString().toDouble())
                }
            } catch (e: Exception) {
                showMessage(getString(R.string.wrong_information))
            }
        }

        // The same conversion runs once on first load, so text already in the field gets a result
        // straight away. An empty field is skipped without the empty-field message.
        try {
            if (binding.childBinding.etInput.text.isNotEmpty() && isConversionValid()) {
                convertValue(binding.childBinding.etInput.text.toString().toDouble())
            }
        } catch (e: Exception) {
            // Reached when text is present but does not parse, so a non-numeric value already in
            // the field produces this message as soon as the screen first appears.
            showMessage(getString(R.string.wrong_information))
        }
        // Sits after the try block, so the screen is logged on every first load whether or not the
        // initial conversion succeeded.
        logScreen("VOLUME_CONVERTER_SCREEN")
    }

    /**
     * Restores both unit labels from their saved positions, falling back to positions 3 and 0, and
     * then derives the input hint from the restored source label. A saved position outside
     * mListType throws here.
     */
    fun loadSavedUnits() {
        binding.childBinding.tvFromUnitType.text =
            mListType[preferences.get().sharedPrefs.getInt("from_volume_position", 3)]
        binding.childBinding.tvToUnitType.text =
            mListType[preferences.get().sharedPrefs.getInt("to_volume_position", 0)]
        binding.childBinding.etInput.hint =
            getString(R.string.enter_volume_in) + " " + binding.childBinding.tvFromUnitType.text
    }

    fun convertValue(number: Double) {
        // Unit pairs not listed below leave the result at 0.0
        var output = 0.0

        // For a target of cubic inches, 2 cubic feet takes the Cubic foot branch and becomes 2 ×
        // 1728 = 3456.0. Milliliter and centiliter divide here, and those same factors are
        // multiplied in the opposite blocks.
        when (binding.childBinding.tvToUnitType.text.toString()) {
            "Cubic inch (in³)" -> {
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number * (1.805.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number * (6.10237.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number * (9702.0.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number
                    }

                    "Cubic foot (ft³)" -> {
                        output = number * (1728.0.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number * (231.0.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (16.387.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (61023.7.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number * (6102.37.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (1.639.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number * (61.024.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (61023.7.toDouble())
                    }

                }
            }

            "Gallon (gal)" -> {
                // For a target of gallons, 1 barrel becomes 1 × 42 = 42.0, and 2 cubic feet
                // becomes 2 × 7.481, about 14.96.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number / (128.0.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number / (37.854.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        // Each pair appears as reciprocal factors in the two directions. The
                        // Gallon-to-Barrel branch divides by 42.0, so 42 gallons becomes 1.0
                        // barrel.
                        output = number * (42.0.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number / (231.0.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number * (7.481.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number
                    }

                    "Milliliter (ml)" -> {
                        // Factors are rounded per branch, so a round trip may not give the input
                        // back exactly: milliliters to gallons divides by 3785, while gallons to
                        // milliliters multiplies by 3785.41.
                        output = number / (3785.0.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (264.172.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number * (26.417.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (379.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number / (3.785.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (264.172.toDouble())
                    }

                }
            }

            "Barrel (bbl)" -> {
                // For a target of barrels, 159 liters becomes 159 / 159 = 1.0, and 1 cubic meter
                // becomes 6.29.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number / (5376.0.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number / (1590.0.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number
                    }

                    "Cubic inch (in³)" -> {
                        output = number / (9702.0.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number / (5.615.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number / (42.0.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (158987.0.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (6.29.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number / (1.59.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (15899.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number / (159.0.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (6.29.toDouble())
                    }

                }
            }

            "Deciliter (dl)" -> {
                // For a target of deciliters, 1 liter becomes 1 × 10 = 10.0, and 250 milliliters
                // becomes 250 / 100 = 2.5.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number / (3.381.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number
                    }

                    "Barrel (bbl)" -> {
                        output = number * (1590.0.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number * (0.163871.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number * (283.168.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number * (37.854.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (100.0.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (10000.0.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number * (1000.0.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (10.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number * (10.0.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (10000.0.toDouble())
                    }

                }
            }

            "Centiliter (cl)" -> {
                // For a target of centiliters, 1 liter becomes 100.0, and 5 milliliters becomes 5
                // / 10 = 0.5.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number * (2.957.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number * (10.0.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number * (15899.0.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number * (1.639.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number * (2832.0.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number * (379.0.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (10.0.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (100000.0.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number * (10000.0.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number
                    }

                    "Liter (l)" -> {
                        output = number * (100.0.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (100000.0.toDouble())
                    }

                }
            }

            "Milliliter (ml)" -> {
                // For a target of milliliters, 5 liters becomes 5 × 1000 = 5000.0. Cubic meter and
                // kiloliter share the 1e+6 factor here, as they do in every block.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number * (29.574.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number * (100.0.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number * (158987.29.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number * (16.387.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number * (28317.0.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number * (3785.41.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (1e+6.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number * (100000.0.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number * (10.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number * (1000.0.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (1e+6.toDouble())
                    }

                }
            }

            "Liter (l)" -> {
                // For a target of liters, 10 deciliters becomes 10 / 10 = 1.0, and 2 hectoliters
                // becomes 2 × 100 = 200.0.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number / (33.814.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number / (10.0.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number * (158.987.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number / (61.024.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number * (28.317.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number * (3.785.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (1000.0.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (1000.0.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number * (100.0.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (100.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (1000.0.toDouble())
                    }

                }
            }

            "Hectoliter (hl)" -> {
                // For a target of hectoliters, 500 liters becomes 500 / 100 = 5.0, and 1 kiloliter
                // becomes 10.0.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number / (3381.0.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number / (1000.0.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number * (1.59.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number / (6102.0.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number / (3.531.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number / (26.417.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (100000.0.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (10.0.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number
                    }

                    "Centiliter (cl)" -> {
                        output = number / (10000.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number / (100.0.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (10.0.toDouble())
                    }

                }
            }

            "Kiloliter (kl)" -> {
                // For a target of kiloliters, 500 liters becomes 500 / 1000 = 0.5. This block
                // lists the same factors as the Cubic meter block below it, so the two target
                // units always give equal results.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number / (33814.0.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number / (10000.0.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number / (6.29.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number / (61024.0.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number / (35.315.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number / (264.0.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        // 1 milliliter gives 1 / 1e6, which Double's string form prints in
                        // scientific notation, so the label reads "Result: 1.0E-6 kl".
                        output = number / (1e+6.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number
                    }

                    "Hectoliter (hl)" -> {
                        output = number / (10.0.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (100000.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number / (1000.0.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number
                    }

                }
            }

            "Cubic meter (cc)" -> {
                // For a target of cubic meters, both Cubic meter and Kiloliter sources return the
                // input unchanged, and 1000 liters becomes 1.0.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number / (33814.0.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number / (10000.0.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number / (6.29.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number / (61024.0.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number / (35.315.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number / (264.0.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (1e+6.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number
                    }

                    "Hectoliter (hl)" -> {
                        output = number / (10.0.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (100000.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number / (1000.0.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number
                    }

                }
            }

            "Cubic foot (ft³)" -> {
                // For a target of cubic feet, 3456 cubic inches becomes 3456 / 1728 = 2.0, and 1
                // barrel becomes 5.615.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number / (958.0.toDouble())
                    }

                    "Deciliter (dl)" -> {
                        output = number / (283.0.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number * (5.615.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number / (1728.0.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number
                    }

                    "Gallon (gal)" -> {
                        output = number / (7.481.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (28317.0.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (35.315.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number * (3.531.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (2832.0.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number / (28.317.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (35.315.toDouble())
                    }

                }
            }

            "Fluid ounce (fl oz)" -> {
                // For a target of fluid ounces, 3 gallons becomes 3 × 128 = 384.0, and 1 cubic
                // inch becomes 1 / 1.805, about 0.554.
                when (binding.childBinding.tvFromUnitType.text.toString()) {
                    "Fluid ounce (fl oz)" -> {
                        output = number
                    }

                    "Deciliter (dl)" -> {
                        output = number * (3.381.toDouble())
                    }

                    "Barrel (bbl)" -> {
                        output = number * (5376.0.toDouble())
                    }

                    "Cubic inch (in³)" -> {
                        output = number / (1.805.toDouble())
                    }

                    "Cubic foot (ft³)" -> {
                        output = number * (958.0.toDouble())
                    }

                    "Gallon (gal)" -> {
                        output = number * (128.0.toDouble())
                    }

                    "Milliliter (ml)" -> {
                        output = number / (29.574.toDouble())
                    }

                    "Cubic meter (cc)" -> {
                        output = number * (33814.0.toDouble())
                    }

                    "Hectoliter (hl)" -> {
                        output = number * (3381.0.toDouble())
                    }

                    "Centiliter (cl)" -> {
                        output = number / (2.957.toDouble())
                    }

                    "Liter (l)" -> {
                        output = number * (33.814.toDouble())
                    }

                    "Kiloliter (kl)" -> {
                        output = number * (33814.0.toDouble())
                    }

                }
            }

        }
        // The substring calls apply only to the unit label, not to the joined string. For "Liter
        // (l)", substringAfter("(") gives "l)" and substringBefore(")") gives "l", so 5 deciliters
        // shows "Result: 0.5 l". The number uses Double's own formatting, with no rounding
        // applied.
        binding.childBinding.tvResult.text = "Result: $output " + binding.childBinding.tvToUnitType.text.toString()
            .substringAfter("(").substringBefore(")")
    }

    /**
     * Shows the empty-field message as a side effect and then returns whether any text is present.
     * Both calculate paths use it, but the first-load path checks isNotEmpty first, so that
     * message only appears after a Calculate tap.
     */
    fun isConversionValid(): Boolean {
        if (binding.childBinding.etInput.text.toString().isEmpty()) showMessage(getString(R.string.field_can_t_be_empty))

        return binding.childBinding.etInput.text.toString().isNotEmpty()
    }

    /**
     * Passes this screen's own destination id to popBackStackTo when the base class reports that
     * navigation was cleared.
     */
    override fun onNavigationCleared() {
        popBackStackTo(R.id.volumeConverterFragment)
    }
}
