// Stand-in for the Play services SuccessContinuation: maps a successful result to a next task.
package tasks;

public interface SuccessContinuation {
    FirebaseTask then(Object result) throws Exception;
}
