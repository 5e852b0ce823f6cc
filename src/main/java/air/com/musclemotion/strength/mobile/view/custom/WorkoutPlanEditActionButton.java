/*
 * A button that flips between two states on every click. It starts on the plans page, showing the
 * profile label. Each click toggles the flag, changes the label and calls the listener for the
 * page now chosen. The state lives only in the field, so it starts over when the view is created
 * again.
 */
package air.com.musclemotion.strength.mobile.view.custom;

import air.com.musclemotion.R;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The home screen's switch between the plans and the profile: it names the page it leads to and
 * tells the listener which page was chosen.
 */
public class WorkoutPlanEditActionButton extends AppCompatButton {

    public interface StateChangeListener {
        void plansAndWorkoutsSelected();

        void myProfileSelected();
    }

    private StateChangeListener stateChangeListener;
    private boolean isProfileSelected;

    public WorkoutPlanEditActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        showState();
        setOnClickListener(v -> toggle());
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    private void toggle() {
        isProfileSelected = !isProfileSelected;
        showState();
        if (stateChangeListener != null) {
            if (isProfileSelected) {
                stateChangeListener.myProfileSelected();
            } else {
                stateChangeListener.plansAndWorkoutsSelected();
            }
        }
    }

    private void showState() {
        // The label names the other page: while the profile is selected it reads as plans and
        // workouts.
        setText(isProfileSelected ? R.string.plans_and_workouts : R.string.my_profile);
    }
}
