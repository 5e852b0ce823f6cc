/*
 * Sends the reset-code request and the new password to the auth API obtained from App, and reports
 * success to the presenter on the main thread. Both calls send failures to the overridden
 * handleError, which prefers the message in an HTTP error body.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.interfaces.model.IForgotPassMA;
import air.com.musclemotion.interfaces.presenter.IForgotPassPA;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Password reset on the server; a refusal shows the server's message.
 */
public class ForgotPassModel extends BaseModel<IForgotPassPA.MA> implements IForgotPassMA {

    /**
     * No injected fields; the auth API is fetched from App on each call.
     */
    public ForgotPassModel(IForgotPassPA.MA presenter) {
        super(presenter);
    }

    @Override
    public void requestCode(String email) {
        // A Completable, so success carries no value; the email is sent as given.
        getCompositeDisposable().add(App.getApp().getAuthApiManager().resetPass(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (getPresenter() != null) getPresenter().codeSent();
                }, this::handleError));
    }

    @Override
    public void setNewPassword(String email, String code, String password) {
        // The email, code and password go together in one call.
        getCompositeDisposable().add(App.getApp().getAuthApiManager().setNewPassword(email, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (getPresenter() != null) getPresenter().passwordChanged();
                }, this::handleError));
    }

    @Override
    public void handleError(Throwable throwable) {
        // Only HTTP errors carry a body to read, and there is no one to show the message to
        // without a presenter.
        if (throwable instanceof HttpException && getPresenter() != null) {
            try {
                // The error body is read once as a string. A body of {"message":"Invalid code"}
                // gives AppError("Invalid code"); a null body, non-JSON text or a missing key
                // throws and lands in the catch.
                String body = ((HttpException) throwable).response().errorBody().string();
                getPresenter().onError(new AppError(new JSONObject(body).getString("message")));
                // Returns so the generic handler does not report the same failure a second time.
                return;
            } catch (Exception ignored) {
                // no message from the server: reported as the error itself below
            }
        }
        // Gets no retry action: non-HTTP errors and bodies that cannot be read get the base
        // handling.
        handleError(throwable, null);
    }
}
