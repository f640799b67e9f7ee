// Stand-in for Play services measurement's database helper (not served here): an in-memory SQLite
// database holding the default_event_params table.
package measurement;

import android.database.sqlite.SQLiteDatabase;

/**
 * Lazily creates, under its lock, one in-memory SQLite database with a default_event_params table
 * keyed by app id.
 */
public class EventStore {
    public MeasurementRuntime runtime = new MeasurementRuntime();
    private final EventConverter converter = new EventConverter();
    private SQLiteDatabase database;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public EventConverter converter() {
        return converter;
    }

    public Logger logger() {
        return runtime.logger;
    }

    public LogFormatter formatter() {
        return runtime.formatter;
    }

    public synchronized SQLiteDatabase database() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE default_event_params (app_id TEXT NOT NULL PRIMARY KEY, parameters BLOB NOT NULL)");
        }
        return database;
    }
}
