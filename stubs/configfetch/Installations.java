// Stand-in for the installation id a Remote Config fetch starts from: firebase-installations is
// served, but Remote Config's component set-up, which hands it its client, is not; one local id for
// this client.
package configfetch;

import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Installations {
    private final String id = UUID.randomUUID().toString();

    public Task<String> fetchInstallationId() {
        return Tasks.forResult(id);
    }
}
