/*
 * Drives the exercise screen. onViewCreated checks the id, shows progress and asks ExerciseModel
 * to load. exerciseLoaded caches the exercise and tells the view which pages to show and at which
 * index each opens. The selected video is tracked by id in specificVideoId, updated from the url
 * the view reports. Muscle names from any of the four muscle lists resolve to ids for the overview
 * screen, and a muscle click first reports connectivity to the view.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.ExerciseView;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.entities.Video;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IExerciseMA;
import air.com.musclemotion.interfaces.presenter.IExercisePA;
import air.com.musclemotion.interfaces.view.IExerciseVA;
import air.com.musclemotion.model.ExerciseModel;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one exercise and shows its pages: the correct videos, the mistakes when there are any and
 * the muscles when it names any. It opens at the specific video when one is given, and follows the
 * video chosen since, so pages made again open at it. A muscle opens its overview, online only.
 */
public class ExercisePresenter<V extends IExerciseVA> extends BasePresenter<V, IExerciseMA>
        implements IExercisePA.VA, IExercisePA.MA {
    /**
     * Started with setClassName, so the activity must be declared in the app's manifest; otherwise
     * startActivity throws.
     */
    private static final String MUSCULAR_OVERVIEW_ACTIVITY = "air.com.musclemotion.view.activities.MuscularOverviewActivity";
    /**
     * The extra key under which the muscle id is sent.
     */
    private static final String KEY_MUSCLE_ID = "key_id";

    @Nullable
    private final String exerciseId;
    /**
     * Starts as the id given at launch and is replaced by each later selection; it always holds an
     * id, never a url.
     */
    @Nullable
    private String specificVideoId;
    /**
     * Where the exercise was opened from; what the player shows does not depend on it.
     */
    @Nullable
    private final String exerciseSource;
    /**
     * Null until exerciseLoaded; the selection and muscle lookups do nothing before then.
     */
    @Nullable
    private AssetExtendedEJ exercise;

    public ExercisePresenter(V view, @Nullable String exerciseId, @Nullable String specificVideoId, @Nullable String exerciseSource) {
        super(view);
        this.exerciseId = exerciseId;
        this.specificVideoId = specificVideoId;
        this.exerciseSource = exerciseSource;
    }

    @Override
    public IBaseMA createModelInstance() {
        return new ExerciseModel(this);
    }

    /**
     * The exercise to show.
     */
    @Nullable
    public String getExerciseId() {
        return exerciseId;
    }

    @Override
    public void onViewCreated() {
        String id = getExerciseId();
        // A null or empty id fails at once, before any progress view is shown or model is created.
        if (TextUtils.isEmpty(id)) {
            Context context = getContext();
            // A view with no context yields an error with a null message.
            String message = context == null ? null : context.getString(R.string.exercise_not_found);
            onError(new AppError(message));
            return;
        }
        if (getView() != null) {
            getView().showProgressView();
        }
        if (getModel() != null) {
            getModel().loadExercise(id);
        }
    }

    @Override
    public void exerciseLoaded(AssetExtendedEJ exercise) {
        // Cached even when there is no view, so getCachedExercise can serve it to a view set later
        // through setView.
        this.exercise = exercise;
        V view = getView();
        if (view == null) {
            return;
        }
        view.unlockUi();
        view.setToolbarTitle(exercise.getName());
        // The specific video opens its own list; without one (or when it is in neither list) the
        // first correct video opens.
        int correctIndex = indexOfVideo(exercise.getCorrectVideos(), specificVideoId, false);
        int mistakeIndex = indexOfVideo(exercise.getMistakeVideos(), specificVideoId, false);
        // Both indexes stay -1 only when the id is in neither list. For example, an id second in
        // the mistakes gives -1 and 1, while a null id gives 0 and -1; an id in both lists sets
        // both.
        if (correctIndex == -1 && mistakeIndex == -1) {
            correctIndex = 0;
        }
        // A null or empty mistake list hides the mistakes page; the muscles page needs at least
        // one muscle from any of the four lists.
        boolean hasMistakes = exercise.getMistakeVideos() != null && !exercise.getMistakeVideos().isEmpty();
        view.displayExercise(hasMistakes, !getMuscles(exercise).isEmpty(), correctIndex, mistakeIndex);
    }

    @Override
    public void exerciseVideoSelected(String videoUrl) {
        if (exercise != null) {
            // The view reports a url, and selectVideo turns it into the id kept for rebuilt pages.
            selectVideo(exercise.getCorrectVideos(), videoUrl);
        }
    }

    @Override
    public void mistakeVideoSelected(String videoUrl) {
        if (exercise != null) {
            selectVideo(exercise.getMistakeVideos(), videoUrl);
        }
    }

    @Nullable
    @Override
    public AssetExtendedEJ getCachedExercise() {
        return exercise;
    }

    @Nullable
    @Override
    public String getSpecificVideoId() {
        return specificVideoId;
    }

    /**
     * The general id when the exercise has one, else its own id.
     */
    @Nullable
    @Override
    public String getGeneralExerciseId() {
        if (exercise == null) {
            return null;
        }
        // A null or empty general id falls back to the exercise's own id.
        return TextUtils.isEmpty(exercise.getGeneralExerciseId()) ? exercise.getId() : exercise.getGeneralExerciseId();
    }

    @Override
    public void processMuscleClick(String muscleName) {
        if (getView() != null) {
            // Passes the connectivity state along with the name; this method opens nothing itself.
            getView().showConnectionError(isConnected(), muscleName);
        }
    }

    /**
     * Opens the overview of the exercise's muscle with this name. MuscularOverviewActivity is named
     * by its class name, as that screen belongs to the anatomy apps.
     */
    @Override
    public void launchMuscularOverview(String muscleName) {
        Context context = getContext();
        String muscleId = findMuscleId(muscleName);
        // A name that matches no muscle, or a missing context, opens nothing.
        if (context == null || muscleId == null) {
            return;
        }
        context.startActivity(new Intent()
                .setClassName(context, MUSCULAR_OVERVIEW_ACTIVITY)
                .putExtra(KEY_MUSCLE_ID, muscleId));
    }

    @Override
    public void saveExerciseViewEvent(ExerciseView exerciseView) {
        if (getModel() != null) {
            getModel().saveExerciseViewEvent(exerciseView);
        }
    }

    @Override
    public void clearExerciseViewEvent() {
        if (getModel() != null) {
            getModel().clearExerciseViewEvent();
        }
    }

    private void selectVideo(@Nullable List<Video> videos, String videoUrl) {
        int index = indexOfVideo(videos, videoUrl, true);
        // Only a url found in the given list changes the selection, and an unknown url keeps the
        // previous id. Correct and mistake selections share one field, so the last one wins.
        if (index != -1) {
            specificVideoId = videos.get(index).getId();
        }
    }

    /**
     * The index of the video with this id (or url), -1 when there is none.
     */
    private static int indexOfVideo(@Nullable List<Video> videos, @Nullable String key, boolean byUrl) {
        // A null list or key counts as no match, which exerciseLoaded turns into the first correct
        // video when both lists miss.
        if (videos == null || key == null) {
            return -1;
        }
        for (int i = 0; i < videos.size(); i++) {
            // The first match wins; key is never null here, so getters that return null simply do
            // not match.
            if (key.equals(byUrl ? videos.get(i).getVideoUrl() : videos.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    private String findMuscleId(String muscleName) {
        if (exercise == null) {
            return null;
        }
        // Searches targets, synergists, stabilizers and lengthenings in that order, so a name
        // listed twice resolves to the id from the earliest list.
        for (MuscleItemCJ muscle : getMuscles(exercise)) {
            // An exact, case-sensitive match; muscles with no name are skipped.
            if (muscle.getName() != null && muscle.getName().equals(muscleName)) {
                return muscle.getId();
            }
        }
        return null;
    }

    private static List<MuscleItemCJ> getMuscles(AssetExtendedEJ exercise) {
        // A new list on each call; null groups are skipped, so an exercise with no muscles gives
        // an empty list, never null.
        List<MuscleItemCJ> muscles = new ArrayList<>();
        if (exercise.getTargets() != null) muscles.addAll(exercise.getTargets());
        if (exercise.getSynergists() != null) muscles.addAll(exercise.getSynergists());
        if (exercise.getStabilizers() != null) muscles.addAll(exercise.getStabilizers());
        if (exercise.getLengthenings() != null) muscles.addAll(exercise.getLengthenings());
        return muscles;
    }

    /**
     * getActiveNetworkInfo and NetworkInfo.isConnected are deprecated on newer Android, hence the
     * suppression.
     */
    @SuppressWarnings("deprecation")
    private boolean isConnected() {
        Context context = getContext();
        if (context == null) {
            // Having no context counts as offline.
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // True only for an active network that reports itself connected.
        return network != null && network.isConnected();
    }
}
