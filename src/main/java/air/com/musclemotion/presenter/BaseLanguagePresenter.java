/*
 * Relays language actions between view and model. Saving and sending go to the model, cast to
 * IBaseLanguageMA. A detected language goes back to the view when the view implements
 * IBaseLanguageVA. Each call does nothing when the model or view is absent.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.interfaces.model.IBaseLanguageMA;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.presenter.IBaseLanguagePA;
import air.com.musclemotion.interfaces.view.IBaseLanguageVA;
import air.com.musclemotion.interfaces.view.IBaseVA;

import androidx.annotation.NonNull;

/**
 * Passes the language choice to the model and the detected language to the view.
 */
public abstract class BaseLanguagePresenter<V extends IBaseVA, M extends IBaseMA> extends BasePresenter<V, M>
        implements IBaseLanguagePA.VA, IBaseLanguagePA.MA {

    public BaseLanguagePresenter(@NonNull V view) {
        super(view);
    }

    @Override
    public void saveLanguage(String language) {
        // getModel creates the model on first use; a null from createModelInstance makes this do
        // nothing. The model must implement IBaseLanguageMA for the cast.
        if (getModel() != null) {
            ((IBaseLanguageMA) getModel()).saveLanguage(language);
        }
    }

    @Override
    public void sendLanguageToTheServer() {
        if (getModel() != null) {
            ((IBaseLanguageMA) getModel()).sendLanguageToTheServer();
        }
    }

    @Override
    public void registerLanguageChangeListener() {
    }

    @Override
    public void languageDetected(String language) {
        // instanceof is false for a null view, so this also covers a view dropped by onDestroy.
        if (getView() instanceof IBaseLanguageVA) {
            ((IBaseLanguageVA) getView()).showLanguage(language);
        }
    }

    @Override
    public void syncDataCleared() {
    }
}
