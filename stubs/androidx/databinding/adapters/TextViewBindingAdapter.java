// Stand-in for the data-binding adapters' TextViewBindingAdapter (not served here): android:text, set only when the text differs.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Spans are not compared here, unlike the runtime.
        if (TextUtils.equals(oldText == null ? "" : oldText, text == null ? "" : text)) return;
        view.setText(text);
    }
}
