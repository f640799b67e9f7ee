package com.ralsanix.converter.unit.calculator.ui.activity.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.b_2
import di.PreferencesHolder

abstract class BaseActivity(@LayoutRes  val layoutId: Int) :
    AppCompatActivity() {
        val diComponent: PreferencesHolder by lazy {
            PreferencesHolder()
        }
    /**
     * Lazy because layoutInflater needs the window, which exists only after the activity is
     * attached.
     */
    val binding by lazy {
        b_2.a(layoutInflater, layoutId, null)
    }



}
