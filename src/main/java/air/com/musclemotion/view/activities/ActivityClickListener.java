/*
 * Routes a view click to one of several activities' static click handlers, chosen by the integer
 * code fixed at construction. The stored target is cast to the activity type that the code
 * selects. A listener built with a target of another type fails with ClassCastException at click
 * time, not when it is created. Each case returns right after its call, so exactly one handler
 * runs per click.
 */
package air.com.musclemotion.view.activities;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Codes 1 to 10 map to named handlers. Any other value, including 0, 11 or a negative
        // number, falls to the workout player's next-exercise handler. For example, action 11 with
        // a WorkoutProgramPlayerActivity target calls onNextExerciseClick.
        switch (action) {
            case 1:
                BaseSignInActivity.onSignInClick((BaseSignInActivity) target, v);
                return;
            case 2:
                BoneActivity.onToolbarActionClick((BoneActivity) target, v);
                return;
            case 3:
                ExerciseItemActivity.onNextExerciseClicked((ExerciseItemActivity) target, v);
                return;
            case 4:
                ForgetPassActivity.onSendClick((ForgetPassActivity) target, v);
                return;
            case 5:
                ForgotPassActivity.onSendClick((ForgotPassActivity) target, v);
                return;
            case 6:
                IntroductionActivity.onSkipClick((IntroductionActivity) target, v);
                return;
            case 7:
                IntroductionSplashActivity.onStartClick((IntroductionSplashActivity) target, v);
                return;
            case 8:
                MyDownloadsActivity.onEditClick((MyDownloadsActivity) target, v);
                return;
            case 9:
                RestActivity.onSkipRestClick((RestActivity) target, v);
                return;
            case 10:
                SearchActivity.dismissSearch((SearchActivity) target, v);
                return;
            default:
                WorkoutProgramPlayerActivity.onNextExerciseClick((WorkoutProgramPlayerActivity) target, v);
        }
    }

    /**
     * Declared as Object so one listener class can serve every activity listed above. Its runtime
     * type has to match the action code.
     */
    public final Object target;
    // Selects which activity click handler receives the click.
    public final int action;

    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
