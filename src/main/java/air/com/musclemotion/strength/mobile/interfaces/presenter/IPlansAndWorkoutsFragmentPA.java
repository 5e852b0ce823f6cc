/*
 * Splits the plans presenter into VA, called by the view for plan and day selection and for
 * refresh, and MA, called by the model with results. Workouts enter the model as
 * List<RealmString>, but MA's workoutsLoaded and the view's showWorkouts both carry
 * ArrayList<String>. plansLoaded carries the userId that the view's launchPlanScreen needs
 * alongside a planId.
 */
package air.com.musclemotion.strength.mobile.interfaces.presenter;

import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IPullToRefreshPA;
import air.com.musclemotion.realm.RealmString;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface IPlansAndWorkoutsFragmentPA extends IPullToRefreshPA {
    interface VA extends IBasePA.VA, IPullToRefreshPA.VA {
        void planSelected(PlanEntity plan);
        /**
         * workouts may be null here, unlike the model's loadWorkouts, which requires a non-null list.
         */
        void daySelected(String day, @Nullable List<RealmString> workouts);
        void refreshData();
    }

    interface MA extends IBasePA.MA, IPullToRefreshPA.MA {
        void plansLoaded(String userId, List<PlanEntity> plans);
        void workoutsLoaded(String day, ArrayList<String> workouts);
        void dataUpdated();
    }
}
