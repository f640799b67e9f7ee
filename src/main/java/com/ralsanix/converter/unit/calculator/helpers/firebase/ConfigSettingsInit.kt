package com.ralsanix.converter.unit.calculator.helpers.firebase

import remoteconfig.RemoteConfigSettingsBuilder as c_2

// Fills in the remote config settings builder
object ConfigSettingsInit : (c_2) -> Unit {
    /**
     * Only the minimum fetch interval is set, to 2 seconds; every other builder setting keeps its default.
     */
    override fun invoke(settings: c_2): Unit = with(settings) {
        minimumFetchIntervalInSeconds = 2L
    }
}
