/*
 * Adapts a one-method listener to Android's three-callback TextWatcher, so callers can pass a
 * lambda. The before and after hooks do nothing, and onTextChanged forwards its four arguments
 * unchanged.
 */
package air.com.musclemotion.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that passes only onTextChanged on to its listener.
 */
public class MyTextWatcher implements TextWatcher {

    public interface OnTextChangeListener {
        void onTextChanged(CharSequence charSequence, int start, int before, int count);
    }

    /**
     * Must be non-null: onTextChanged calls it without a check on every edit.
     */
    private final OnTextChangeListener listener;

    public MyTextWatcher(OnTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
