/*
 * Adapts Android's TextWatcher callbacks to a TextChangeListener. Only onTextChanged is forwarded,
 * as an onChange call with no arguments, so the listener learns that the text changed but not what
 * changed.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;

import listeners.TextChangeListener;

/**
 * Text watcher that passes each text change on to a TextChangeListener.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final TextChangeListener listener;

    public TextChangeWatcher(TextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.listener.onChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
