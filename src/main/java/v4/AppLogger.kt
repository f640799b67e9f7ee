package v4

import android.util.Log

/**
 * Screen events and caught errors go to the log.
 */
object AppLogger {
    @JvmStatic
    fun logEvent(name: String) {
        Log.d("AppLogger", name)
    }

    @JvmStatic
    fun logException(tag: String, error: Throwable) {
        Checks.logException(tag, error)
    }
}
