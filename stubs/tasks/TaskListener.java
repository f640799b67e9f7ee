// Stand-in for the Play services OnCompleteListener: told when a FirebaseTask completes.
package tasks;

public interface TaskListener {
    void onComplete(FirebaseTask task);
}
