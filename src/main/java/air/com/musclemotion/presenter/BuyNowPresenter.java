/*
 * Presents the web payment screen. It builds the payment page address, and when the model reports
 * that the user paid, it logs the event and tells the view. The BuyNowModel is created on the
 * first getModel call and supplies the user id.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.App;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IBuyNowMA;
import air.com.musclemotion.interfaces.presenter.IBuyNowPA;
import air.com.musclemotion.interfaces.view.IBuyNowVA;
import air.com.musclemotion.model.BuyNowModel;
import air.com.musclemotion.network.NetworkConstants;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The web payment screen's presenter. The model tells it when the server reports the user paid.
 */
public class BuyNowPresenter extends BasePresenter<IBuyNowVA, IBuyNowMA> implements IBuyNowPA.VA, IBuyNowPA.MA {

    public BuyNowPresenter(IBuyNowVA view) {
        super(view);
    }

    @Nullable
    @Override
    public IBaseMA createModelInstance() {
        return new BuyNowModel(this);
    }

    @Override
    public void onViewCreated() {
    }

    /**
     * The web shop's page of a plan is buy_now on the server in use, for the plan and the user.
     */
    @Override
    public String getPaymentUrl(@Nullable String url, @Nullable String planId) {
        // An address given by the caller is used unchanged; the buy_now page is built only when
        // there is none.
        if (url != null) return url;
        // For example, plan "p1" and user "u1" give <server>buy_now?plan_id=p1&user_id=u1, with
        // the values encoded by Uri. Without a model the user id is empty.
        return Uri.parse(NetworkConstants.getServerUrl(App.getApp().getPreferences()) + "buy_now").buildUpon()
                .appendQueryParameter("plan_id", planId)
                .appendQueryParameter("user_id", getModel() != null ? getModel().getUserId() : "")
                .build().toString();
    }

    /**
     * Logs the purchase as the pricing screens do, then lets the view leave.
     */
    @Override
    public void userStatusChangedToPaid(String email, String language) {
        Bundle params = new Bundle();
        // These are the parameter names sent with the analytics event.
        params.putString("language_id", language);
        params.putString("email", email);
        App.logFirebaseAnalyticsEventGeneral("subscription_mm_paid", params);
        // The event is logged even when the view is already gone.
        if (getView() != null) getView().userStatusChangedToPaid();
    }
}
