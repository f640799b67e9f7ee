/*
 * Converts an area value between the eleven units that convertArea knows, on a screen with a value
 * field, two unit pickers, a result line and copy and share buttons. On first load it reads the
 * unit labels from a string array, restores both chosen units from the shared preference keys
 * "from_area_position" and "to_area_position", wires the click handlers, and computes once if the
 * field already holds text. Each unit picker opens a single-choice dialog whose selection lives in
 * one Ref.IntRef shared by both of its listeners. A calculation reads the units back from the two
 * labels' text, so convertArea matches exact label strings, and the result's unit is cut from the
 * target label's parentheses.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import extensions.onClick
import kotlin.jvm.internal.Ref
import app.converter.listeners.AreaClickListener
import app.converter.listeners.UnitPairClickListener
import app.databinding.FragmentAreaConverterBinding
import sharing.ShareHelper

/**
 * All views are reached through binding.contentFragment, the nested layout inside the area
 * converter layout.
 */
class AreaConverterFragment : BaseFragment<FragmentAreaConverterBinding>(R.layout.fragment_area_converter) {

    /**
     * Unit labels from R.array.unit_area_items, indexed by the stored positions, so each stored
     * position must be within the array's size; reading it before onFirstLoad assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListType: Array<String>

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The order matters: labels are loaded, then the selections are restored from them, then the
     * handlers are wired, then one calculation may run, and the screen is logged last.
     */
    override fun onFirstLoad() {
        // Must run before restoreUnitSelections, which indexes into this array.
        mListType = resources.getStringArray(R.array.unit_area_items)
        restoreUnitSelections()
        binding.contentFragment.btnCopy.onClick {
            // Copies the whole displayed text, including the "Result: " prefix and the unit
            // suffix, not the bare number.
            val text = binding.contentFragment.tvResult.text.toString()
            // With no attached activity the clipboard step is skipped, and any exception from the
            // clipboard service is logged and swallowed rather than rethrown.
            activity?.let { applicationContext ->
                try {
                    val clipboard =
                        applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        "simple text",
                        text
                    )
                    clipboard.setPrimaryClip(clip)
                } catch (e: Exception) {
                    logError("copyClipboardData", e)
                }
            }
            showToast(getString(R.string.data_copied))
        }
        binding.contentFragment.btnShare.onClick {
            // Shares the same full display text that the copy button takes.
            ShareHelper.share(activity, binding.contentFragment.tvResult.text.toString())
        }

