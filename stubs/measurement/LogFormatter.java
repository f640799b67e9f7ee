// Stand-in for Play services measurement's log formatter (not served here): names and app ids are
// logged as they are.
package measurement;

public class LogFormatter {
    public String formatParam(String name) {
        return name;
    }

    public Object formatAppId(String appId) {
        return appId;
    }
}
