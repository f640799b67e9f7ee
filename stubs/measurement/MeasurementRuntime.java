// Stand-in for Play services measurement's runtime (not served here): its components, and the
// checks that a component exists.
package measurement;

public class MeasurementRuntime {
    public WorkerScheduler scheduler = new WorkerScheduler();
    public Logger logger = new Logger();
    public ParamUtils paramUtils = new ParamUtils();
    public LogFormatter formatter = new LogFormatter();

    public static void requireInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void requirePresent(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
