// Stand-in for the library class that observes a view in TaskRunnable's kind 17 (not served here).
package views;

public class ViewObserver {
}
