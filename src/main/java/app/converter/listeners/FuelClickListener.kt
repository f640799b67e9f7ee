/*
 * Saves the fuel unit index from the shared position reference to preferences, then has the
 * fragment update its labels.
 */
package app.converter.listeners

import android.content.DialogInterface
import androidx.core.content.edit
import com.ralsanix.converter.unit.calculator.ui.fragments.converters.FuelConverterFragment
import kotlin.jvm.internal.Ref

// Handles unit selection dialog for FuelConverterFragment.
// direction: 0 = to_unit, 1 = from_unit
class FuelClickListener(
    val fragment: FuelConverterFragment,
    val position: Ref.IntRef,
    val direction: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Direction 0 writes the to key; 1 or any other value, say -1, writes the from key. which
        // is unused.
        val key = if (direction == 0) "to_fuel_position" else "from_fuel_position"
        fragment.preferences.appPreferences().sharedPreferences.edit {
            putInt(key, position.element)
        }
        fragment.updateLabels()
    }
}
