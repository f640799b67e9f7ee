/*
 * Six extensions and one object method, each a one-line pass of the same view and action to
 * viewutils.ViewClickHelper.setOnClick.
 */
package extensions

import android.view.View

// The converters' names for a plain click listener; all go through viewutils.ViewClickHelper.
fun View.onClick(action: () -> Unit) = viewutils.ViewClickHelper.setOnClick(this, action)
fun View.setOnClick(action: () -> Unit) = viewutils.ViewClickHelper.setOnClick(this, action)
fun View.setClickListener(action: () -> Unit) = viewutils.ViewClickHelper.setOnClick(this, action)
fun View.clickSafe(action: () -> Unit) = viewutils.ViewClickHelper.setOnClick(this, action)
fun View.setSafeClick(action: () -> Unit) = viewutils.ViewClickHelper.setOnClick(this, action)
fun View.setOnSafeClick(action: () -> Unit) = viewutils.ViewClickHelper.setOnClick(this, action)

/**
 * Shares its simple name with viewutils.ViewClickHelper, so the import or full name decides which
 * one a caller gets.
 */
object ViewClickHelper {
    fun setSafeOnClickListener(view: View, action: () -> Unit) = viewutils.ViewClickHelper.setOnClick(view, action)
}
