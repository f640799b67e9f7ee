// Stand-in for Play services measurement's preferences (not served here): consent settings and
// the stored app instance id.
package measurement;

import com.google.android.gms.measurement.internal.zzin;

import java.util.concurrent.atomic.AtomicReference;

public class MeasurementPreferences {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    private final zzin consentSettings = new zzin();

    public zzin consentSettings() {
        return consentSettings;
    }
}
