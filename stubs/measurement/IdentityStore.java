// Stand-in for Play services measurement's identity store (not served here): the cached app
// instance id.
package measurement;

public class IdentityStore {
    public volatile String appInstanceId;

    public void setAppInstanceId(String id) {
        appInstanceId = id;
    }
}
