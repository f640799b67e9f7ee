// Stand-in for FirebaseRemoteConfigSettings, which no registry here serves: the fetch timeout and
// the minimum fetch interval, both in seconds.
package remoteconfig;

public final class RemoteConfigSettings {
    public long fetchTimeoutInSeconds;
    public long minimumFetchIntervalInSeconds;
}
