// Stand-in for Play services measurement's connection to the remote service (not served here).
// Marking the connection active is not tracked.
package measurement;

public class RemoteServiceConnection {
    public MeasurementService service;
    private final MeasurementPreferences preferences = new MeasurementPreferences();
    private final Logger logger = new Logger();
    private final IdentityStore identityStore = new IdentityStore();
    private final ResultUtils resultUtils = new ResultUtils();

    public MeasurementPreferences preferences() {
        return preferences;
    }

    public Logger logger() {
        return logger;
    }

    public IdentityStore identityStore() {
        return identityStore;
    }

    public ResultUtils resultUtils() {
        return resultUtils;
    }

    public void markActive() {
    }
}
