// Stand-in for Play services' MessengerIpcClient (play-services-cloud-messaging is served, but this
// part of it is obfuscated, with other names, and talks to a Play services process that does not
// exist here). A sent request is recorded and its task completes at once.
package messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessengerClient {
    private static MessengerClient instance;
    public int nextId;
    public final List<Request> sent = new ArrayList<>();

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) instance = new MessengerClient();
        return instance;
    }

    public synchronized Task<Void> send(Request request) {
        sent.add(request);
        return Tasks.forResult(null);
    }
}
