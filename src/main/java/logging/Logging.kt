/*
 * Package-level shorthands that forward errors and screen names to the v4 AppLogger.
 */
package logging

fun logError(tag: String, error: Throwable) = v4.AppLogger.logException(tag, error)
fun logException(tag: String, error: Throwable) = v4.AppLogger.logException(tag, error)
fun logScreen(name: String) = v4.AppLogger.logEvent(name)