        binding.contentFragment.tvFromUnitType.onClick {
            // One IntRef object is handed to both the single-choice listener and the OK listener,
            // so a change either makes to element is visible to the other within this dialog.
            val checkedItem = Ref.IntRef()
            // The default of 2 is the same one restoreUnitSelections uses, so with nothing stored
            // yet the dialog preselects the item the label already shows.
            checkedItem.element = preferences.get().sharedPreferences.getInt("from_area_position", 2)
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.select_unit_type))
            builder.setSingleChoiceItems(
                mListType,
                checkedItem.element,
                UnitPairClickListener(checkedItem, 1)
            )
            // The same flag, 1, goes to both listeners. These must stay in step within this dialog.
            builder.setPositiveButton(getString(R.string.ok), AreaClickListener(this, checkedItem, 1))
            showDialogWithCancel(builder, getString(R.string.cancel), false)
        }
        binding.contentFragment.tvToUnitType.onClick {
            val checkedItem = Ref.IntRef()
            // The default of 0 matches restoreUnitSelections for the target label; both listeners
            // here get flag 0, where the source dialog passes 1.
            checkedItem.element = preferences.get().sharedPreferences.getInt("to_area_position", 0)
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.select_unit_type))
            builder.setSingleChoiceItems(
                mListType,
                checkedItem.element,
                UnitPairClickListener(checkedItem, 0)
            )
            builder.setPositiveButton(getString(R.string.ok), AreaClickListener(this, checkedItem, 0))
            showDialogWithCancel(builder, getString(R.string.cancel), false)
        }
        binding.contentFragment.btnCalculate.onClick {
            try {
                if (validateInput()) {
                    val inputFrom = binding.contentFragment.etValue
                    calculateResult(inputFrom.text.toString().toDouble())
                }
            } catch (e: Exception) {
                // The catch covers parse failures and anything thrown while computing or
                // displaying the result.
                showToast(getString(R.string.wrong_information))
            }
        }
        // This computes once on first load from whatever the field already holds. An empty field
        // is skipped, so no empty-field toast shows as the screen opens.
        try {
            // isNotEmpty is tested first, so validateInput, which would show its empty-field
            // toast, is only reached when there is text.
            if (binding.contentFragment.etValue.text.isNotEmpty() && validateInput()) {
                val inputFrom = binding.contentFragment.etValue
                calculateResult(inputFrom.text.toString().toDouble())
            }
        } catch (e: Exception) {
            showToast(getString(R.string.wrong_information))
        }
        logScreen("AREA_CONVERTER_SCREEN")
    }

    /**
     * Sets both labels from the stored positions (source default 2, target default 0) and rebuilds
     * the hint; a stored position past the array's end throws ArrayIndexOutOfBoundsException.
     */
    fun restoreUnitSelections() {
        binding.contentFragment.tvFromUnitType.text =
            mListType[preferences.get().sharedPreferences.getInt("from_area_position", 2)]
        binding.contentFragment.tvToUnitType.text =
            mListType[preferences.get().sharedPreferences.getInt("to_area_position", 0)]
        // Must come after the source label is set, because the hint reads that label's text.
        binding.contentFragment.etValue.hint =
            getString(R.string.enter_area_in) + " " + binding.contentFragment.tvFromUnitType.text
    }

    /**
     * The unit names come from the label text, not from the stored positions, so whatever the
     * labels show decides the conversion. Example: value 2 with source "Hectare (ha)" and target
     * "Square meter (m²)" gives 2 * 10000 = 20000.0, shown as "Result: 20000.0 m²".
     */
    fun calculateResult(value: Double) {
        val fromUnit = binding.contentFragment.tvFromUnitType.text.toString()
        val toUnit = binding.contentFragment.tvToUnitType.text.toString()
        // Double's default string form switches to scientific notation for large values: 1 km² to
        // cm² gives 1.0E10, shown as "Result: 1.0E10 cm²".
        val result = convertArea(value, fromUnit, toUnit)
        // substringAfter("(") then substringBefore(")") takes "m²" out of "Square meter (m²)"; a
        // label with no parentheses is kept whole, since both calls return the full string when
        // the delimiter is missing.
        binding.contentFragment.tvResult.text = "Result: $result " + "${
            binding.contentFragment.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")
        }"

    }

    /**
     * The outer when picks the target unit and the inner when picks the source; each matched pair
     * returns value multiplied or divided by its own literal factor. Example: 3 with source "Acre
     * (ac)" and target "Square foot (ft²)" returns 3 * 43560 = 130680.0. Matching is exact,
     * including the "²" character, spacing and parentheses, so a label that differs at all falls
     * through to 0.0. Each direction of a pair holds its own factor, so changing one leaves its
     * reverse as it was.
     */
    fun convertArea(value: Double, fromUnit: String, toUnit: String): Double {
        // This when is used as a statement, so any unmatched target or source simply falls out of
        // it to the final return.
        when (toUnit) {
            "Square meter (m²)" -> when (fromUnit) {
                "Square meter (m²)" -> return value
                "Square kilometer (km²)" -> return value * 1000000
                "Hectare (ha)" -> return value * 10000
                "Are (a)" -> return value * 100
                "Square centimeter (cm²)" -> return value / 10000
                "Square decimeter (dm²)" -> return value / 100
                "Square mile (mi²)" -> return value * 2589988.110336
                "Acre (ac)" -> return value * 4046.86
                "Square yard (yd²)" -> return value / 1.196
                "Square foot (ft²)" -> return value / 10.764
                "Square inch (in²)" -> return value / 1550.0
            }
            "Square kilometer (km²)" -> when (fromUnit) {
                "Square meter (m²)" -> return value / 1000000
                "Square kilometer (km²)" -> return value
                "Hectare (ha)" -> return value / 100
                "Are (a)" -> return value / 10000
                "Square centimeter (cm²)" -> return value / 10000000000
                "Square decimeter (dm²)" -> return value / 100000000
                "Square mile (mi²)" -> return value * 2.59
                "Acre (ac)" -> return value / 247
                "Square yard (yd²)" -> return value / 1196000
                "Square foot (ft²)" -> return value / 10760000
                "Square inch (in²)" -> return value / 1550000000
            }
            "Hectare (ha)" -> when (fromUnit) {
                "Square meter (m²)" -> return value / 10000
                "Square kilometer (km²)" -> return value * 100
                "Hectare (ha)" -> return value
                "Are (a)" -> return value / 100
                "Square centimeter (cm²)" -> return value / 100000000
                "Square decimeter (dm²)" -> return value / 1000000
                "Square mile (mi²)" -> return value * 259
                "Acre (ac)" -> return value / 2.471
                "Square yard (yd²)" -> return value / 11960
                "Square foot (ft²)" -> return value / 107639
                "Square inch (in²)" -> return value / 1.5500031000062E7
            }
            "Are (a)" -> when (fromUnit) {
                "Square meter (m²)" -> return value / 100
                "Square kilometer (km²)" -> return value * 10000
                "Hectare (ha)" -> return value * 100
                "Are (a)" -> return value
                "Square centimeter (cm²)" -> return value / 1000000
                "Square decimeter (dm²)" -> return value / 10000
                "Square mile (mi²)" -> return value * 25900
                "Acre (ac)" -> return value * 40.469
                "Square yard (yd²)" -> return value / 120
                "Square foot (ft²)" -> return value / 1076
                "Square inch (in²)" -> return value / 155000
            }
            "Square centimeter (cm²)" -> when (fromUnit) {
                "Square meter (m²)" -> return value * 10000
                "Square kilometer (km²)" -> return value * 10000000000
                "Hectare (ha)" -> return value * 100000000
                "Are (a)" -> return value * 1000000
                "Square centimeter (cm²)" -> return value
                "Square decimeter (dm²)" -> return value * 100
                "Square mile (mi²)" -> return value * 2.589988110336E10
                "Acre (ac)" -> return value * 40468564.224
                "Square yard (yd²)" -> return value * 8361.27
                "Square foot (ft²)" -> return value * 929.0304
                "Square inch (in²)" -> return value * 6.4516
            }
            "Square decimeter (dm²)" -> when (fromUnit) {
                "Square meter (m²)" -> return value * 100
                "Square kilometer (km²)" -> return value * 100000000
                "Hectare (ha)" -> return value * 1000000
                "Are (a)" -> return value * 10000
                "Square centimeter (cm²)" -> return value / 100
                "Square decimeter (dm²)" -> return value
                "Square mile (mi²)" -> return value * 2.589988110336E8
                "Acre (ac)" -> return value * 404686.0
                "Square yard (yd²)" -> return value * 83.613
                "Square foot (ft²)" -> return value * 9.2903
                "Square inch (in²)" -> return value / 15.5
            }
            "Square mile (mi²)" -> when (fromUnit) {
                "Square meter (m²)" -> return value / 2590000
                "Square kilometer (km²)" -> return value / 2.59
                "Hectare (ha)" -> return value / 259
                "Are (a)" -> return value / 25900
                "Square centimeter (cm²)" -> return value / 2.59E10
                "Square decimeter (dm²)" -> return value / 259000000
                "Square mile (mi²)" -> return value
                "Acre (ac)" -> return value / 640
                "Square yard (yd²)" -> return value / 3098000
                "Square foot (ft²)" -> return value / 27880000
                "Square inch (in²)" -> return value / 4014000000
            }
            "Acre (ac)" -> when (fromUnit) {
                "Square meter (m²)" -> return value / 4047
                "Square kilometer (km²)" -> return value * 247
                "Hectare (ha)" -> return value * 2.471
                "Are (a)" -> return value / 40.469
                "Square centimeter (cm²)" -> return value / 40470000
                "Square decimeter (dm²)" -> return value / 404686.0
                "Square mile (mi²)" -> return value * 640
                "Acre (ac)" -> return value
                "Square yard (yd²)" -> return value / 4840
                "Square foot (ft²)" -> return value / 43560
                "Square inch (in²)" -> return value / 6273000
            }
            "Square yard (yd²)" -> when (fromUnit) {
                "Square meter (m²)" -> return value * 1.196
                "Square kilometer (km²)" -> return value * 1196000
                "Hectare (ha)" -> return value * 11960
                "Are (a)" -> return value * 120
                "Square centimeter (cm²)" -> return value / 8361
                "Square decimeter (dm²)" -> return value / 83.613
                "Square mile (mi²)" -> return value * 3098000
                "Acre (ac)" -> return value * 4840
                "Square yard (yd²)" -> return value
                "Square foot (ft²)" -> return value / 9
                "Square inch (in²)" -> return value / 1296
            }
            "Square foot (ft²)" -> when (fromUnit) {
                "Square meter (m²)" -> return value * 10.764
                "Square kilometer (km²)" -> return value * 10760000
                "Hectare (ha)" -> return value * 107639
                "Are (a)" -> return value * 1076
                "Square centimeter (cm²)" -> return value / 929
                "Square decimeter (dm²)" -> return value / 9.29
                "Square mile (mi²)" -> return value * 27880000
                "Acre (ac)" -> return value * 43560
                "Square yard (yd²)" -> return value * 9
                "Square foot (ft²)" -> return value
                "Square inch (in²)" -> return value / 144
            }
            "Square inch (in²)" -> when (fromUnit) {
                "Square meter (m²)" -> return value * 1550
                "Square kilometer (km²)" -> return value * 1550000000
                "Hectare (ha)" -> return value * 15500000
                "Are (a)" -> return value * 155000
                "Square centimeter (cm²)" -> return value / 6.452
                "Square decimeter (dm²)" -> return value * 15.5
                "Square mile (mi²)" -> return value * 4014000000
                "Acre (ac)" -> return value * 6273000
                "Square yard (yd²)" -> return value * 1296
                "Square foot (ft²)" -> return value * 144
                "Square inch (in²)" -> return value
            }
        }
        // Unknown unit pair
        return 0.0
    }

    fun validateInput(): Boolean {
        val input = binding.contentFragment.etValue.text.toString()
        // The toast is a side effect of validation, so calling this on an empty field always shows
        // it.
        if (input.isEmpty()) {
            showToast(getString(R.string.field_can_t_be_empty))
        }
        return input.isNotEmpty()
    }

    override fun onViewReady() {
    }

    override fun onNavigationCleared() {
        popBackStackTo(R.id.areaConverterFragment)
    }


}
