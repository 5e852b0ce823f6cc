/*
 * Passes a body-part id from the fragment to the model and hands the loaded body part and its
 * sub-muscles back to the view, keeping nothing in between. If the view is gone by the time
 * muscleLoaded arrives, the result is dropped.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.AssetCJ;
import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IMuscularAnatomyFragmentMA;
import air.com.musclemotion.interfaces.presenter.IMuscularAnatomyFragmentPA;
import air.com.musclemotion.interfaces.view.IMuscularAnatomyFragmentVA;
import air.com.musclemotion.model.MuscularAnatomyFragmentModel;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * One body part of the muscular anatomy screen with its sub-muscles.
 */
public class MuscularAnatomyFragmentPresenter extends BasePresenter<IMuscularAnatomyFragmentVA, IMuscularAnatomyFragmentMA>
        implements IMuscularAnatomyFragmentPA.VA, IMuscularAnatomyFragmentPA.MA {

    public MuscularAnatomyFragmentPresenter(IMuscularAnatomyFragmentVA view) {
        super(view);
    }

    @Override
    public IBaseMA createModelInstance() {
        return new MuscularAnatomyFragmentModel(this);
    }

    /**
     * The fragment asks for its body part itself (loadMuscle).
     */
    @Override
    public void onViewCreated() {
    }

    @Override
    public void loadMuscle(String muscleId) {
        if (getModel() != null) {
            getModel().loadMuscle(muscleId);
        }
    }

    /**
     * muscle can be null and is passed on as is, so the view must cope with a missing body part.
     */
    @Override
    public void muscleLoaded(@Nullable AssetCJ muscle, List<MuscleItemCJ> subMuscles) {
        if (getView() != null) {
            getView().showMuscle(muscle, subMuscles);
        }
    }
}
