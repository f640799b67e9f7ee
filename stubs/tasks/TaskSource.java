// Stand-in for Play services' TaskCompletionSource (not served here): the task a producer
// completes.
package tasks;

public class TaskSource {
    public final FirebaseTask task = new FirebaseTask();
}
