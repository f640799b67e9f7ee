package callback;

/**
 * Marks a binding whose row click is handled by a LanguageItemClickListener.
 */
public interface ItemClickHandler {
}
