/*
 * The view asks its presenter for the url to load. Once the server confirms payment, the model
 * hands back the user's email and language.
 */
package air.com.musclemotion.interfaces.presenter;

import androidx.annotation.Nullable;

/**
 * The web payment screen: the page to open, and the model's report that the user is paid.
 */
public interface IBuyNowPA extends IBasePA {
    interface VA extends IBasePA.VA {
        /**
         * The given payment page, else the web shop's page of the plan for this user.
         */
        String getPaymentUrl(@Nullable String url, @Nullable String planId);
    }

    interface MA extends IBasePA.MA {
        void userStatusChangedToPaid(String email, String language);
    }
}
