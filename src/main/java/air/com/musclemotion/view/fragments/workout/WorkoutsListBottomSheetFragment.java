/*
 * Lists the workouts for a set of workout ids, loaded by the presenter, and starts the workout at
 * whichever item is tapped. The title and the ids come from the arguments that createInstance
 * sets. onViewCreated builds the list and asks the presenter to load, and the presenter answers
 * with itemsLoaded. A tapped text item is played through the injected play manager with the
 * presenter's own workout list; any other item goes to the presenter. The play manager is injected
 * in onCreate, before any view exists.
 */
package air.com.musclemotion.view.fragments.workout;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.entities.workout.WorkoutBottomSheetItem;
import air.com.musclemotion.entities.workout.WorkoutItemEntity;
import air.com.musclemotion.interfaces.IBottomSheetVA;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutsBottomSheetPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutBottomSheetVA;
import air.com.musclemotion.presenter.WorkoutsBottomSheetPresenter;
import air.com.musclemotion.utils.ExercisesPlayManager;
import air.com.musclemotion.view.activities.BaseActivity;
import air.com.musclemotion.view.adapters.workout.WorkoutBottomSheetAdapter;
import air.com.musclemotion.view.fragments.BaseFragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The workouts of one day: a title, then each workout's header and items. An item starts its
 * workout there: an exercise in the player, a text on its own screen.
 */
public class WorkoutsListBottomSheetFragment extends BaseFragment<IWorkoutsBottomSheetPA.VA> implements IWorkoutBottomSheetVA {
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_WORKOUT_IDS = "key_workout_ids";

    @Inject
    public ExercisesPlayManager exercisesPlayManager;
    private WorkoutBottomSheetAdapter adapter;

    public static WorkoutsListBottomSheetFragment createInstance(String title, ArrayList<String> workoutIds) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TITLE, title);
        arguments.putStringArrayList(KEY_WORKOUT_IDS, workoutIds);
        WorkoutsListBottomSheetFragment fragment = new WorkoutsListBottomSheetFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here, before onViewCreated, means exercisesPlayManager is set before any item
        // can be tapped.
        App.getApp().getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.workouts_list_bottom_sheet_fragment;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new WorkoutsBottomSheetPresenter(this);
    }

    @Override
    public String getTagName() {
        return "WorkoutsListBottomSheetFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recycler = view.findViewById(R.id.workoutsRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorkoutBottomSheetAdapter(this::onItemClicked);
        recycler.setAdapter(adapter);
        // requireArguments throws if the fragment was created without createInstance. The title
        // may be null, as it is when the pager creates the page.
        getPresenter().loadWorkouts(requireArguments().getString(KEY_TITLE),
                requireArguments().getStringArrayList(KEY_WORKOUT_IDS));
    }

    /**
     * The presenter plays exercises; a text starts the workout at the text the same way.
     */
    private void onItemClicked(WorkoutItemEntity item) {
        // The type is compared as a string; anything other than "text", null included, goes to the
        // presenter.
        if ("text".equals(item.getType())) {
            // Reads the presenter's workouts field directly. This needs the presenter to be the
            // WorkoutsBottomSheetPresenter that createPresenter makes, and the workouts to have
            // loaded before the tap.
            exercisesPlayManager.showSelectedExercise((BaseActivity) requireActivity(),
                    ((WorkoutsBottomSheetPresenter) getPresenter()).workouts, item);
        } else {
            getPresenter().itemSelected(item);
        }
    }

    @Override
    public void itemsLoaded(List<WorkoutBottomSheetItem> items) {
        adapter.setItems(items);
        // Tells a bottom-sheet host that the list is filled.
        if (getActivity() instanceof IBottomSheetVA) {
            ((IBottomSheetVA) getActivity()).bottomSheetViewsPrepared();
        }
    }
}
