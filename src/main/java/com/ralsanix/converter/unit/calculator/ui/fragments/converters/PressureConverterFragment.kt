/*
 * Converts a pressure value between two units picked from the unit_pressure_items string array,
 * and keeps the picks across visits in shared preferences. onFirstLoad loads the labels, lets
 * restoreUnitSelection show the stored from/to indices as text in the two unit views, and attaches
 * the handlers. The two picker dialogs save an index under "from_pressure_position" or
 * "to_pressure_position" and then call restoreUnitSelection again. Calculate checks the field with
 * isInputValid, parses it as a Double and hands it to convertValue, which reads the unit labels
 * back from those views, applies a fixed factor and writes tvResult. Copy and share both read
 * whatever tvResult shows at that moment.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import androidx.appcompat.app.AlertDialog
import app.databinding.FragmentPressureConverterBinding
import extensions.setOnSafeClick
import sharing.ShareHelper
import v4.logException
import v4.logScreenView

class PressureConverterFragment : BaseFragment<FragmentPressureConverterBinding>(R.layout.fragment_pressure_converter) {

    /**
     * Unit labels loaded in onFirstLoad. The stored preference positions are indices into this
     * array, and each entry must match a string literal in convertValue exactly, or that
     * conversion falls through to 0.0. Reading it before onFirstLoad assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListType: Array<String>

    companion object{
        const val DEFAULT_POSITION = 0
    }

    /**
     * Runs the one-time setup: load the labels, show the stored units, attach the handlers, then
     * convert any input already present. mListType has to be assigned before restoreUnitSelection
     * runs, because that method indexes into it.
     */
    override fun onFirstLoad() {
        mListType = resources.getStringArray(R.array.unit_pressure_items)
        restoreUnitSelection()
        with(binding.contentFragment) {

            // Copies the full text tvResult currently shows, prefix and unit suffix included, e.g.
            // "Result: 200000.0 pa", as a plain-text clip.
            btnCopy.setOnSafeClick {
                val hostActivity = activity
                val text = binding.contentFragment.tvResult.text.toString()
                // activity is null when the fragment is not attached, and in that case the
                // clipboard step is skipped.
                if (hostActivity != null) {
                    try {
                        // Any exception from getting the service, casting it or setting the clip
                        // is logged instead of escaping the click handler.
                        val manager = hostActivity.getSystemService("clipboard") as ClipboardManager
                        val data = ClipData.newPlainText("simple text", text)
                        manager.setPrimaryClip(data)
                    } catch (e: Exception) {
                        logException("copyClipboardData", e)
                    }
                }
                showMessage(resources.getString(R.string.data_copied))
            }
            // Shares the same tvResult text as the copy button; activity is passed as is, even
            // when it is null.
            btnShare.setOnSafeClick {
                ShareHelper.shareText(activity, binding.contentFragment.tvResult.text.toString())
            }

            tvFromUnitType.setOnSafeClick {
                // The default 1 must stay equal to the default in restoreUnitSelection, so that
                // when nothing is stored yet the dialog preselects the unit that is actually
                // shown.
                var position = preferences.manager().sharedPreferences.getInt("from_pressure_position", 1)
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(resources.getString(R.string.select_unit_type))
                // Tapping rows only changes this local copy. Cancel discards it, because only the
                // OK handler writes it to preferences.
                builder.setSingleChoiceItems(mListType, position) { _, which -> position = which }
                // apply() updates the in-memory preferences at once, so the restoreUnitSelection
                // call right after it already reads the new index and relabels the view and the
                // hint.
                builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    preferences.manager().sharedPreferences.edit().putInt("from_pressure_position", position).apply()
                    restoreUnitSelection()
                }
                showDialogWithCancel(builder, resources.getString(R.string.cancel), false)
            }

            tvToUnitType.setOnSafeClick {
                // Same flow as the source picker, but with the key "to_pressure_position" and the
                // default 0. This default also has to agree with restoreUnitSelection.
                var position = preferences.manager().sharedPreferences.getInt("to_pressure_position", 0)
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(resources.getString(R.string.select_unit_type))
                builder.setSingleChoiceItems(mListType, position) { _, which -> position = which }
                builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    preferences.manager().sharedPreferences.edit().putInt("to_pressure_position", position).apply()
                    restoreUnitSelection()
                }
                showDialogWithCancel(builder, resources.getString(R.string.cancel), false)
            }

            btnCalculate.setOnSafeClick {
                try {
                    if (isInputValid()) convertValue(binding.contentFragment.etValue.text.toString().toDouble())
                } catch (e: Exception) {
                    showMessage(resources.getString(R.string.wrong_information))
                }
            }

            // This converts whatever the field already holds on first load, so the result matches
            // the restored units. An empty field is skipped without the empty-field message.
            try {
                if (etValue.text.isNotEmpty() && isInputValid()) convertValue(etValue.text.toString().toDouble())
            } catch (e: Exception) {
                showMessage(resources.getString(R.string.wrong_information))
            }
        }
        logScreenView("PRESSURE_CONVERTER_SCREEN")
    }
    override fun onViewReady() {}
    /**
     * Reads both stored indices and shows their labels. An index outside mListType, for example
     * after the array gets shorter, throws ArrayIndexOutOfBoundsException. tvResult is not
     * recomputed here, so an earlier result stays on screen after a unit change until a new
     * conversion runs.
     */
    fun restoreUnitSelection() {
        binding.contentFragment.apply {
            val fromUnitPosition = preferences.manager().sharedPreferences.getInt("from_pressure_position", 1)
            val toUnitPosition = preferences.manager().sharedPreferences.getInt("to_pressure_position", 0)
            tvFromUnitType.text = mListType[fromUnitPosition]
            tvToUnitType.text = mListType[toUnitPosition]
            // The hint follows the source unit: the enter_pressure_in string, a space, then the
            // label now in tvFromUnitType.
            etValue.hint = "${resources.getString(R.string.enter_pressure_in)} ${tvFromUnitType.text}"
        }
    }
    override fun onNavigationCleared() {
        popBackStackTo(R.id.pressureConverterFragment)
    }
    /**
     * Picks the factor by comparing the two labels shown in the unit views, not the stored
     * indices, so renaming an array entry leads to 0.0 without any error. For example, value 2
     * from "Bar (bar)" to "Pascal (pa)" takes the Pascal branch and then the Bar case, giving 2 *
     * 100000 = 200000.0. The Double is printed without rounding, so 1 dyne/cm² to MPa, which is 1
     * / 10000000, appears as 1.0E-7.
     */
    fun convertValue(value: Double) {
        binding.contentFragment.apply {
            // The suffix is the text between the first "(" and the following ")" of the target
            // label. For labels without parentheses, such as "kN/m²" or "mmHg", substringAfter and
            // substringBefore both return the whole label, giving e.g. "Result: 5.0 mmHg".
            val resultView = tvResult
            // Both labels are read back from the views, so they hold array entries only after
            // restoreUnitSelection has run.
            val fromUnit = tvFromUnitType.text.toString()
            val toUnit = tvToUnitType.text.toString()

            // Factors are chosen by target unit first, then by source unit; unknown pairs give 0.0
            val result = when (toUnit) {
                "Pascal (pa)" -> when (fromUnit) {
                    "Pascal (pa)" -> value
                    "Bar (bar)" -> value * 100000
                    "Kilopascal (kPa)" -> value * 1000
                    "Atmosphere (atm)" -> value * 101325
                    "Torr (torr)" -> value * 133
                    "Psi (psi)" -> value * 6895
                    "Millibar (mb)" -> value * 100
                    "kN/m²" -> value * 1000
                    "kgf/cm²" -> value * 98067
                    "Hectopascal (hPa)" -> value * 100
                    "dyne/cm²" -> value / 10
                    "Megapascal (MPa)" -> value * 1000000
                    "inchHg" -> value * 3386
                    "mmHg" -> value * 133
                    else -> 0.0
                }


                "Bar (bar)" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 100000
                    "Bar (bar)" -> value
                    "Kilopascal (kPa)" -> value / 100
                    "Atmosphere (atm)" -> value * 1.013
                    "Torr (torr)" -> value / 750
                    "Psi (psi)" -> value / 14.504
                    "Millibar (mb)" -> value / 1000
                    "kN/m²" -> value / 100
                    "kgf/cm²" -> value / 1.02
                    "Hectopascal (hPa)" -> value / 1000
                    "dyne/cm²" -> value / 1000000
                    "Megapascal (MPa)" -> value * 10
                    "inchHg" -> value / 29.53
                    "mmHg" -> value / 750
                    else -> 0.0
                }


                "Kilopascal (kPa)" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 1000
                    "Bar (bar)" -> value * 100
                    "Kilopascal (kPa)" -> value
                    "Atmosphere (atm)" -> value * 101
                    "Torr (torr)" -> value / 7.501
                    "Psi (psi)" -> value * 6.895
                    "Millibar (mb)" -> value / 10
                    "kN/m²" -> value / 1
                    "kgf/cm²" -> value * 98.066
                    "Hectopascal (hPa)" -> value / 10
                    "dyne/cm²" -> value / 10000
                    "Megapascal (MPa)" -> value * 1000
                    "inchHg" -> value * 3.386
                    "mmHg" -> value / 7.501
                    else -> 0.0
                }


                "Atmosphere (atm)" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 101325
                    "Bar (bar)" -> value / 1.013
                    "Kilopascal (kPa)" -> value / 101
                    "Atmosphere (atm)" -> value
                    "Torr (torr)" -> value / 760
                    "Psi (psi)" -> value / 14.696
                    "Millibar (mb)" -> value / 1013
                    "kN/m²" -> value / 101
                    "kgf/cm²" -> value / 1.033
                    "Hectopascal (hPa)" -> value / 1013
                    "dyne/cm²" -> value / 1013000
                    "Megapascal (MPa)" -> value * 9.869
                    "inchHg" -> value / 29.921
                    "mmHg" -> value / 760
                    else -> 0.0
                }


                "Torr (torr)" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 133
                    "Bar (bar)" -> value * 750
                    "Kilopascal (kPa)" -> value * 7.501
                    "Atmosphere (atm)" -> value * 760
                    "Torr (torr)" -> value
                    "Psi (psi)" -> value * 51.715
                    "Millibar (mb)" -> value / 1.333
                    "kN/m²" -> value * 7.501
                    "kgf/cm²" -> value * 735.559
                    "Hectopascal (hPa)" -> value / 1.333
                    "dyne/cm²" -> value / 1333
                    "Megapascal (MPa)" -> value * 7501
                    "inchHg" -> value * 25.4
                    "mmHg" -> value
                    else -> 0.0
                }


                "Psi (psi)" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 6895
                    "Bar (bar)" -> value * 14.504
                    "Kilopascal (kPa)" -> value / 6.895
                    "Atmosphere (atm)" -> value * 14.696
                    "Torr (torr)" -> value / 51.715
                    "Psi (psi)" -> value
                    "Millibar (mb)" -> value / 68.948
                    "kN/m²" -> value / 6.895
                    "kgf/cm²" -> value * 14.223
                    "Hectopascal (hPa)" -> value / 68.948
                    "dyne/cm²" -> value / 68948
                    "Megapascal (MPa)" -> value * 145
                    "inchHg" -> value / 2.036
                    "mmHg" -> value / 51.715
                    else -> 0.0
                }


                "Millibar (mb)" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 100
                    "Bar (bar)" -> value * 1000
                    "Kilopascal (kPa)" -> value * 10
                    "Atmosphere (atm)" -> value * 1013
                    "Torr (torr)" -> value * 1.333
                    "Psi (psi)" -> value * 68.948
                    "Millibar (mb)" -> value
                    "kN/m²" -> value * 10
                    "kgf/cm²" -> value * 981
                    "Hectopascal (hPa)" -> value * 1
                    "dyne/cm²" -> value / 1000
                    "Megapascal (MPa)" -> value * 10000
                    "inchHg" -> value * 33.864
                    "mmHg" -> value * 1.333
                    else -> 0.0
                }


                "kN/m²" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 1000
                    "Bar (bar)" -> value * 100
                    "Kilopascal (kPa)" -> value
                    "Atmosphere (atm)" -> value * 101
                    "Torr (torr)" -> value / 7.501
                    "Psi (psi)" -> value * 6.895
                    "Millibar (mb)" -> value / 10
                    "kN/m²" -> value
                    "kgf/cm²" -> value * 98.066
                    "Hectopascal (hPa)" -> value / 10
                    "dyne/cm²" -> value / 10000
                    "Megapascal (MPa)" -> value * 1000
                    "inchHg" -> value * 3.386
                    "mmHg" -> value / 7.501
                    else -> 0.0
                }


                "kgf/cm²" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 98067
                    "Bar (bar)" -> value * 1.02
                    "Kilopascal (kPa)" -> value / 98.066
                    "Atmosphere (atm)" -> value * 1.033
                    "Torr (torr)" -> value / 736
                    "Psi (psi)" -> value / 14.223
                    "Millibar (mb)" -> value / 981
                    "kN/m²" -> value / 98.066
                    "kgf/cm²" -> value
                    "Hectopascal (hPa)" -> value / 981
                    "dyne/cm²" -> value / 980665
                    "Megapascal (MPa)" -> value * 10.1972
                    "inchHg" -> value / 28.959
                    "mmHg" -> value / 736
                    else -> 0.0
                }
                "Hectopascal (hPa)" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 100
                    "Bar (bar)" -> value * 1000
                    "Kilopascal (kPa)" -> value * 10
                    "Atmosphere (atm)" -> value * 1013
                    "Torr (torr)" -> value * 1.333
                    "Psi (psi)" -> value * 68.948
                    "Millibar (mb)" -> value / 1.0
                    "kN/m²" -> value * 10
                    "kgf/cm²" -> value * 981
                    "Hectopascal (hPa)" -> value
                    "dyne/cm²" -> value / 1000
                    "Megapascal (MPa)" -> value * 10000
                    "inchHg" -> value * 33.864
                    "mmHg" -> value * 1.333
                    else -> 0.0
                }

                "dyne/cm²" -> when (fromUnit) {
                    "Pascal (pa)" -> value * 10
                    "Bar (bar)" -> value * 1000000
                    "Kilopascal (kPa)" -> value * 10000
                    "Atmosphere (atm)" -> value * 1013000
                    "Torr (torr)" -> value * 1333
                    "Psi (psi)" -> value * 68948
                    "Millibar (mb)" -> value * 1000
                    "kN/m²" -> value * 10000
                    "kgf/cm²" -> value * 980665
                    "Hectopascal (hPa)" -> value * 1000
                    "dyne/cm²" -> value
                    "Megapascal (MPa)" -> value * 10000000
                    "inchHg" -> value * 33864
                    "mmHg" -> value * 1333
                    else -> 0.0
                }

                "Megapascal (MPa)" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 1000000
                    "Bar (bar)" -> value / 10
                    "Kilopascal (kPa)" -> value / 1000
                    "Atmosphere (atm)" -> value / 9.869
                    "Torr (torr)" -> value / 7501
                    "Psi (psi)" -> value / 145
                    "Millibar (mb)" -> value / 10000
                    "kN/m²" -> value / 1000
                    "kgf/cm²" -> value / 10.197
                    "Hectopascal (hPa)" -> value / 10000
                    "dyne/cm²" -> value / 10000000
                    "Megapascal (MPa)" -> value
                    "inchHg" -> value / 295
                    "mmHg" -> value / 7501
                    else -> 0.0
                }

                "inchHg" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 3386
                    "Bar (bar)" -> value * 29.53
                    "Kilopascal (kPa)" -> value / 3.386
                    "Atmosphere (atm)" -> value * 29.921
                    "Torr (torr)" -> value / 25.4
                    "Psi (psi)" -> value * 2.036
                    "Millibar (mb)" -> value / 33.864
                    "kN/m²" -> value / 3.386
                    "kgf/cm²" -> value * 28.959
                    "Hectopascal (hPa)" -> value / 33.864
                    "dyne/cm²" -> value / 33864
                    "Megapascal (MPa)" -> value * 295
                    "inchHg" -> value
                    "mmHg" -> value / 25.4
                    else -> 0.0
                }

                "mmHg" -> when (fromUnit) {
                    "Pascal (pa)" -> value / 133
                    "Bar (bar)" -> value * 750.06
                    "Kilopascal (kPa)" -> value * 7.501
                    "Atmosphere (atm)" -> value * 760
                    "Torr (torr)" -> value / 1
                    "Psi (psi)" -> value * 51.715
                    "Millibar (mb)" -> value * 0.750
                    "kN/m²" -> value * 7.501
                    "kgf/cm²" -> value * 736
                    "Hectopascal (hPa)" -> value / 1.333
                    "dyne/cm²" -> value / 1333
                    "Megapascal (MPa)" -> value * 7501
                    "inchHg" -> value * 25.4
                    "mmHg" -> value
                    else -> 0.0
                }
                else -> 0.0
            }

            // Shows the abbreviation in parentheses of the target unit, e.g. "pa"
            resultView.text = "Result: $result ${binding.contentFragment.tvToUnitType.text.toString().substringAfter("(").substringBefore(")")}"
        }
    }
    fun isInputValid(): Boolean {
        val angleStr = binding.contentFragment.etValue.text.toString()
        if (angleStr.isEmpty()) {
            // The message is shown as a side effect, so a caller that must stay silent on empty
            // input has to test emptiness itself first, as the first-load conversion does.
            showMessage(resources.getString(R.string.field_can_t_be_empty))
        }
        return angleStr.isNotEmpty()
    }
}
