// Stand-in for Play services' MessengerIpcClient (not served here). There is no Play services
// process to talk to, so a sent request is recorded and its task completes at once.
package messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import tasks.FirebaseTask;

public class MessengerClient {
    private static MessengerClient instance;
    public int nextId;
    public final List<Request> sent = new ArrayList<>();

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) instance = new MessengerClient();
        return instance;
    }

    public synchronized FirebaseTask send(Request request) {
        sent.add(request);
        return FirebaseTask.forResult(null);
    }
}
