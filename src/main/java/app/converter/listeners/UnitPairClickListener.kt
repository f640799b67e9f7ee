package app.converter.listeners

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

// Generic listener for unit-type selection dialogs.
// Every pair index stores the chosen item the same way.
class UnitPairClickListener(
    val position: Ref.IntRef,
    val pairIndex: Int // two values per converter fragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only records the tapped item; nothing is saved and no labels refresh here.
        position.element = which
    }
}

typealias UnitSelectionListener = UnitPairClickListener
