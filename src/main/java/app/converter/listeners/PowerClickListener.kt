/*
 * Saves the power unit index from the shared position reference to preferences, then has the
 * fragment update its unit labels.
 */
package app.converter.listeners

import android.content.DialogInterface
import androidx.core.content.edit
import com.ralsanix.converter.unit.calculator.ui.fragments.converters.PowerConverterFragment
import kotlin.jvm.internal.Ref

// Handles unit selection dialog for PowerConverterFragment.
// direction: 0 = from_unit, 1 = to_unit
class PowerClickListener(
    val fragment: PowerConverterFragment,
    val position: Ref.IntRef,
    val direction: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val key = if (direction == 0) "from_power_position" else "to_power_position"
        fragment.preferences.appPreferences().sharedPreferences.edit {
            // Stores position.element, not which; edit applies, so memory already holds it before
            // updateUnitLabels runs.
            putInt(key, position.element)
        }
        fragment.updateUnitLabels()
    }
}
