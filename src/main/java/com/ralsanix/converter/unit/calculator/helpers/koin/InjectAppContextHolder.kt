/*
 * Each call looks up the AppContextHolder instance in Koin's global root scope, so the class can
 * serve as a no-argument provider function.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ralsanix.converter.unit.calculator.helpers.koin

import network.AppContextHolder
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class InjectAppContextHolder(
    private val owner: KoinComponent,
) : () -> AppContextHolder {

    override fun invoke(): AppContextHolder {
        // error throws IllegalStateException when startKoin hasn't run yet.
        val koin = (GlobalContext.getOrNull() ?: error("KoinApplication has not been started"))
        return koin.scopeRegistry.rootScope.get(AppContextHolder::class)
    }
}
