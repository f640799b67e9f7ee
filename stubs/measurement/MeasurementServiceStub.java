// Stand-in for Play services measurement's service binder (not served here): the service core,
// and the events it dispatches, recorded in order.
package measurement;

import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

public class MeasurementServiceStub {
    public b_2 service = new b_2();
    public final List<zzbd> dispatched = new ArrayList<>();

    public void dispatchEvent(zzbd event, zzo appInfo) {
        dispatched.add(event);
    }
}
