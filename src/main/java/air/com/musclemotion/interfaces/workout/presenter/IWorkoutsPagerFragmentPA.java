/*
 * The view side turns a trainee's calendar into workout ids; the model side adds nothing.
 */
package air.com.musclemotion.interfaces.workout.presenter;

import air.com.musclemotion.interfaces.presenter.IBasePA;

import io.reactivex.Observable;
import io.realm.RealmList;

/**
 * The pages of the plan's workout days.
 */
public interface IWorkoutsPagerFragmentPA extends IBasePA {
    interface VA extends IBasePA.VA {
        /**
         * Both the Observable and the RealmList are raw, so their element types go unchecked.
         */
        Observable getWorkoutsIds(String traineeId, RealmList calendar);
    }

    interface MA extends IBasePA.MA {
    }
}
