// Stand-in for FirebaseRemoteConfigSettings (under a minified name), which no registry here
// serves: a is the fetch timeout, b the minimum fetch interval, both in seconds.
package androidx.emoji2.text;

public final class x_2 {
    public long a;
    public long b;
}
