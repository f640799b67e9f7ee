// Stand-in for Play services measurement's remote config store (not served here): event-evaluation
// configs and loaded evaluators by app id.
package measurement;

import com.google.android.gms.internal.measurement.m2_2;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigStore {
    public final Map<String, m2_2> eesConfigs = new HashMap<>();
    public final EvaluatorCache eesCache = new EvaluatorCache();
}
