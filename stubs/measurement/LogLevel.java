// Stand-in for a Play services measurement log level (not served here): writes a message, with
// its values after a colon, to the Android log under the tag "FA".
package measurement;

import android.util.Log;

public class LogLevel {
    private final int priority;

    public LogLevel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        log(message + ": " + value);
    }

    public void logValues(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }
}
