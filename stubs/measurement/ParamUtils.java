// Stand-in for Play services measurement's parameter utilities (not served here): parameter values
// are kept as String, long or double; any other value is unusable (null).
package measurement;

import android.os.Bundle;

public class ParamUtils {
    public Object sanitize(Object value, String name) {
        if (value instanceof String || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        return null;
    }

    public void putValue(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else {
            bundle.putString(name, String.valueOf(value));
        }
    }
}
