// Stand-in for WorkManager's StartStopToken (work-runtime is served, but its Processor needs
// WorkManager's whole runtime (database, schedulers), which the app does not carry): identifies one
// piece of work.
package work;

public class WorkItem {
}
