// Stand-in for FirebaseRemoteConfigValue, which no registry here serves: one value as a string.
package remoteconfig;

public final class RemoteConfigValue {
    private final String value;

    RemoteConfigValue(String value) {
        this.value = value;
    }

    public String read() {
        return value;
    }
}
