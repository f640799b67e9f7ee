// Stand-in for kotlinx.coroutines' artificial-frame marker class (under a minified name), whose
// simple name StackTraceRecoveryUtils puts in its "_COROUTINE" frame.
package util;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }
}
