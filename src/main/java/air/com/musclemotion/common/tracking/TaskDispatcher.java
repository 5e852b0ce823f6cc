/*
 * Packs one object and two arguments so that a single class can serve as an RxJava
 * ObservableOnSubscribe, a datatransport SynchronizationGuard.CriticalSection and a Play services
 * Task Continuation. Which method runs depends on the interface the caller invokes. subscribe uses
 * kind to pick one of eight static emitters across tracking, model and presenter classes. then
 * chooses between two remote-config handlers by whether kind is 9, and execute ignores kind
 * entirely.
 */
package air.com.musclemotion.common.tracking;

import air.com.musclemotion.entities.response.Exercise;
import air.com.musclemotion.entities.response.SubJointsResponse;
import air.com.musclemotion.entities.response.SubMuscleEntity;
import air.com.musclemotion.model.BaseFavoriteVideoModel;
import air.com.musclemotion.model.ExerciseModel;
import air.com.musclemotion.model.MyDownloadsModel;
import air.com.musclemotion.model.TheoryBaseVideoModel;
import air.com.musclemotion.model.VideoData;
import air.com.musclemotion.presenter.OriginInsertionPresenter;

import android.graphics.Bitmap;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class TaskDispatcher implements ObservableOnSubscribe, SynchronizationGuard.CriticalSection, Continuation {
    public final Object firstArgument;

    public final Object secondArgument;

    public final int kind;

    public final Object result;

    /**
     * Kind comes third in the parameter list. For example, MainPositiveEventsManager passes
     * (manager, experience, 0, new String[]{name}), so result is the manager and secondArgument is
     * the name array. Field types are only cast when a method runs, so a mismatched construction
     * fails later with ClassCastException.
     */
    public TaskDispatcher(Object result, Object firstArgument, int kind, Object secondArgument) {
        this.kind = kind;
        this.result = result;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.result, (TransportContext) this.firstArgument, (EventInternal) this.secondArgument);
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Kinds 0 to 6 each map to one emitter. Any other value, such as 7 or 9, reaches the
        // default branch, which treats result and firstArgument as Bitmaps and secondArgument as
        // the target File.
        switch (this.kind) {
            case 0:
                BasePositiveEventsRealisationsManager.emitMusclesOpen((BasePositiveEventsRealisationsManager) this.result, (PositiveExperience) this.firstArgument, (String[]) this.secondArgument, observableEmitter);
                return;
            case 1:
                BaseFavoriteVideoModel.emitFavoriteVideo((BaseFavoriteVideoModel) this.result, (String) this.firstArgument, (VideoData.VideoType) this.secondArgument, observableEmitter);
                return;
            case 2:
                BaseFavoriteVideoModel.emitSubMuscleFavorite((BaseFavoriteVideoModel) this.result, (SubMuscleEntity) this.firstArgument, (String) this.secondArgument, observableEmitter);
                return;
            case 3:
                BaseFavoriteVideoModel.emitSubJointFavorite((BaseFavoriteVideoModel) this.result, (SubJointsResponse) this.firstArgument, (String) this.secondArgument, observableEmitter);
                return;
            case 4:
                ExerciseModel.saveExerciseEmitter((ExerciseModel) this.result, (Exercise) this.firstArgument, (String) this.secondArgument, observableEmitter);
                return;
            case 5:
                MyDownloadsModel.emitDownload((String) this.result, (String) this.firstArgument, (String) this.secondArgument, observableEmitter);
                return;
            case 6:
                TheoryBaseVideoModel.emitTheoryVideo((TheoryBaseVideoModel) this.result, (String) this.firstArgument, (String) this.secondArgument, observableEmitter);
                return;
            default:
                OriginInsertionPresenter.saveBitmapsToFile((Bitmap) this.result, (Bitmap) this.firstArgument, (File) this.secondArgument, observableEmitter);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Only kind 9 goes to FirebaseRemoteConfig.g; every other kind goes to
        // ConfigRealtimeHttpClient.b, and each receives both stored tasks plus the completed one.
        if (this.kind != 9) {
            return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.result, (Task) this.firstArgument, (Task) this.secondArgument, task);
        }
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.result, (Task) this.firstArgument, (Task) this.secondArgument, task);
    }
}
