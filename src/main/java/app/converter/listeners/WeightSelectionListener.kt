/*
 * Copies the index of the tapped dialog item into a shared Ref.IntRef, so a later click handler
 * can read the current choice.
 */
package app.converter.listeners

import android.content.DialogInterface

import kotlin.jvm.internal.Ref

class WeightSelectionListener(
    val position: Ref.IntRef,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Both branches store which, so kind has no effect on the result.
        when (kind) {
            0 -> position.element = which
            else -> position.element = which
        }
    }
}
