/*
 * Saves the plan angle unit index from the shared position reference to preferences, then has the
 * fragment restore its selections.
 */
package app.converter.listeners

import android.content.DialogInterface
import androidx.core.content.edit
import com.ralsanix.converter.unit.calculator.ui.fragments.converters.PlanAngleConverterFragment
import kotlin.jvm.internal.Ref

// Handles unit selection dialog for PlanAngleConverterFragment.
// direction: 0 = to, 1 = from
class PlanAngleClickListener(
    val fragment: PlanAngleConverterFragment,
    val position: Ref.IntRef,
    val direction: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Direction 0 writes the to key; any other value, such as 1 or 3, writes the from key.
        val key = if (direction == 0) "to_plan_angle_position" else "from_plan_angle_position"
        fragment.preferences.appPreferences().sharedPreferences.edit {
            putInt(key, position.element)
        }
        fragment.restoreSelections()
    }
}
