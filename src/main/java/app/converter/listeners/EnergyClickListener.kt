/*
 * Saves the energy unit index from the shared position reference to preferences, then has the
 * fragment restore its unit selections.
 */
package app.converter.listeners

import android.content.DialogInterface
import androidx.core.content.edit
import com.ralsanix.converter.unit.calculator.ui.fragments.converters.EnergyConverterFragment
import kotlin.jvm.internal.Ref

// Handles unit selection dialog for EnergyConverterFragment.
// direction: 0 = to, 1 = from
class EnergyClickListener(
    val fragment: EnergyConverterFragment,
    val position: Ref.IntRef,
    val direction: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val key = if (direction == 0) "to_energy_position" else "from_energy_position"
        // Writes position.element rather than which; edit applies, so the in-memory value changes
        // before the refresh call.
        fragment.preferences.appPreferences().sharedPreferences.edit {
            putInt(key, position.element)
        }
        fragment.restoreUnitSelections()
    }
}
