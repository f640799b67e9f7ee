// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics is served, but
// this member is internal to its runtime (settings, transport, report files), which the app does
// not carry): a report and its id.
package crash;

public class Report {
    public String id;
}
