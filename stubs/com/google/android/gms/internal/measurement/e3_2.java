// Stand-in for Play services measurement's event message builder (not served here). The message
// is built in place, so copy-on-write (d) has nothing to copy.
package com.google.android.gms.internal.measurement;

public class e3_2 {
    public f3_2 p = new f3_2();

    public void d() {
    }

    public void f(i3_2 param) {
        p.params.add(param);
    }

    public Object b() {
        return p;
    }
}
