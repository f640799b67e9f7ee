// Stand-in for Play services measurement's event converter (not served here): bundles to maps,
// evaluated events back to event parcels (under their original names), values into params.
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;

import java.util.HashMap;
import java.util.Map;

import internal.NameMapping;

public class EventConverter {
    // Nested bundles are not unpacked, so the flag changes nothing here.
    public static HashMap<String, Object> toMap(Bundle bundle, boolean unpackNested) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) map.put(key, bundle.get(key));
        return map;
    }

    public static zzbd toEvent(c_2 event) {
        Bundle params = new Bundle();
        ParamUtils paramUtils = new ParamUtils();
        for (Map.Entry<String, Object> entry : event.params.entrySet()) {
            paramUtils.putValue(params, entry.getKey(), entry.getValue());
        }
        String name = NameMapping.map(event.a, EventNames.targetNames, EventNames.sourceNames);
        return new zzbd(name == null ? event.a : name, new zzbc(params), "app", event.timestamp);
    }

    public void putParam(i3_2 param, Object value) {
        param.value = value;
    }
}
