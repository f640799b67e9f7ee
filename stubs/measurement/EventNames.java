// Stand-in for Play services measurement's event name lists (not served here): internal names and
// the public names they stand for, index by index.
package measurement;

public final class EventNames {
    public static String[] sourceNames = {"_cmp", "_f", "_s", "_e"};
    public static String[] targetNames = {"campaign_details", "first_open", "session_start", "user_engagement"};

    private EventNames() {
    }
}
