/*
 * Model for the plans-and-workouts presenter that adds nothing to BaseModel: the constructor only
 * passes the presenter up to its superclass.
 */
package air.com.musclemotion.strength.mobile.model;

import air.com.musclemotion.model.BaseModel;
import air.com.musclemotion.strength.mobile.interfaces.model.IPlansAndWorkoutsMA;
import air.com.musclemotion.strength.mobile.interfaces.presenter.IPlansAndWorkoutsPA;

public class PlansAndWorkoutsModel extends BaseModel<IPlansAndWorkoutsPA.MA> implements IPlansAndWorkoutsMA {

    public PlansAndWorkoutsModel(IPlansAndWorkoutsPA.MA presenter) {
        super(presenter);
    }

}
