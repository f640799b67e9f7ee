/*
 * Declares a constant UNDEFINED, plus a static initializer that runs once, when the companion is
 * first loaded. The initializer builds a stack trace element and two class names. Each
 * canonicalName lookup is wrapped in runCatching, which falls back to a fixed name if the lookup
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.internal

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

import util.ExecutorUtils

abstract class StackTraceRecoveryUtils {
    companion object {
        @JvmField
        val UNDEFINED: Int = 0

        init {
            // Builds an artificial "_COROUTINE" frame and resolves class names; the results are not kept
            val exception: Throwable = Exception()
            val simpleName = ExecutorUtils::class.java.simpleName
            // Index 0 is the frame of this initializer, which supplies the file name and line
            // number.
            val element = exception.stackTrace[0]
            StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
            val baseContinuationImplClassName: String? = runCatching {
                BaseContinuationImpl::class.java.canonicalName
            }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
            val stackTraceRecoveryJvmClassName: String? = runCatching {
                StackTraceRecoveryUtils::class.java.canonicalName
            }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
        }
    }
}
