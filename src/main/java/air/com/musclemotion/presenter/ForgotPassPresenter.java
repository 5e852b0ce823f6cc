/*
 * Runs password reset as two server requests. requestCode sends the email, and once the model
 * calls codeSent the view switches to the code step. There, setNewPassword sends the email, code
 * and new password, and passwordChanged ends the flow. Each request shows progress first, and each
 * answer unlocks the UI before the screen changes.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IForgotPassMA;
import air.com.musclemotion.interfaces.presenter.IForgotPassPA;
import air.com.musclemotion.interfaces.view.IForgotPassVA;
import air.com.musclemotion.model.ForgotPassModel;

import androidx.annotation.NonNull;

/**
 * Password reset: shows progress while the server works and moves the screen to its next step.
 */
public class ForgotPassPresenter extends BasePresenter<IForgotPassVA, IForgotPassMA> implements IForgotPassPA.VA, IForgotPassPA.MA {

    public ForgotPassPresenter(@NonNull IForgotPassVA view) {
        super(view);
    }

    @Override
    public IBaseMA createModelInstance() {
        return new ForgotPassModel(this);
    }

    /**
     * Nothing loads at start; the flow waits for the user to ask for a code.
     */
    @Override
    public void onViewCreated() {
    }

    @Override
    public void requestCode(String email) {
        if (getView() != null) getView().showProgressView();
        getModel().requestCode(email);
    }

    @Override
    public void setNewPassword(String email, String code, String password) {
        if (getView() != null) getView().showProgressView();
        getModel().setNewPassword(email, code, password);
    }

    @Override
    public void codeSent() {
        if (getView() != null) {
            getView().unlockUi();
            getView().showCodeStep();
        }
    }

    @Override
    public void passwordChanged() {
        if (getView() != null) {
            getView().unlockUi();
            getView().passwordChanged();
        }
    }
}
