package callbacks;

/**
 * Receives the outcome of an asynchronous call: RemoteConfigManager reports TRUE or FALSE, other
 * callers deliver any value through onResult.
 */
public interface ResultCallback {
    void invoke(Object result);

    default void onResult(Object result) {
        invoke(result);
    }
}
