// Stand-in for Play services' one-way MessengerIpcClient request (play-services-cloud-messaging is
// served, but this part of it is obfuscated, with other names, and talks to a Play services process
// that does not exist here): a request id, a message code and its data.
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
