/*
 * Saves the data transfer unit index from the shared position reference to preferences, then has
 * the fragment reset its initial unit types.
 */
package app.converter.listeners

import android.content.DialogInterface
import androidx.core.content.edit
import com.ralsanix.converter.unit.calculator.ui.fragments.converters.DataTransferConverterFragment
import kotlin.jvm.internal.Ref

// Handles unit selection dialog for DataTransferConverterFragment.
// direction: 0 = from, 1 = to
class DataTransferClickListener(
    val fragment: DataTransferConverterFragment,
    val position: Ref.IntRef,
    val direction: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val key = if (direction == 0) "from_data_transfer_position" else "to_data_transfer_position"
        // Stores position.element, not which; edit applies, so memory holds the new value before
        // setInitialUnitTypes runs.
        fragment.preferences.appPreferences().sharedPreferences.edit {
            putInt(key, position.element)
        }
        fragment.setInitialUnitTypes()
    }
}
