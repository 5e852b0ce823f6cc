/*
 * Wraps an EditText inflated from app_search_view and has two modes, switched by setEditable. When
 * the field is not editable, a tap on the field or on the container goes to the click listener.
 * When it is editable, every text change and the keyboard's search action go to their own
 * listeners. The view starts out not editable. showKeyboard therefore only works after
 * setEditable(true), because a field that can't take focus can't be given focus.
 */
package air.com.musclemotion.view.custom;

import air.com.musclemotion.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The search field. While it is not editable a tap on it is reported as a click on the field (the
 * anatomy screen opens the search that way); while editable it reports each change of the text
 * and the keyboard's search key. Its transition name is "search", for the move between screens.
 */
public class AppSearchView extends LinearLayout {

    public interface OnSearchFieldClickListener {
        void searchFieldClicked();
    }

    public interface OnSearchTextChangeListener {
        void searchTextChanged(@Nullable String text);
    }

    public interface OnEditorActionListener {
        void onEditorActionClicked();
    }

    private final EditText editText;
    @Nullable
    private OnSearchFieldClickListener fieldClickListener;
    @Nullable
    private OnSearchTextChangeListener textChangeListener;
    @Nullable
    private OnEditorActionListener editorActionListener;

    public AppSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_search_view, this, true);
        // This sets the same transition name on every instance. Only one search view should be on
        // screen during a shared-element transition.
        setTransitionName("search");
        editText = findViewById(R.id.searchText);
        // The inner field and the container both send taps through fieldClicked. That way a tap
        // works wherever it lands.
        editText.setOnClickListener(v -> fieldClicked());
        setOnClickListener(v -> fieldClicked());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    // This fires for every change, including text set from code. The value passed
                    // is the full current text, never null, though the interface allows null.
                    textChangeListener.searchTextChanged(s.toString());
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The action is consumed only when it is the search key and a listener is set.
            // Otherwise false lets the keyboard handle it as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && editorActionListener != null) {
                editorActionListener.onEditorActionClicked();
                return true;
            }
            return false;
        });
        // The view starts in click mode, so a tap opens search instead of typing.
        setEditable(false);
    }

    public void setOnSearchFieldClickListener(@Nullable OnSearchFieldClickListener listener) {
        fieldClickListener = listener;
    }

    public void setOnSearchTextChangeListener(@Nullable OnSearchTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnEditorActionListener(@Nullable OnEditorActionListener listener) {
        editorActionListener = listener;
    }

    public void setEditable(boolean editable) {
        // Both kinds of focusability are turned off together. fieldClicked tests isFocusable to
        // tell the two modes apart.
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        if (!editable) {
            // Focus is cleared when leaving edit mode. Otherwise the field could keep focus and
            // take typed text while it is meant to be read-only.
            editText.clearFocus();
        }
    }

    public void showKeyboard() {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request. The system may decline it, for example when the field
        // didn't get focus.
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This uses the field's window token, so it does nothing until the view is attached to a
        // window.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public String getText() {
        return editText.getText().toString();
    }

    private void fieldClicked() {
        // A tap only counts as a field click while the field is not focusable. In edit mode the
        // same tap just places the cursor.
        if (!editText.isFocusable() && fieldClickListener != null) {
            fieldClickListener.searchFieldClicked();
        }
    }
}
