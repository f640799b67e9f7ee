/*
 * Stores a chosen speed unit index when a dialog button is clicked, then asks the fragment to
 * refresh its unit selection. The index is read from the shared Ref.IntRef at click time, so
 * whichever code last set that ref decides the stored value.
 */
package app.converter.listeners

import android.content.DialogInterface

import com.ralsanix.converter.unit.calculator.ui.fragments.converters.SpeedConverterFragment

import kotlin.jvm.internal.Ref

import preferences.AppPreferences

class SpeedPositionSaver(
    val fragment: SpeedConverterFragment,
    val position: Ref.IntRef,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // kind 0 writes the from key and every other value writes the to key, so any nonzero kind
        // counts as the to side.
        when (kind) {
            0 -> {
                val preferences: AppPreferences = fragment.appPreferences.get()
                val editor = preferences.sharedPreferences.edit()
                editor.putInt("from_speed_position", position.element)
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // restoreUnitSelection below already reads the new index.
                editor.apply()
                fragment.restoreUnitSelection()
            }

            else -> {
                val preferences: AppPreferences = fragment.appPreferences.get()
                val editor = preferences.sharedPreferences.edit()
                editor.putInt("to_speed_position", position.element)
                editor.apply()
                fragment.restoreUnitSelection()
            }
        }
    }
}
