/*
 * Presenter for the plans list that reads plans from the local database, builds a workouts map
 * from them off the main thread and hands both to the view. The flow: onViewCreated or dataUpdated
 * asks the model for plans, the model answers with plansLoaded, and WorkoutUtils.prepareWorkouts
 * runs on the io scheduler before showLoadedPlans runs on the main thread. Selecting a day loads
 * that day's workouts through the model, which reports back via workoutsLoaded. Pull to refresh
 * instead asks the model to update from the server.
 */
package air.com.musclemotion.strength.mobile.presenter;

import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.presenter.PullToRefreshPresenter;
import air.com.musclemotion.realm.RealmString;
import air.com.musclemotion.strength.mobile.interfaces.model.IPlansAndWorkoutsFragmentMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IPlansAndWorkoutsFragmentPA;
import air.com.musclemotion.strength.mobile.interfaces.view.IPlansAndWorkoutsFragmentVA;
import air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsFragmentModel;
import air.com.musclemotion.utils.WorkoutUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlansAndWorkoutsFragmentPresenter extends PullToRefreshPresenter implements IPlansAndWorkoutsFragmentPA.MA, IPlansAndWorkoutsFragmentPA.VA {

    public PlansAndWorkoutsFragmentPresenter(@NonNull IPlansAndWorkoutsFragmentVA view) {
        super(view);
    }

    @Override
    @NonNull
    public final IBaseMA createModelInstance() {
        return new PlansAndWorkoutsFragmentModel(this);
    }

    @Override
    public void onViewCreated() {
        if (getModel() != null) {
            ((IPlansAndWorkoutsFragmentMA)getModel()).loadAllPlansFromDatabase();
        }
    }

    @Override
    public void plansLoaded(String userId, List<PlanEntity> plans) {
        // Without a view there is nothing to show, so the preparation work is not started at all.
        if (getView() == null) {
            return;
        }

        // The subscription is added to the presenter's disposables so it is tracked with the
        // presenter's other work. Results are observed on the main thread because both callbacks
        // touch the view.
        getDisposables().add(WorkoutUtils.prepareWorkouts(userId, plans)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(workouts -> showLoadedPlans(plans, workouts),
                                       error -> handlePlansLoadError(error)));
    }

    private void showLoadedPlans(List plans, HashMap workouts) throws Exception {
        if(getView() != null) {
            ((IPlansAndWorkoutsFragmentVA)getView()).unlockUi();
            ((IPlansAndWorkoutsFragmentVA)getView()).dataLoaded(plans, workouts);
        }
    }

    private void handlePlansLoadError(Throwable throwable) throws Exception {
        // The error is logged only when a view is attached; with no view it is dropped without a
        // log entry.
        if(getView() != null) {
            ((IPlansAndWorkoutsFragmentVA)getView()).unlockUi();
            Logger.e("PlansAndWorkoutsFragmentPresenter", "plansLoaded(List<PlanEntity> plans)", throwable);
        }
    }

    @Override
    public void workoutsLoaded(String day, ArrayList<String> workouts) {
        // If the day string cannot be parsed, the ParseException is logged and the view still gets
        // the workouts, with an empty day name.
        String dayName = "";
        try {
            dayName = WorkoutUtils.getDayName(day);
        } catch (ParseException ex) {
            Logger.e("PlansAndWorkoutsFragmentPresenter", "workoutsLoaded(String date, List<WorkoutEntity> workouts)", ex);
        }

        if(getView() != null) {
            ((IPlansAndWorkoutsFragmentVA)getView()).showWorkouts(dayName, workouts);
        }
    }

    @Override
    public void daySelected(String day, @Nullable List<RealmString> workouts) {
        if(getView() == null) {
            return;
        }

        ((IPlansAndWorkoutsFragmentVA)getView()).hideBottomSheets();

        // A day whose workout list is null or empty only closes the bottom sheets; nothing is
        // loaded.
        if(workouts != null && workouts.size() > 0 && getModel() != null) {
                ((IPlansAndWorkoutsFragmentMA)getModel()).loadWorkouts(day, workouts);
        }
    }

    @Override
    public void planSelected(PlanEntity plan) {
        if(getView() != null) {
            String userId = "";
            if (getModel() != null) {
                userId = ((IPlansAndWorkoutsFragmentMA)getModel()).getUserId();
            }
            // userId falls back to "" both when there is no model and when the model returns null,
            // so launchPlanScreen never gets null. plan itself must not be null, since getId is
            // called on it.
            userId = (userId != null) ? userId : "";

            ((IPlansAndWorkoutsFragmentVA)getView()).launchPlanScreen(userId, plan.getId());
        }
    }

    @Override
    public void dataUpdated() {
        if(getModel() != null) {
            ((IPlansAndWorkoutsFragmentMA)getModel()).loadAllPlansFromDatabase();
        }
    }

    @Override
    public void refreshData() {
        // This is the server refresh behind pull to refresh; a reload from the local database goes
        // through dataUpdated instead.
        if (getModel() != null) {
            ((IPlansAndWorkoutsFragmentMA)getModel()).updateDataFromServer();
        }
    }
}
