// Stand-in for WorkManager's StartStopToken (not served here): identifies one piece of work.
package work;

public class WorkItem {
}
