/*
 * Opens one trainee plan from the plan and trainee ids in its intent, asks the presenter to load
 * it, and once the plan arrives lays out a calendar fragment above a workouts pager fragment. The
 * presenter turns the plan's calendar into a map keyed by day strings on an io thread, and the
 * result, delivered on the main thread, picks the day to open. Every day selection, whether from
 * that pick, the calendar or swiping, goes through calendarDaySelected, which keeps the presenter,
 * calendar, subtitle and pager on the same day. The map subscription is kept so onDestroy can
 * dispose it.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.IBottomSheetVA;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutPlanPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutPlanVA;
import air.com.musclemotion.presenter.WorkoutPlanPresenter;
import air.com.musclemotion.utils.WorkoutUtils;
import air.com.musclemotion.view.fragments.workout.WorkoutCalendarFragment;
import air.com.musclemotion.view.fragments.workout.WorkoutsPagerFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One plan of the trainee: its calendar with the workout days from the trainee's start date, and
 * below it the workouts of the chosen day.
 */
public class WorkoutPlanActivity extends BaseViewActivity<IWorkoutPlanPA.VA> implements IWorkoutPlanVA, IBottomSheetVA {
    /**
     * Intent extra keys; prepareIntent writes them and onCreate reads them, so both must keep
     * using these same constants.
     */
    private static final String KEY_PLAN_ID = "key_plan_id";
    private static final String KEY_TRAINEE_ID = "key_trainee_id";

    /**
     * Read from the intent in onCreate and handed out by getTraineeId.
     */
    private String traineeId;
    /**
     * Null until planLoaded runs, which is why getCurrentPlan is nullable.
     */
    private PlanEntity plan;
    /**
     * Subscription to the calendar map; disposed in onDestroy so a result arriving after the
     * activity is gone selects no day.
     */
    private Disposable calendarMapDisposable;

    /**
     * Both ids are passed on as given; onCreate loads the plan with them without checking them.
     */
    public static Intent prepareIntent(Context context, String planId, String traineeId) {
        return new Intent(context, WorkoutPlanActivity.class)
                .putExtra(KEY_PLAN_ID, planId)
                .putExtra(KEY_TRAINEE_ID, traineeId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.workout_plan_activity;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new WorkoutPlanPresenter<>(this);
    }

    @Override
    public String getTagName() {
        return "WorkoutPlanActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The trainee id is stored before loading starts, so getTraineeId answers while the plan
        // is still on its way.
        traineeId = getIntent().getStringExtra(KEY_TRAINEE_ID);
        // The progress view stays up until the presenter reports back; the plan id is read
        // straight from the intent and never stored.
        showProgressView();
        getPresenter().loadPlan(getIntent().getStringExtra(KEY_PLAN_ID), traineeId);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Nullable
    public PlanEntity getCurrentPlan() {
        return plan;
    }

    public String getTraineeId() {
        return traineeId;
    }

    /**
     * Shows the plan and selects its first workout day from today on, else its last one.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void planLoaded(PlanEntity plan) {
        this.plan = plan;
        setTitle(plan.getName());
        // After a re-creation the fragment manager already holds both fragments, so they are added
        // only the first time; commitNow makes them findable at once, before calendarDaySelected
        // casts them.
        if (getSupportFragmentManager().findFragmentById(R.id.calendarContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.calendarContainer, new WorkoutCalendarFragment())
                    .replace(R.id.workoutsContainer, new WorkoutsPagerFragment())
                    .commitNow();
        }
        // The map is prepared off the main thread and delivered on it because selecting a day
        // touches views; the result is cast here to a HashMap keyed by day strings.
        calendarMapDisposable = getPresenter().prepareCalendarMap(plan.getCalendar())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> selectFirstDay((HashMap<String, ?>) map));
    }

    private void selectFirstDay(HashMap<String, ?> calendarMap) {
        // A plan with no calendar days selects nothing, leaving the calendar and pager as they
        // were.
        if (calendarMap.isEmpty()) {
            return;
        }
        // Day keys are sorted as plain strings, which orders them by date only when the start date
        // format runs from year to day.
        List<String> days = new ArrayList<>(calendarMap.keySet());
        Collections.sort(days);
        // Today is formatted with the same format as the keys so the string comparison below lines
        // up.
        String today = WorkoutUtils.getStartDateFormat().format(new Date());
        // Falls back to the last day when every day lies before today. Example: keys A < B < C
        // with today between A and B picks B; with today after C it picks C.
        String first = days.get(days.size() - 1);
        for (String day : days) {
            if (day.compareTo(today) >= 0) {
                first = day;
                break;
            }
        }
        calendarDaySelected(first);
    }

    /**
     * A day was chosen in the calendar or by swiping: the calendar marks it, its name goes in the
     * subtitle and its workouts below.
     */
    public void calendarDaySelected(String day) {
        // The presenter is told first; the two casts below need planLoaded to have added both
        // fragments.
        getPresenter().onDaySelected(day);
        ((WorkoutCalendarFragment) getSupportFragmentManager().findFragmentById(R.id.calendarContainer)).selectDay(day);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(getPresenter().getDayName(day));
        }
        ((WorkoutsPagerFragment) getSupportFragmentManager().findFragmentById(R.id.workoutsContainer)).showDay(day);
    }

    /**
     * The day's workouts show inline here, so nothing needs to be opened.
     */
    @Override
    public void bottomSheetViewsPrepared() {
    }

    @Override
    protected void onDestroy() {
        // Null when the activity is destroyed before a plan ever loaded.
        if (calendarMapDisposable != null) {
            calendarMapDisposable.dispose();
        }
        super.onDestroy();
    }
}
