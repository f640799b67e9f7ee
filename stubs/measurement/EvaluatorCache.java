// Stand-in for Play services measurement's cache of loaded event evaluators (not served here),
// keyed by app id.
package measurement;

import java.util.HashMap;

public class EvaluatorCache extends HashMap<String, Object> {
    public Object lookup(String appId) {
        return get(appId);
    }
}
