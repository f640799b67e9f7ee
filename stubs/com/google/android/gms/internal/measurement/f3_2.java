// Stand-in for Play services measurement's event message (not served here): a timestamp and its
// parameters, encoded as UTF-8 text "timestamp;name=value;...".
package com.google.android.gms.internal.measurement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class f3_2 {
    private long timestamp;
    final List<i3_2> params = new ArrayList<>();

    public static e3_2 E() {
        return new e3_2();
    }

    public static void B(long timestamp, f3_2 message) {
        message.timestamp = timestamp;
    }

    public byte[] c() {
        StringBuilder text = new StringBuilder().append(timestamp);
        for (i3_2 param : params) text.append(';').append(param.name).append('=').append(param.value);
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}
