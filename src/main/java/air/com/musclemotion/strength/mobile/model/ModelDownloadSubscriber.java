/*
 * Holds one list and implements two interfaces over it. As an RxJava ObservableOnSubscribe, each
 * subscription hands the list and its emitter to PlansAndWorkoutsFragmentModel.emitWorkoutNames.
 * It also implements the file-download completion callback, which receives the finished file.
 */
package air.com.musclemotion.strength.mobile.model;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public final class ModelDownloadSubscriber implements ObservableOnSubscribe, FileDownloadTask.Callback {
    public final List list;

    public ModelDownloadSubscriber(List list) {
        this.list = list;
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a(file, this.list);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        // The same list instance is reused on every subscription, so changes made to it between
        // subscriptions are seen by later ones.
        PlansAndWorkoutsFragmentModel.emitWorkoutNames(this.list, observableEmitter);
    }
}
