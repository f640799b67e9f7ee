// Stand-in for Play services measurement's logger (not served here): one LogLevel per level.
package measurement;

import android.util.Log;

public class Logger {
    public final LogLevel error = new LogLevel(Log.ERROR);
    public final LogLevel warn = new LogLevel(Log.WARN);
    public final LogLevel info = new LogLevel(Log.INFO);
    public final LogLevel debug = new LogLevel(Log.DEBUG);
    public final LogLevel verbose = new LogLevel(Log.VERBOSE);

    public static Object wrapAppId(String appId) {
        return appId;
    }
}
