/*
 * Stores a chosen temperature unit index when a dialog button is clicked, then asks the fragment
 * to restore its selected units. The index is read from the shared Ref.IntRef at click time, so
 * whichever code last set that ref decides the stored value.
 */
package app.converter.listeners

import android.content.DialogInterface

import com.ralsanix.converter.unit.calculator.ui.fragments.converters.TemperatureConverterFragment

import kotlin.jvm.internal.Ref

import preferences.AppPreferences

class TemperaturePositionSaver(
    val fragment: TemperatureConverterFragment,
    val position: Ref.IntRef,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Here kind 0 writes the to key and every other value writes the from key, the reverse of
        // the pressure and speed savers.
        when (kind) {
            0 -> {
                val preferences: AppPreferences = fragment.appPreferences.get()
                val editor = preferences.sharedPreferences.edit()
                editor.putInt("to_temperature_position", position.element)
                // apply() updates the in-memory preferences at once, so restoreSelectedUnits below
                // already reads the new index.
                editor.apply()
                fragment.restoreSelectedUnits()
            }

            else -> {
                val preferences: AppPreferences = fragment.appPreferences.get()
                val editor = preferences.sharedPreferences.edit()
                editor.putInt("from_temperature_position", position.element)
                editor.apply()
                fragment.restoreSelectedUnits()
            }
        }
    }
}
