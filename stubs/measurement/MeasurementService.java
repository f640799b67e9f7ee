// Stand-in for Play services' IMeasurementService (not served here): the remote measurement
// service.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

public interface MeasurementService {
    String getAppInstanceId(zzo appInfo) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, zzo appInfo) throws RemoteException;
}
