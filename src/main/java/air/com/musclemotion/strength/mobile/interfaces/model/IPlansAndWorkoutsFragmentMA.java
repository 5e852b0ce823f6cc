package air.com.musclemotion.strength.mobile.interfaces.model;

import air.com.musclemotion.interfaces.model.IPullToRefreshMA;
import air.com.musclemotion.realm.RealmString;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Model for the plans list with pull-to-refresh; it loads plans from the database and workouts for
 * each day.
 */
public interface IPlansAndWorkoutsFragmentMA extends IPullToRefreshMA {
    void loadAllPlansFromDatabase();
    void loadWorkouts(String day, @NonNull List<RealmString> workouts);
    String getUserId();
    void updateDataFromServer();
}
