/*
 * Wraps a Kotlin lambda as the view's click listener, replacing any listener set earlier.
 */
package viewutils

import android.view.View

object ViewClickHelper {
    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
