/*
 * Adds no behaviour to BaseModel; it only passes the presenter on to it.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.interfaces.presenter.IBasePA;

/**
 * Model of the workout days pager; the days come from the plan that the screen already holds.
 */
public class WorkoutsPagerFragmentModel extends BaseModel<IBasePA.MA> {

    public WorkoutsPagerFragmentModel(IBasePA.MA presenter) {
        super(presenter);
    }
}
