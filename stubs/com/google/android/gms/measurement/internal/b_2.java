// Stand-in for Play services measurement's service core (not served here): its stores, and the
// events and user properties it is given, kept in memory by name. Z() (make sure the service is
// ready) has nothing to prepare here.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import measurement.EventConverter;
import measurement.EventStore;
import measurement.Logger;
import measurement.RemoteConfigStore;

public class b_2 {
    public EventStore q = new EventStore();
    public RemoteConfigStore f = new RemoteConfigStore();
    public EventConverter u = new EventConverter();
    public final List<zzbd> loggedEvents = new ArrayList<>();
    public final Map<String, zzae> conditionalProperties = new HashMap<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    private final Logger logger = new Logger();

    public static void u(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public void Z() {
    }

    public Logger f() {
        return logger;
    }

    public void s(zzbd event, String packageName) {
        loggedEvents.add(event);
    }

    public void H(zzae property, zzo appInfo) {
        conditionalProperties.put(property.q.p, property);
    }

    public void q(zzae property, zzo appInfo) {
        conditionalProperties.remove(property.q.p);
    }

    public void t(zzno property, zzo appInfo) {
        userProperties.put(property.p, property.a());
    }

    public void x(String name, zzo appInfo) {
        userProperties.remove(name);
    }
}
