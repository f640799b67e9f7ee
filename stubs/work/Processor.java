// Stand-in for WorkManager's Processor (work-runtime is served, but its Processor needs
// WorkManager's whole runtime (database, schedulers), which the app does not carry): records the
// work it is asked to start, with its runtime extras; work already started is not started again.
package work;

import androidx.activity.result.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class Processor {
    public final Map<WorkItem, c_2> started = new LinkedHashMap<>();

    public synchronized boolean startWork(WorkItem item, c_2 extras) {
        if (started.containsKey(item)) return false;
        started.put(item, extras);
        return true;
    }
}
