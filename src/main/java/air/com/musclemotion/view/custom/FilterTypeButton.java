/*
 * A text view that styles itself in code. Padding and margins come from one dimension. Background
 * and text colour are rebuilt by updateLook from two flags each time a flag changes.
 */
package air.com.musclemotion.view.custom;

import air.com.musclemotion.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A filter of a row of filters: a rounded label that is yellow while selected. A locked filter
 * (one the user may not open) has grey text.
 */
public class FilterTypeButton extends AppCompatTextView {
    private boolean isButtonSelected;
    private boolean isLocked;

    public FilterTypeButton(Context context) {
        // The null is cast because the (Context, String) constructor makes a bare null ambiguous.
        // The cast picks the AttributeSet constructor.
        this(context, (AttributeSet) null);
    }

    public FilterTypeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = getResources().getDimensionPixelSize(R.dimen.filter_button_padding);
        // The side padding is twice the top and bottom padding. The margins on every side are half
        // the padding. For example, with 8 px padding that gives 16/8/16/8 padding and 4 px
        // margins.
        setPadding(padding * 2, padding, padding * 2, padding);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        // The parameters are LinearLayout ones, so a parent of another kind replaces them or won't
        // accept them.
        setLayoutParams(params);
        updateLook();
    }

    public FilterTypeButton(Context context, String title) {
        this(context);
        setText(title);
    }

    public boolean isButtonSelected() {
        return isButtonSelected;
    }

    public void setButtonSelected(boolean selected) {
        isButtonSelected = selected;
        updateLook();
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
        updateLook();
    }

    private void updateLook() {
        // A new rounded background is made on each change instead of tinting a shared drawable.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDimension(R.dimen.filter_button_radius));
        background.setColor(ContextCompat.getColor(getContext(), isButtonSelected ? R.color.plan_yellow : R.color.card_background));
        setBackground(background);
        // Selection wins over locking. A selected locked button has dark text on yellow, and the
        // grey text only shows when it is unselected.
        int textColor = isButtonSelected ? R.color.colorPrimaryDark : isLocked ? R.color.gray : R.color.text_primary;
        setTextColor(ContextCompat.getColor(getContext(), textColor));
    }
}
