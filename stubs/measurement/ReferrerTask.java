// Stand-in for Play services measurement's install referrer request (not served here): the client
// and the package the referrer is asked for.
package measurement;

public class ReferrerTask {
    public ReferrerClient client;
    public String packageName;
}
