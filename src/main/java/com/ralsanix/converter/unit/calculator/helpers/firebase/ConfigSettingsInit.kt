package com.ralsanix.converter.unit.calculator.helpers.firebase

import remoteconfig.RemoteConfigSettingsBuilder

// Fills in the remote config settings builder
object ConfigSettingsInit : (RemoteConfigSettingsBuilder) -> Unit {
    /**
     * Only the minimum fetch interval is set, to 2 seconds; every other builder setting keeps its default.
     */
    override fun invoke(settings: RemoteConfigSettingsBuilder): Unit = with(settings) {
        minimumFetchIntervalInSeconds = 2L
    }
}
