@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.internal

import kotlinx.coroutines.internal.Symbol

/**
 * Marks a DispatchedContinuation that holds no pending state.
 */
object ContinuationSymbols {
    @JvmField
    val UNDEFINED: Any = Symbol("UNDEFINED")
}
