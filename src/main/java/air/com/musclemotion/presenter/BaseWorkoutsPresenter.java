/*
 * Adds nothing to BasePresenter except a constructor that takes a non-null IBaseVA view, and
 * leaves the type parameters raw.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.interfaces.view.IBaseVA;

import androidx.annotation.NonNull;

/**
 * Base of the presenters that show a plan's workouts.
 */
public abstract class BaseWorkoutsPresenter extends BasePresenter {
    public BaseWorkoutsPresenter(@NonNull IBaseVA view) {
        super(view);
    }
}
