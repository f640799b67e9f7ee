package adapters;

/**
 * Holds the flags word UnitToolItemBindingImpl reads before it swaps a text watcher.
 */
public final class TextViewBindings {
    public static int flags;
}
