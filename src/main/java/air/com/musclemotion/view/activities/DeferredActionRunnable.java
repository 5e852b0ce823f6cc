/*
 * Wraps one of six deferred actions as a Runnable so it can be posted and run later. The action
 * code picks which static method receives the target. The target is cast only inside run, so a
 * type mismatch surfaces when the runnable executes, not when it is posted.
 */
package air.com.musclemotion.view.activities;

public final class DeferredActionRunnable implements Runnable {
    @Override
    public final void run() {
        // Codes 0 to 4 select named actions. Any other code runs the welcome-delay handler, which
        // needs a WelcomeActivity target.
        switch (action) {
            case 0:
                FavoritesActivity$1.runPageSelectedUpdate((FavoritesActivity$1) target);
                return;
            case 1:
                TheoryVideoActivity$3.runPendingAction((TheoryVideoActivity$3) target);
                return;
            case 2:
                BaseProfileActivity.refreshProfile((BaseProfileActivity) target);
                return;
            case 3:
                ExerciseActivity.pauseAndRefreshPage((ExerciseActivity) target);
                return;
            case 4:
                IntroductionActivity.showNextPage((IntroductionActivity) target);
                return;
            default:
                WelcomeActivity.onWelcomeDelayElapsed((WelcomeActivity) target);
        }
    }

    /**
     * Declared as Object so it can hold either an activity or one of the nested callback objects
     * used in cases 0 and 1.
     */
    public final Object target;
    // Selects which deferred action runs on the target.
    public final int action;

    public DeferredActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
