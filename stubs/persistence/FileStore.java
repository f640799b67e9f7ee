// Stand-in for Crashlytics' report persistence (firebase-crashlytics is served, but this member is
// internal to its runtime (settings, transport, report files), which the app does not carry): the
// file charset and the length of an event file's name prefix ("event" and a 10-digit sequence
// number).
package persistence;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class FileStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final int PREFIX_LENGTH = "event".length() + 10;

    private FileStore() {
    }
}
