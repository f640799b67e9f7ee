// Stand-in for Play services measurement's event-evaluation config (not served here): r() is its
// number of rules, 0 when it has none.
package com.google.android.gms.internal.measurement;

public class m2_2 {
    private final int ruleCount;

    public m2_2(int ruleCount) {
        this.ruleCount = ruleCount;
    }

    public int r() {
        return ruleCount;
    }
}
