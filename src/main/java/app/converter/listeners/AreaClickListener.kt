/*
 * Saves the area unit index from the shared position reference to preferences, then has the
 * fragment restore its unit selections.
 */
package app.converter.listeners

import android.content.DialogInterface
import androidx.core.content.edit
import com.ralsanix.converter.unit.calculator.ui.fragments.converters.AreaConverterFragment
import kotlin.jvm.internal.Ref

// Handles unit selection dialog for AreaConverterFragment.
// direction: 0 = to_area, 1 = from_area
class AreaClickListener(
    val fragment: AreaConverterFragment,
    val position: Ref.IntRef,
    val direction: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any direction other than 0, such as 2, picks the from key; the dialog's which argument
        // is never read.
        val key = if (direction == 0) "to_area_position" else "from_area_position"
        fragment.preferences.appPreferences().sharedPreferences.edit {
            putInt(key, position.element)
        }
        fragment.restoreUnitSelections()
    }
}
