// Stand-in for Play services measurement's event evaluator (not served here). Each evaluation
// starts a fresh state c: p is the event given, q an editable copy of it, r the events created.
// This evaluator has no rules, so it applies to every event and changes nothing.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class w_2 {
    public androidx.activity.result.c_2 c;

    public boolean b(c_2 event) throws zzc {
        c = new androidx.activity.result.c_2();
        c.p = event;
        c.q = new c_2(event.a, event.timestamp, new HashMap<>(event.params));
        return true;
    }
}
