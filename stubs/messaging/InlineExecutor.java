// Stand-in for Play services' direct executor (play-services-cloud-messaging is served, but this
// part of it is obfuscated, with other names, and talks to a Play services process that does not
// exist here): runs each task on the calling thread.
package messaging;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
