// Stand-in for Play services measurement's install referrer client (not served here).
package measurement;

public class ReferrerClient {
    public MeasurementRuntime runtime = new MeasurementRuntime();
}
