package listeners;

/**
 * Told when a bound view's text changed, so the binding can write it back.
 */
public interface TextChangeListener {
    void onChange();
}
