/*
 * Each call fetches the RemoteConfigManager from Koin's global root scope and fails with
 * IllegalStateException when Koin hasn't been started.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ralsanix.converter.unit.calculator.helpers.koin

import com.ralsanix.converter.unit.calculator.helpers.firebase.RemoteConfigManager
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class InjectRemoteConfigManager(
    private val owner: KoinComponent
) : () -> RemoteConfigManager {
    override fun invoke(): RemoteConfigManager {
        val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        val scope = (koin.scopeRegistry.rootScope)
        // The two nulls request the unqualified definition with no parameters, which matches the
        // single declared in firebaseModule.
        val result = scope.get<RemoteConfigManager>(RemoteConfigManager::class, null, null)
        return result
    }
}
