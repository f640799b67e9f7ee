/*
 * Converts a typed time value between two units picked from the unit_time_items string array, and
 * keeps the chosen indices in shared preferences under "from_time_position" and
 * "to_time_position". onFirstLoad loads the array and sets the labels from the stored indices. It
 * then wires the copy, share, unit-picker and calculate buttons, and converts any text already in
 * the input. convertValue reads the unit label texts back and matches them against fixed English
 * label strings, so conversion depends on those exact labels. Input problems surface either as the
 * empty-field message or as exceptions that the callers catch.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import androidx.appcompat.app.AlertDialog
import app.databinding.FragmentTimeConverterBinding
import extensions.setClickListener
import kotlin.jvm.internal.Ref
import app.converter.listeners.TimePositionSaver
import app.converter.listeners.UnitPairClickListener
import sharing.shareText
import v4.logException
import v4.logScreen

class TimeConverterFragment : BaseFragment<FragmentTimeConverterBinding>(R.layout.fragment_time_converter) {
    lateinit var mListType: Array<String>

    override fun onViewReady() {}

    override fun onNavigationCleared() {
        // Passes this fragment's own destination id to popBackStackTo.
        popBackStackTo(R.id.timeConverterFragment)
    }

    override fun onFirstLoad() {
        // mListType must be filled before updateLabels runs, because updateLabels indexes it with
        // the stored positions.
        mListType = resources.getStringArray(R.array.unit_time_items)
        updateLabels()

        val layoutBase = binding!!.childBinding

        // The result text is read at click time, so it copies whatever convertValue last wrote.
        // showMessage sits outside both the null check and the try, so it runs on every click.
        layoutBase.btnCopy.setClickListener {
            val currentActivity = activity
            val text = binding!!.childBinding.tvResult.text.toString()
            if (currentActivity != null) {
                try {
                    val manager = currentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val data = ClipData.newPlainText("simple text", text)
                    manager.setPrimaryClip(data)
                } catch (e: Exception) {
                    logException("copyClipboardData", e)
                }
            }
            showMessage(getString(R.string.data_copied))
        }

        layoutBase.btnShare.setClickListener {
            activity.shareText(binding!!.childBinding.tvResult.text.toString())
        }

        layoutBase.tvFromUnitType.setClickListener {
            // The pending choice lives in an IntRef seeded from the stored index (default 1). The
            // same object is handed to both the list listener and the OK listener, so a change
            // made through one is visible to the other.
            val selectedTimeUnit = Ref.IntRef()
            selectedTimeUnit.element = sharedPrefs.sharedPrefs.getInt("from_time_position", 1)
            val builder = AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.select_unit_type))
                setSingleChoiceItems(mListType, selectedTimeUnit.element, UnitPairClickListener(selectedTimeUnit, 27))
                setPositiveButton(getString(R.string.ok), TimePositionSaver(this@TimeConverterFragment, selectedTimeUnit, 1))
            }
            showDialogWithCancel(builder, getString(R.string.cancel), false)
        }

        layoutBase.tvToUnitType.setClickListener {
            val selectedTimeUnit = Ref.IntRef()
            // The default here is 0, and the from dialog's default is 1. Both must match the
            // defaults in updateLabels, or the preselected item and the label can disagree before
            // anything has been saved.
            selectedTimeUnit.element = sharedPrefs.sharedPrefs.getInt("to_time_position", 0)
            val builder = AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.select_unit_type))
                setSingleChoiceItems(mListType, selectedTimeUnit.element, UnitPairClickListener(selectedTimeUnit, 26))
                setPositiveButton(getString(R.string.ok), TimePositionSaver(this@TimeConverterFragment, selectedTimeUnit, 0))
            }
            showDialogWithCancel(builder, getString(R.string.cancel), false)
        }

        layoutBase.btnCalculate.setClickListener {
            try {
                if (isInputValid()) {
                    convertValue(binding!!.childBinding.etInput.text.toString().toDouble())
                }
            } catch (e: Exception) {
                showMessage(getString(R.string.wrong_information))
            }
        }
        // Converts whatever is already in the field on first load; an empty field is skipped
        // without the empty-field message.
        try {
            if (binding!!.childBinding.etInput.text.isNotEmpty() && isInputValid()) {
                convertValue(binding!!.childBinding.etInput.text.toString().toDouble())
            }
        } catch (e: Exception) {
            showMessage(getString(R.string.wrong_information))
        }

        logScreen("TIME_CONVERTER_SCREEN")
    }

    /**
     * Refreshes both unit labels and the input hint from the stored indices. A stored index
     * outside mListType would throw here.
     */
    fun updateLabels(){
        val baseBinding = binding!!.childBinding
        baseBinding.tvFromUnitType.text = mListType[sharedPrefs.sharedPrefs.getInt("from_time_position", 1)]
        baseBinding.tvToUnitType.text = mListType[sharedPrefs.sharedPrefs.getInt("to_time_position", 0)]
        // The hint is built from the from label just assigned above, so this line must stay after
        // it.
        baseBinding.etInput.hint = getString(R.string.enter_time_in) + " " + baseBinding.tvFromUnitType.text
    }

    // Converts the value from the selected source unit into the selected target unit.
    fun convertValue(value: Double) {
        // The outer when picks the target unit and the inner one the source, each by label text.
        // Every factor multiplies source units into target units, and any unmatched label gives
        // 0.0. For example, 2 from "Hour (h)" to "Minute (m)" gives 2 * 60 = 120.0, shown as
        // "Result: 120.0 m". A year counts as 365 days and a month as 730 hours (2628000 s); the
        // day and week rows use the rounded 30.417 and 4.345.
        binding!!.childBinding.tvResult.text = "Result: " + when (binding!!.childBinding.tvToUnitType.text.toString()) {
            "Second (s)" -> when (binding!!.childBinding.tvFromUnitType.text.toString()) {
                "Second (s)" -> value
                "Millisecond (ms)" -> value / 1000
                "Minute (m)" -> value * 60
                "Hour (h)" -> value * 3600
                "Day" -> value * 86400
                "Week" -> value * 604800
                "Year" -> value * 31536000
                "Month" -> value * 2628000
                else -> 0.0
            }

            "Millisecond (ms)" -> when (binding!!.childBinding.tvFromUnitType.text.toString()) {
                "Second (s)" -> value * 1000
                "Millisecond (ms)" -> value
                "Minute (m)" -> value * 60000
                "Hour (h)" -> value * 3600000
                "Day" -> value * 86400000
                "Week" -> value * 604800000
                "Year" -> value * 31536000000
                "Month" -> value * 2628000000
                else -> 0.0
            }

            "Minute (m)" -> when (binding!!.childBinding.tvFromUnitType.text.toString()) {
                "Second (s)" -> value / 60
                "Millisecond (ms)" -> value / 60000
                "Minute (m)" -> value
                "Hour (h)" -> value * 60
                "Day" -> value * 1440
                "Week" -> value * 10080
                "Year" -> value * 525600
                "Month" -> value * 43800
                else -> 0.0
            }

            "Hour (h)" -> when (binding!!.childBinding.tvFromUnitType.text.toString()) {
                "Second (s)" -> value / 3600
                "Millisecond (ms)" -> value / 3600000
                "Minute (m)" -> value / 60
                "Hour (h)" -> value
                "Day" -> value * 24
                "Week" -> value * 168
                "Year" -> value * 8760
                "Month" -> value * 730
                else -> 0.0
            }

            "Day" -> when (binding!!.childBinding.tvFromUnitType.text.toString()) {
                "Second (s)" -> value / 86400
                "Millisecond (ms)" -> value / 86400000
                "Minute (m)" -> value / 1440
                "Hour (h)" -> value / 24
                "Day" -> value
                "Week" -> value * 7
                "Year" -> value * 365
                "Month" -> value * 30.417
                else -> 0.0
            }

            "Week" -> when (binding!!.childBinding.tvFromUnitType.text.toString()) {
                "Second (s)" -> value / 604800
                "Millisecond (ms)" -> value / 604800000
                "Minute (m)" -> value / 10080
                "Hour (h)" -> value / 168
                "Day" -> value / 7
                "Week" -> value
                "Year" -> value * 52.143
                "Month" -> value * 4.345
                else -> 0.0
            }

            "Year" -> when (binding!!.childBinding.tvFromUnitType.text.toString()) {
                "Second (s)" -> value / 31536000
                "Millisecond (ms)" -> value / 31536000000
                "Minute (m)" -> value / 525600
                "Hour (h)" -> value / 8760
                "Day" -> value / 365
                "Week" -> value / 52.143
                "Year" -> value
                "Month" -> value / 12
                else -> 0.0
            }

            "Month" -> when (binding!!.childBinding.tvFromUnitType.text.toString()) {
                "Second (s)" -> value / 2628000
                "Millisecond (ms)" -> value / 2628000000
                "Minute (m)" -> value / 43800
                "Hour (h)" -> value / 730
                "Day" -> value / 30.417
                "Week" -> value / 4.345
                "Year" -> value * 12
                "Month" -> value
                else -> 0.0
            }

            else -> 0.0
        } + " " + (binding!!.childBinding.tvToUnitType.text.toString()).substringAfter("(")
            .substringBefore(")")
    }

    /**
     * Shows the empty-field message as a side effect and returns false only for an empty string.
     * Numeric parsing is left to the callers.
     */
    fun isInputValid(): Boolean {
        val value = binding!!.childBinding.etInput.text.toString()
        if (value.isEmpty()) {
            showMessage(getString(R.string.field_can_t_be_empty))
        }
        return value.isNotEmpty()
    }
}
