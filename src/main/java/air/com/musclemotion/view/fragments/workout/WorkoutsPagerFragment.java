/*
 * Pages through the plan's days that have workouts, one workout list per day, and keeps the pager
 * and the plan activity's calendar in step. When the view is created, the presenter loads the
 * workout ids per day on an io thread. On the main thread, the result fills workoutsByDay and the
 * sorted list of days that backs the adapter. The activity turns pages through showDay, and a
 * swipe reports the new day back to the activity. pendingDay holds the day last asked for: it is
 * reapplied once the data arrives, and it stops a page change that the activity caused from being
 * reported back to it.
 */
package air.com.musclemotion.view.fragments.workout;

import air.com.musclemotion.R;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutsPagerFragmentPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutsPagerFragmentVA;
import air.com.musclemotion.presenter.WorkoutsPagerFragmentPresenter;
import air.com.musclemotion.realm.RealmString;
import air.com.musclemotion.view.activities.WorkoutPlanActivity;
import air.com.musclemotion.view.fragments.BaseFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One page per workout day of the plan, each with that day's workouts; swiping moves the calendar
 * along.
 */
public class WorkoutsPagerFragment extends BaseFragment<IWorkoutsPagerFragmentPA.VA> implements IWorkoutsPagerFragmentVA {
    /**
     * The day keys in sorted order; position n in the pager is days.get(n).
     */
    private final List<String> days = new ArrayList<>();
    /**
     * Holds only days with at least one workout.
     */
    private final HashMap<String, List<RealmString>> workoutsByDay = new HashMap<>();
    private ViewPager2 viewPager;
    /**
     * The last day passed to showDay; null until the activity first asks for one.
     */
    @Nullable
    private String pendingDay;

    @Override
    public int getLayoutResId() {
        return R.layout.workouts_pager_fragment;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new WorkoutsPagerFragmentPresenter(this);
    }

    @Override
    public String getTagName() {
        return "WorkoutsPagerFragment";
    }

    @Nullable
    @Override
    public PlanEntity getCurrentPlan() {
        return ((WorkoutPlanActivity) requireActivity()).getCurrentPlan();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                String day = days.get(position);
                ArrayList<String> ids = new ArrayList<>();
                // Every key in days has a non-empty entry here, so the loop never meets a null
                // list.
                for (RealmString id : workoutsByDay.get(day)) {
                    ids.add(id.getValue());
                }
                // The title is null, so the page shows only the day's workouts.
                return WorkoutsListBottomSheetFragment.createInstance(null, ids);
            }

            @Override
            public int getItemCount() {
                return days.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                String day = days.get(position);
                // A page change to the day the activity just asked for is not echoed back; only a
                // move to another day reaches calendarDaySelected.
                if (!day.equals(pendingDay)) {
                    ((WorkoutPlanActivity) requireActivity()).calendarDaySelected(day);
                }
            }
        });
        PlanEntity plan = getCurrentPlan();
        // A null plan passes a null calendar to the presenter.
        getPresenter().getWorkoutsIds(((WorkoutPlanActivity) requireActivity()).getTraineeId(),
                        plan == null ? null : plan.getCalendar())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> showDays((HashMap<String, List<RealmString>>) map));
    }

    @SuppressWarnings("NotifyDataSetChanged")
    private void showDays(HashMap<String, List<RealmString>> map) {
        // Days with a null or empty list are dropped, so no empty page is created.
        for (String day : map.keySet()) {
            if (map.get(day) != null && !map.get(day).isEmpty()) {
                workoutsByDay.put(day, map.get(day));
            }
        }
        days.clear();
        days.addAll(workoutsByDay.keySet());
        // The keys are sorted as strings, so the page order is the text order of the day keys.
        Collections.sort(days);
        viewPager.getAdapter().notifyDataSetChanged();
        // Applies a day that the activity asked for before the data arrived, when that day had no
        // position yet.
        if (pendingDay != null) {
            showDay(pendingDay);
        }
    }

    /**
     * Turns to the day's page; a day without workouts shows none.
     */
    public void showDay(String day) {
        // Recorded before the lookup, so a day asked for too early is turned to once showDays
        // runs.
        pendingDay = day;
        int position = days.indexOf(day);
        // Example: with days [d1, d2], day d3 gives position -1, which hides the pager and shows
        // the no-workouts view. Day d2 gives 1, which shows the pager and turns to page 1 without
        // animation.
        viewPager.setVisibility(position >= 0 ? View.VISIBLE : View.INVISIBLE);
        requireView().findViewById(R.id.noWorkoutsView).setVisibility(position >= 0 ? View.GONE : View.VISIBLE);
        if (position >= 0) {
            viewPager.setCurrentItem(position, false);
        }
    }
}
