// Stand-in for Play services' one-way MessengerIpcClient request (not served here): a request id,
// a message code and its data.
package messaging;

import android.os.Bundle;

public class Request {
    public final int id;
    public final int what;
    public final Bundle data;

    public Request(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
    }
}
