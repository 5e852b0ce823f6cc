/*
 * Inflates a title and a description into a vertical layout. Its public statics take the view as
 * their first argument, so a data-binding layout can set its text, click handling and selected
 * look. A new view starts unselected.
 */
package air.com.musclemotion.view.custom;

import air.com.musclemotion.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One billing period in the plan type selector: its title and description, highlighted while
 * selected. The statics are the binding adapters of plans_type_selector_view.
 */
public class PlansTypeItemView extends LinearLayout {

    public interface OnSelectListener {
        void itemSelectChanged();
    }

    private final TextView title;
    private final TextView description;

    public PlansTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.plans_type_item_view, this, true);
        title = findViewById(R.id.planTypeTitle);
        description = findViewById(R.id.planTypeDescription);
        // setSelected and the background are changed together here. This way the selected state
        // and the pricing colour always match.
        setViewSelected(this, false);
    }

    public static void setPlanTitle(PlansTypeItemView view, String title, String description) {
        view.title.setText(title);
        view.description.setText(description);
    }

    public static void setOnSelectListener(PlansTypeItemView view, OnSelectListener listener) {
        // A null listener clears the click listener. The view then stops being clickable through
        // this path.
        view.setOnClickListener(listener == null ? null : v -> listener.itemSelectChanged());
    }

    public static void setViewSelected(PlansTypeItemView view, boolean selected) {
        view.setSelected(selected);
        // The background is a plain colour resource, not a selector. It only changes through this
        // method, not through setSelected alone.
        view.setBackgroundResource(selected ? R.color.pricing_item_selected : R.color.pricing_item);
    }
}
