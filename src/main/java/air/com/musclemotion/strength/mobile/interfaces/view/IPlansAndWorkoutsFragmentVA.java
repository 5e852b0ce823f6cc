package air.com.musclemotion.strength.mobile.interfaces.view;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.view.IPullRefreshVA;
import air.com.musclemotion.realm.RealmString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plans view; daysByPlan maps a String key to that plan's days.
 */
public interface IPlansAndWorkoutsFragmentVA extends IPullRefreshVA {
    void dataLoaded(List<PlanEntity> plans, HashMap<String, List<RealmString>> daysByPlan);
    void showWorkouts(String planId, ArrayList<String> workouts);
    /**
     * Opens the plan screen by plan and day names, not by ids.
     */
    void launchPlanScreen(String planName, String dayName);
    void clearAllSelections();
    void hideBottomSheets();
}
