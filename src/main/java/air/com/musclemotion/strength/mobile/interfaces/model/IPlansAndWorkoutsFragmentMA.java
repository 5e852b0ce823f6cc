package air.com.musclemotion.strength.mobile.interfaces.model;

import air.com.musclemotion.interfaces.model.IPullToRefreshMA;
import air.com.musclemotion.realm.RealmString;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Model for the plans list with pull-to-refresh; it loads plans from the database and workouts for
 * each plan.
 */
public interface IPlansAndWorkoutsFragmentMA extends IPullToRefreshMA {
    void loadAllPlansFromDatabase();
    void loadWorkouts(String planId, @NonNull List<RealmString> days);
    String getUserId();
    void updateDataFromServer();
}
