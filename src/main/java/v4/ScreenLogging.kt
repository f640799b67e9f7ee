/*
 * Each function forwards its arguments unchanged. logError and logException both reach
 * AppLogger.logException, and the five screen functions all reach AppLogger.logEvent, which writes
 * a debug log line.
 */
package v4

// The converters' names for the app's logger.
fun logError(tag: String, error: Throwable) = AppLogger.logException(tag, error)
fun logException(tag: String, error: Throwable) = AppLogger.logException(tag, error)
fun logScreen(name: String) = AppLogger.logEvent(name)
fun logScreenView(name: String) = AppLogger.logEvent(name)
fun trackScreen(name: String) = AppLogger.logEvent(name)
fun trackScreenView(name: String) = AppLogger.logEvent(name)
fun logFirebaseScreen(name: String) = AppLogger.logEvent(name)
