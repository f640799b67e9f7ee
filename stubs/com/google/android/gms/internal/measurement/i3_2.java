// Stand-in for Play services measurement's event parameter message builder (not served here).
package com.google.android.gms.internal.measurement;

public class i3_2 {
    public String name;
    public Object value;

    public void g(String name) {
        this.name = name;
    }
}
