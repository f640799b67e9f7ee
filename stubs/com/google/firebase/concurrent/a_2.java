// Stand-in for FirebaseExecutors (under a minified name), which no registry here serves: a() is
// the direct executor, which runs each command on the calling thread.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    public static Executor a() {
        return Runnable::run;
    }
}
