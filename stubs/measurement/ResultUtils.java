// Stand-in for Play services measurement's result helper (not served here): hands a string to a
// bundle receiver under the key "r".
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.t0_2;

public class ResultUtils {
    public void returnString(String value, t0_2 receiver) {
        Bundle result = new Bundle();
        result.putString("r", value);
        receiver.send(result);
    }
}
