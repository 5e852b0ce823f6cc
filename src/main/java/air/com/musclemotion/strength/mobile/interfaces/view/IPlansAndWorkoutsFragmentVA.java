package air.com.musclemotion.strength.mobile.interfaces.view;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.view.IPullRefreshVA;
import air.com.musclemotion.realm.RealmString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plans view; workoutsByDate maps each day to the ids of its workouts.
 */
public interface IPlansAndWorkoutsFragmentVA extends IPullRefreshVA {
    void dataLoaded(List<PlanEntity> plans, HashMap<String, List<RealmString>> workoutsByDate);
    void showWorkouts(String day, ArrayList<String> workouts);
    /**
     * Opens the screen of one plan of the given user.
     */
    void launchPlanScreen(String userId, String planId);
    void clearAllSelections();
    void hideBottomSheets();
}
