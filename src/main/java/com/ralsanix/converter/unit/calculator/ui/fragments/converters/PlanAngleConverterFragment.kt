package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.FragmentPlanAngleConverterBinding
import extensions.setSafeClick
import kotlin.math.PI
import sharing.ShareHelper
import v4.logError
import v4.trackScreen

class PlanAngleConverterFragment :
    BaseFragment<FragmentPlanAngleConverterBinding>(R.layout.fragment_plan_angle_converter) {
    companion object {
        const val baseIndex: Int = 0
    }

    /**
     * Unit labels from the resource array, set in onFirstLoad; both dialogs and restoreSelections
     * index into it by saved position, and convertValue only recognises labels that equal its
     * hard-coded names.
     */
    lateinit var mListType: Array<String>
    override fun onNavigationCleared() {
        // Pops the back stack to this fragment's own destination.
        popBackStackTo(R.id.planAngleConverterFragment)
    }

    override fun onViewReady() {
    }

    override fun onFirstLoad() {
        // Must run before restoreSelections, which indexes into this array and would otherwise hit
        // an uninitialised lateinit property.
        mListType = resources.getStringArray(R.array.unit_plan_angle_items)
        restoreSelections()
        binding!!.contentFragment.btnCopy.setSafeClick {
            val currentActivity = activity
            // The text is read before the activity check, and the copied-message at the end is
            // shown even when the activity is null or copying threw.
            val text = binding!!.contentFragment.tvResult.text.toString()
            if (currentActivity != null) {
                try {
                    val clipboardManager =
                        currentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(
                        "simple text",
                        text
                    )
                    clipboardManager.setPrimaryClip(clipData)
                } catch (e: Exception) {
                    logError("copyClipboardData", e)
                }
            }
            showMessage(resources.getString(R.string.data_copied))
        }

        binding!!.contentFragment.btnShare.setSafeClick {
            ShareHelper.shareText(
                activity,
                binding!!.contentFragment.tvResult.text.toString()
            )
        }

        binding!!.contentFragment.tvFromUnitType.setSafeClick {
            // The default of 2 matches the one in restoreSelections, so the preselected row agrees
            // with the label when nothing has been saved.
            var chooseUnit: Int =
                preferences.get().sharedPreferences.getInt("from_plan_angle_position", 2)

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_unit_type))
            builder.setSingleChoiceItems(
                mListType,
                chooseUnit
            ) { _, which ->
                chooseUnit = which
            }
            builder.setPositiveButton(
                resources.getString(R.string.ok)
            ) { _, _ ->
                binding!!.contentFragment.tvFromUnitType.text = mListType[chooseUnit]
                try {
                    if (validateInput()) {
                        convertValue(binding!!.contentFragment.etValue.text.toString().toDouble())
                    }
                } catch (e: Exception) {
                    showMessage(resources.getString(R.string.wrong_information))
                }
                preferences.get().sharedPreferences.edit()
                    .putInt("from_plan_angle_position", chooseUnit)
                    .apply()
                // Only the source picker refreshes the input hint, since the hint names the source
                // unit.
                binding!!.contentFragment.etValue.hint =
                    resources.getString(R.string.enter_plan_angle_in) + " " + binding!!.contentFragment.tvFromUnitType.text
            }
            builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // With cancelling disabled, the dialog closes only through OK or Cancel.
            builder.setCancelable(false)
            builder.show()
        }
        binding!!.contentFragment.tvToUnitType.setSafeClick {
            var chooseUnit: Int =
                preferences.get().sharedPreferences.getInt("to_plan_angle_position", 0)

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resources.getString(R.string.select_unit_type))
            builder.setSingleChoiceItems(
                mListType,
                chooseUnit
            ) { _, which ->
                chooseUnit = which
            }
            builder.setPositiveButton(
                resources.getString(R.string.ok)
            ) { _, _ ->
                binding!!.contentFragment.tvToUnitType.text = mListType[chooseUnit]
                try {
                    if (validateInput()) {
                        convertValue(binding!!.contentFragment.etValue.text.toString().toDouble())
                    }
                } catch (e: Exception) {
                    showMessage(resources.getString(R.string.wrong_information))
                }
                preferences.get().sharedPreferences.edit()
                    .putInt("to_plan_angle_position", chooseUnit)
                    .apply()
            }
            builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setCancelable(false)
            builder.show()
        }
        // Same validate-then-parse path as the pickers, so an empty field shows the empty message
        // and unparsable text shows the wrong-information message.
        binding!!.contentFragment.btnCalculate.setSafeClick {
            try {
                if (validateInput()) {
                    convertValue(binding!!.contentFragment.etValue.text.toString().toDouble())
                }
            } catch (e: Exception) {
                showMessage(resources.getString(R.string.wrong_information))
            }

        }
        // Converts whatever the field holds when the screen first loads; an empty field is
        // skipped without the empty-field message.
        try {
            if (binding!!.contentFragment.etValue.text.isNotEmpty() && validateInput()) {
                convertValue(binding!!.contentFragment.etValue.text.toString().toDouble())
            }
        } catch (e: Exception) {
            showMessage(resources.getString(R.string.wrong_information))
        }
        trackScreen("PLAN_ANGLE_CONVERTER_SCREEN")
    }

    /**
     * Reads the two saved positions (defaults 2 and 0) into the labels; a saved position must be a
     * valid index into mListType, and the hint is built from the source label just set.
     */
    fun restoreSelections() {
        binding!!.contentFragment.tvFromUnitType.text =
            mListType[preferences.get().sharedPreferences.getInt("from_plan_angle_position", 2)]
        binding!!.contentFragment.tvToUnitType.text =
            mListType[preferences.get().sharedPreferences.getInt("to_plan_angle_position", 0)]
        binding!!.contentFragment.etValue.hint =
            resources.getString(R.string.enter_plan_angle_in) + " " + binding!!.contentFragment.tvFromUnitType.text
    }

    // Converts the value from the selected source unit to the selected target unit and shows it.
    fun convertValue(value: Double) {
        // The unit comes from the visible label text, not from a saved position, so any label
        // outside the six literal names below gives a result of 0.0.
        val from: String = binding!!.contentFragment.tvFromUnitType.text.toString()
        val to: String = binding!!.contentFragment.tvToUnitType.text.toString()
        // The outer branch is the target and the inner branch the source; for example, from Degree
        // to Radian, 180 × 0.017453292519943295 ≈ 3.14159, and from Degree to Gradian, 90 × 10 / 9
        // = 100.
        val result: Double = when (to) {
            "Miliradian (mrad)" -> when (from) {
                "Miliradian (mrad)" -> value
                "Gradian (gra)" -> value * 15.707963267948964
                "Second of arc (sec arc)" -> value * 0.0048481368110953596
                "Degree (deg)" -> value * 17.453292519943293
                "Minute of arc (min arc)" -> value * 0.29088820866572157
                "Radian (rad)" -> value * 1000
                else -> 0.0
            }

            "Gradian (gra)" -> when (from) {
                "Miliradian (mrad)" -> value * 0.06366197723675814
                "Gradian (gra)" -> value
                "Second of arc (sec arc)" -> value / 3240
                "Degree (deg)" -> value * 10 / 9
                "Minute of arc (min arc)" -> value / 54
                "Radian (rad)" -> value * 200 / PI
                else -> 0.0
            }

            "Second of arc (sec arc)" -> when (from) {
                "Miliradian (mrad)" -> value * 206.26480624709637
                "Gradian (gra)" -> value * 3240
                "Second of arc (sec arc)" -> value
                "Degree (deg)" -> value * 3600
                "Minute of arc (min arc)" -> value * 60
                "Radian (rad)" -> value * 206264.80624709636
                else -> 0.0
            }

            "Degree (deg)" -> when (from) {
                "Miliradian (mrad)" -> value * 0.057295779513082325
                "Gradian (gra)" -> value * 0.9
                "Second of arc (sec arc)" -> value / 3600
                "Degree (deg)" -> value
                "Minute of arc (min arc)" -> value / 60
                "Radian (rad)" -> value * 57.29577951308232
                else -> 0.0
            }

            "Minute of arc (min arc)" -> when (from) {
                "Miliradian (mrad)" -> value * 3.4377467707849396
                "Gradian (gra)" -> value * 54
                "Second of arc (sec arc)" -> value / 60
                "Degree (deg)" -> value * 60
                "Minute of arc (min arc)" -> value
                "Radian (rad)" -> value * 3437.7467707849396
                else -> 0.0
            }

            "Radian (rad)" -> when (from) {
                "Miliradian (mrad)" -> value / 1000
                "Gradian (gra)" -> value * 0.015707963267948967
                "Second of arc (sec arc)" -> value * 4.84813681109536e-6
                "Degree (deg)" -> value * 0.017453292519943295
                "Minute of arc (min arc)" -> value * 0.0002908882086657216
                "Radian (rad)" -> value
                else -> 0.0
            }

            else -> 0.0
        }
        // The abbreviation is the text between the parentheses of the target label, so "Gradian
        // (gra)" gives "gra" and the line reads "Result: 100.0 gra"; the number uses Double's
        // default string form.
        binding!!.contentFragment.tvResult.text =
            "Result: " + result + " " + binding!!.contentFragment.tvToUnitType.text.toString()
                .substringAfter("(")
                .substringBefore(")")
    }

    /**
     * Only rejects an empty field, showing the empty message; text that is present but not numeric
     * passes here and fails later when the caller parses it.
     */
    fun validateInput(): Boolean {
        val inputVal = binding!!.contentFragment.etValue.text.toString()
        if (inputVal.isEmpty()) {
            showMessage(resources.getString(R.string.field_can_t_be_empty))
        }
        return inputVal.isNotEmpty()
    }

}
