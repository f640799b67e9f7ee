package com.ralsanix.converter.unit.calculator.helpers.firebase

import g8.c_2

// Fills in the remote config settings builder
object ConfigSettingsInit : (c_2) -> Unit {
    /**
     * Only field a is set, to 2; every other builder setting keeps its default.
     */
    override fun invoke(settings: c_2): Unit = with(settings) {
        a = 2L
    }
}
