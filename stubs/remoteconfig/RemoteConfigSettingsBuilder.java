// Stand-in for FirebaseRemoteConfigSettings.Builder, which no registry here serves.
package remoteconfig;

public final class RemoteConfigSettingsBuilder {
    public long minimumFetchIntervalInSeconds;
}
