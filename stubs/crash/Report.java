// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (not served here): a report and its id.
package crash;

public class Report {
    public String id;
}
