/*
 * Shows the origin and insertion data of one part. The page calls loadPart with a part id, the
 * model loads it using the current Context, and partLoaded hands the result to the view. When an
 * injector exists, the model gets its dependencies injected right after it is built. A successful
 * sync is passed to the view as pullToRefreshDone instead of reloading here.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.PartCJ;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IOriginInsertionMA;
import air.com.musclemotion.interfaces.presenter.IOriginInsertionPA;
import air.com.musclemotion.interfaces.view.IOriginInsertionVA;
import air.com.musclemotion.model.OriginInsertionModel;

/**
 * The origin and insertion page: it loads the part on show from the local store. A pull runs the
 * sync, after which the screen loads its sub-muscle again.
 */
public class OriginInsertionPresenter extends PullToRefreshPresenter<IOriginInsertionVA, IOriginInsertionMA>
        implements IOriginInsertionPA.VA, IOriginInsertionPA.MA {

    public OriginInsertionPresenter(IOriginInsertionVA view) {
        super(view);
    }

    @Override
    public IBaseMA createModelInstance() {
        OriginInsertionModel model = new OriginInsertionModel(this);
        // Injection happens before the model is returned, so it is in place before any loadPart
        // call arrives. With no injector, the model is used without it.
        if (injector() != null) {
            injector().inject(model);
        }
        return model;
    }

    /**
     * The page asks for its part itself (loadPart).
     */
    @Override
    public void onViewCreated() {
    }

    @Override
    public void loadPart(String partId) {
        // The load needs a Context; without one the request is dropped and partLoaded never runs.
        if (getModel() != null && getContext() != null) {
            getModel().loadSelectedPart(partId, getContext());
        }
    }

    @Override
    public void partLoaded(PartCJ part) {
        if (getView() != null) {
            getView().showPart(part);
        }
    }

    @Override
    public void syncFinishedSuccessfully() {
        if (getView() != null) {
            getView().pullToRefreshDone();
        }
    }
}
