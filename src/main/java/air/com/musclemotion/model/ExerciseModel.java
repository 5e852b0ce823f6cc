/*
 * Fetches one exercise on the io thread and writes it to Realm with a sync time and the current
 * language. If the exercise names any muscles, the server's whole muscle list is written as well.
 * Any failure before that point is replaced by the stored copy of the exercise, so it can still be
 * shown without a connection. Either way, the four muscle id lists are then resolved against Realm
 * into detached objects before the presenter gets the exercise on the main thread. The view event
 * is handled separately: a save overwrites the single stored JSON, and a clear deletes it.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.ExerciseView;
import air.com.musclemotion.entities.MuscleGroups;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.model.IExerciseMA;
import air.com.musclemotion.interfaces.presenter.IExercisePA;
import air.com.musclemotion.network.api.ExerciseApiManager;
import air.com.musclemotion.realm.RealmHelper;
import air.com.musclemotion.realm.RealmString;
import air.com.musclemotion.utils.AppUtils;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/**
 * Loads an exercise from the server and stores it, with the muscles it names; without the server
 * the stored exercise is used. The muscle lists of the exercise are filled from the stored muscles,
 * since they are not stored with it. The exercise view event waits in "sp_exercise_view" until it
 * is sent (App sends a stored one at the next start).
 */
public class ExerciseModel extends BaseModel<IExercisePA.MA> implements IExerciseMA {
    /**
     * Preference key for the one pending view event; each save replaces the earlier value.
     */
    private static final String SP_EXERCISE_VIEW = "sp_exercise_view";

    /**
     * Serves both the exercise fetch and the fetch of the full muscle list.
     */
    @Inject
    public ExerciseApiManager exerciseApiManager;

    /**
     * Holds the pending view event and supplies the language stamped on stored exercises.
     */
    @Inject
    public SharedPreferences preferences;

    /**
     * Injection runs here after super, so both fields are set before any load method can run.
     */
    public ExerciseModel(IExercisePA.MA presenter) {
        super(presenter);
        injector().inject(this);
    }

    @Override
    public void loadExercise(String exerciseId) {
        // subscribeOn puts every step up to attachMuscles on the io thread, so every Realm open
        // and close in this chain happens there; only the presenter call moves to the main thread.
        getCompositeDisposable().add(exerciseApiManager.getExercise(exerciseId)
                .map(this::storeExercise)
                .flatMap(exercise -> loadMuscles(exercise).map(loaded -> exercise))
                // A block lambda: onErrorResumeNext also takes an ObservableSource.
                .onErrorResumeNext(throwable -> {
                    // Catches failures of the fetch and of storing the exercise, so the throwable
                    // may be a Realm error as well as a network one; muscle fetch failures never
                    // get here because loadMuscles turns them into false.
                    return readStoredExercise(exerciseId, throwable);
                })
                .map(ExerciseModel::attachMuscles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exercise -> {
                    // The presenter may have detached while the request ran; the result is then
                    // dropped.
                    if (getPresenter() != null) {
                        getPresenter().exerciseLoaded(exercise);
                    }
                }, throwable -> handleError(throwable, null)));
    }

    @Override
    public void saveExerciseViewEvent(ExerciseView exerciseView) {
        // Gson turns the event into JSON; apply() writes to disk in the background, while reads
        // through the same preferences see the new value at once.
        preferences.edit().putString(SP_EXERCISE_VIEW, new Gson().toJson(exerciseView)).apply();
    }

    @Override
    public void clearExerciseViewEvent() {
        // Removing a key that is absent leaves the preferences unchanged.
        preferences.edit().remove(SP_EXERCISE_VIEW).apply();
    }

    private AssetExtendedEJ storeExercise(AssetExtendedEJ exercise) {
        // Milliseconds since the epoch, taken when the response is stored, not when it was
        // requested.
        exercise.setLastSync(System.currentTimeMillis());
        // Tags the row with the saved language, or with the app default when none was saved.
        exercise.setLanguage(preferences.getString("sp_language", AppUtils.getDefaultLanguage()));
        Realm realm = RealmHelper.get().getRealm();
        realm.beginTransaction();
        // insertOrUpdate replaces an object with the same primary key instead of adding a second
        // one.
        realm.insertOrUpdate(exercise);
        realm.commitTransaction();
        RealmHelper.get().closeRealm(realm);
        // Returns the same object so the chain goes on with it after the write.
        return exercise;
    }

