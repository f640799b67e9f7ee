// Stand-in for the Play services Continuation: maps a completed task to a next task.
package tasks;

public interface Continuation {
    FirebaseTask then(FirebaseTask task) throws Exception;
}
