// Stand-in for Firebase Installations, which no registry here serves: one installation id for
// this client.
package configfetch;

import java.util.UUID;

import tasks.FirebaseTask;

public final class Installations {
    private final String id = UUID.randomUUID().toString();

    public FirebaseTask fetchInstallationId() {
        return FirebaseTask.forResult(id);
    }
}
