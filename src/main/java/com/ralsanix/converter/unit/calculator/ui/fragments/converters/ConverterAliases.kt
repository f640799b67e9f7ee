/*
 * Each function or property forwards to exactly one member. Toasts go to showMessage, the log
 * names go to AppLogger, and the preference names go to PreferencesHolder.get or
 * AppPreferences.sharedPreferences. The view names go to etInput or tvResult. Several names for
 * one thing therefore always give the same result.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.CalculatorContentBindingBase
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import di.PreferencesHolder
import preferences.AppPreferences
import v4.AppLogger

// Other names the converter screens use for the base fragment's members, the preferences and
// the input and result views.
fun BaseFragment<*>.showToast(message: String) = showMessage(message)

/** Adds a cancel button that only closes the unit dialog, sets whether it can be cancelled, and shows it. */
fun showDialogWithCancel(builder: AlertDialog.Builder, cancelText: String, cancelable: Boolean) {
    // The listener only dismisses, so no other work runs on cancel.
    builder.setNegativeButton(cancelText) { dialog: DialogInterface, _ -> dialog.dismiss() }
    // With false, back and outside taps leave the dialog open, so only its buttons close it.
    builder.setCancelable(cancelable)
    builder.create().show()
}

/**
 * logError and logException make the same call.
 */
fun logError(tag: String, error: Throwable) = AppLogger.logException(tag, error)
fun logException(tag: String, error: Throwable) = AppLogger.logException(tag, error)
/**
 * Both screen names are logged as a plain AppLogger event under the given name.
 */
fun logScreen(name: String) = AppLogger.logEvent(name)
fun logScreenView(name: String) = AppLogger.logEvent(name)

/**
 * prefsManager is the fragment's holder, and sharedPrefs is the AppPreferences that the holder's
 * get returns.
 */
val BaseFragment<*>.prefsManager get() = preferences
val BaseFragment<*>.sharedPrefs get() = preferences.get()
/**
 * These six names return the same get result, which the holder's lazy field makes one
 * AppPreferences per holder.
 */
val PreferencesHolder.prefsManager get() = get()
fun PreferencesHolder.getPreferences() = get()
fun PreferencesHolder.storage() = get()
fun PreferencesHolder.prefs() = get()
fun PreferencesHolder.manager() = get()
fun PreferencesHolder.getPrefs() = get()
val AppPreferences.prefs get() = sharedPreferences
val AppPreferences.sharedPrefs get() = sharedPreferences

/**
 * Six names reach the same etInput view.
 */
val CalculatorContentBindingBase.etValue: EditText get() = etInput
val CalculatorContentBindingBase.valueInput: EditText get() = etInput
val CalculatorContentBindingBase.inputEditText: EditText get() = etInput
val CalculatorContentBindingBase.input: EditText get() = etInput
val CalculatorContentBindingBase.edtInput: EditText get() = etInput
val CalculatorContentBindingBase.inputField: EditText get() = etInput
val CalculatorContentBindingBase.resultText: TextView get() = tvResult