    /**
     * Stores the muscles when the exercise names any. Emits whether they came from the server; when
     * they did not, the stored ones are used.
     */
    private Observable<Boolean> loadMuscles(AssetExtendedEJ exercise) {
        // With no ids in any of the four groups there is nothing to resolve, so the server is not
        // asked; for example, groups that are all null or empty give false at once.
        if (muscleIds(exercise.getMuscleGroups()).isEmpty()) {
            return Observable.just(false);
        }
        // The whole muscle list is fetched, not only this exercise's ids, and written in one
        // transaction.
        return exerciseApiManager.getMuscles()
                .map(muscles -> {
                    Realm realm = RealmHelper.get().getRealm();
                    realm.beginTransaction();
                    realm.insertOrUpdate(muscles);
                    realm.commitTransaction();
                    RealmHelper.get().closeRealm(realm);
                    return true;
                })
                .onErrorReturnItem(false);
    }

    /**
     * The stored exercise, or the error of the server when there is none.
     */
    private static Observable<AssetExtendedEJ> readStoredExercise(String exerciseId, Throwable serverError) {
        // defer runs the Realm read only on subscription, on the io thread the chain is already
        // on.
        return Observable.defer(() -> {
            Realm realm = RealmHelper.get().getRealm();
            AssetExtendedEJ stored = realm.where(AssetExtendedEJ.class).equalTo("id", exerciseId).findFirst();
            // copyFromRealm detaches the object, so its fields stay readable after the realm
            // closes on the next line.
            AssetExtendedEJ exercise = stored == null ? null : realm.copyFromRealm(stored);
            RealmHelper.get().closeRealm(realm);
            // With no stored copy, the error that was caught goes on to the subscriber's error
            // handler.
            return exercise == null ? Observable.error(serverError) : Observable.just(exercise);
        });
    }

    private static AssetExtendedEJ attachMuscles(AssetExtendedEJ exercise) {
        MuscleGroups groups = exercise.getMuscleGroups();
        // Without groups, the four muscle lists are left as the exercise already had them.
        if (groups == null) {
            return exercise;
        }
        // One realm is opened for all four lookups and closed after them.
        Realm realm = RealmHelper.get().getRealm();
        exercise.setTargets(findMuscles(realm, groups.getTargets()));
        exercise.setSynergists(findMuscles(realm, groups.getSynergists()));
        exercise.setStabilizers(findMuscles(realm, groups.getStabilizers()));
        exercise.setLengthenings(findMuscles(realm, groups.getLengthenings()));
        RealmHelper.get().closeRealm(realm);
        return exercise;
    }

    /**
     * The stored muscles with these ids, in their order; unknown ids are left out.
     */
    private static List<MuscleItemCJ> findMuscles(Realm realm, @Nullable List<RealmString> ids) {
        List<MuscleItemCJ> muscles = new ArrayList<>();
        // A null group gives an empty list, never null, so each setter always gets a list.
        if (ids == null) {
            return muscles;
        }
        // One query per id, in list order; for example, ids [a, b, c] with b not stored give [a,
        // c].
        for (RealmString id : ids) {
            MuscleItemCJ muscle = realm.where(MuscleItemCJ.class).equalTo("id", id.getValue()).findFirst();
            if (muscle != null) {
                // Detached copies, so they outlive the realm that attachMuscles closes.
                muscles.add(realm.copyFromRealm(muscle));
            }
        }
        return muscles;
    }

    /**
     * Joins the four id lists and keeps duplicates; callers only check whether the result is
     * empty.
     */
    private static List<RealmString> muscleIds(@Nullable MuscleGroups groups) {
        List<RealmString> ids = new ArrayList<>();
        if (groups != null) {
            if (groups.getTargets() != null) ids.addAll(groups.getTargets());
            if (groups.getSynergists() != null) ids.addAll(groups.getSynergists());
            if (groups.getStabilizers() != null) ids.addAll(groups.getStabilizers());
            if (groups.getLengthenings() != null) ids.addAll(groups.getLengthenings());
        }
        return ids;
    }
}
