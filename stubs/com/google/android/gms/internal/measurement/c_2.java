// Stand-in for Play services measurement's evaluated event (not served here): name, timestamp and
// parameters, equal when all three are.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.Objects;

public class c_2 {
    public final String a;
    public final long timestamp;
    public final Map<String, Object> params;

    public c_2(String name, long timestamp, Map<String, Object> params) {
        this.a = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) return false;
        c_2 event = (c_2) other;
        return Objects.equals(a, event.a) && timestamp == event.timestamp && Objects.equals(params, event.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, timestamp, params);
    }
}
