/*
 * Loads a set of workouts by id and turns them into a flat item list for a bottom sheet.
 * loadWorkouts stores the title and asks the model. The model answers through workoutsLoaded,
 * which keeps the workouts, builds the list on an IO thread and hands it to the view on the main
 * thread. Tapping an exercise item then opens it through ExercisesPlayManager, together with the
 * stored workouts.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.workout.WorkoutBottomSheetItem;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.entities.workout.WorkoutItemEntity;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.workout.model.IWorkoutsBottomSheetMA;
import air.com.musclemotion.interfaces.workout.presenter.IWorkoutsBottomSheetPA;
import air.com.musclemotion.interfaces.workout.view.IWorkoutBottomSheetVA;
import air.com.musclemotion.model.WorkoutBottomSheetModel;
import air.com.musclemotion.utils.ExercisesPlayManager;
import air.com.musclemotion.utils.WorkoutUtils;
import air.com.musclemotion.view.activities.BaseActivity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkoutsBottomSheetPresenter extends BasePresenter
        implements IWorkoutsBottomSheetPA.MA, IWorkoutsBottomSheetPA.VA {
    @Inject
    public ExercisesPlayManager exercisesPlayManager;

    /**
     * Read when the item list is built, so loadWorkouts must set it before the model answers.
     */
    public String title;
    /**
     * Null until workoutsLoaded runs; itemSelected passes it on as it is.
     */
    public List<WorkoutEntity> workouts;


    public WorkoutsBottomSheetPresenter(@NonNull IWorkoutBottomSheetVA view) {
        super(view);

        injector().inject(this);
    }

    @Override
    public void onViewCreated() {
    }

    @NonNull
    @Override
    public IBaseMA createModelInstance() {
        return new WorkoutBottomSheetModel(this);
    }

    @Override
    public void loadWorkouts(String title, ArrayList<String> workoutIds) {
        this.title = title;

        if (getModel() != null) {
            ((IWorkoutsBottomSheetMA) getModel()).loadWorkouts(workoutIds);
        }
    }

    @Override
    public void workoutsLoaded(List<WorkoutEntity> items) {
        this.workouts = items;

        getDisposables().add(prepareItemsList(this.workouts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyItemsLoaded));
    }

    @Override
    public void itemSelected(WorkoutItemEntity exercise) {
        if (getContext() != null) {
            // Only exercise items with both an exercise id and an item id open the player, and the
            // context must be a BaseActivity for the cast.
            if ("exercise".equals(exercise.getType())) {
                String exerciseId = exercise.getExerciseId();
                String itemId = exercise.getId();

                if (!TextUtils.isEmpty(exerciseId) && !TextUtils.isEmpty(itemId)) {
                    exercisesPlayManager.showSelectedExercise((BaseActivity) getContext(), workouts, exercise);
                }
            }
        }
    }

    private Observable<List<WorkoutBottomSheetItem>> prepareItemsList(List<WorkoutEntity> items) {
        return Observable.create(e -> buildItemsList(items, e));
    }

    /**
     * The parameter hides the workouts field; when called from workoutsLoaded, both hold the same
     * list.
     */
    private void buildItemsList(List<WorkoutEntity> workouts, ObservableEmitter emitter) throws Exception {
        ArrayList<WorkoutBottomSheetItem> items = new ArrayList<>();

        //add plan title header view
        WorkoutBottomSheetItem titleItem = WorkoutBottomSheetItem.createTitleItem(title);
        // When createTitleItem returns null, the list starts with the first workout header.
        if (titleItem != null) {
            items.add(titleItem);
        }

        int len = workouts.size();

        // For two workouts the order is title, header 1, the items of workout 1, yellow line,
        // header 2, the items of workout 2. An empty list yields just the title.
        for (int i = 0; i < len; i++) {
            if (i > 0) {
                //divider between workouts
                items.add(WorkoutBottomSheetItem.createYellowLineItem());
            }

            WorkoutEntity workout = workouts.get(i);

            items.add(WorkoutBottomSheetItem.createHeaderItem(
                    workout.getName(),
                    WorkoutUtils.getExercisesCountMessage(getContext(), workout),
                    workout.getDescription()));

            items.addAll(WorkoutUtils.prepareAdapterItemsFromWorkout(getContext(), workout));
        }

        emitter.onNext(items);
        emitter.onComplete();
    }

    private void notifyItemsLoaded(List<WorkoutBottomSheetItem> items) throws Exception {
        if (getView() != null) {
            ((IWorkoutBottomSheetVA) getView()).itemsLoaded(items);
        }
    }
}
