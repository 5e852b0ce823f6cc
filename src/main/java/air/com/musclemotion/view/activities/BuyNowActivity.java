/*
 * Shows a payment page in a WebView with JavaScript turned on. The presenter builds the page
 * address from the url and plan id extras. When the presenter reports that the user has paid, the
 * screen leaves. The two prepareIntent builders fill in the extras that onCreate reads.
 * FINISH_TO_HOME decides whether being paid restarts the task at the plans screen or only closes
 * this screen.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.presenter.IBuyNowPA;
import air.com.musclemotion.interfaces.view.IBuyNowVA;
import air.com.musclemotion.presenter.BuyNowPresenter;
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

/**
 * The web payment of a plan: shows the payment page given, or the web shop's page of the plan.
 * Whether the user is paid is the server's word only (BuyNowModel reads it back).
 */
public class BuyNowActivity extends BaseViewActivity<IBuyNowPA.VA> implements IBuyNowVA {
    public static final String URL = "url";
    public static final String PLAN_ID = "plan_id";
    public static final String PLAN_TYPE = "plan_type";
    public static final String PLAN_INFO = "plan_info";
    public static final String FINISH_TO_HOME = "finish_to_home";

    private WebView webView;

    /**
     * A payment page of the one-time offer, for the plan type ("monthly", "yearly", ...).
     */
    public static Intent prepareIntent(Context context, String url, String planType, boolean finishToHome) {
        // Only this builder puts PLAN_TYPE, and it leaves PLAN_ID out. getStringExtra(PLAN_ID)
        // therefore returns null, and the presenter gets only the url.
        return new Intent(context, BuyNowActivity.class)
                .putExtra(URL, url)
                .putExtra(PLAN_TYPE, planType)
                .putExtra(FINISH_TO_HOME, finishToHome);
    }

    /**
     * The web shop's page of a plan, or the url when one is given; planInfo is the plan's Adjust event.
     */
    public static Intent prepareIntent(Context context, String planId, @Nullable String url, boolean finishToHome, @Nullable String planInfo) {
        return new Intent(context, BuyNowActivity.class)
                .putExtra(PLAN_ID, planId)
                .putExtra(URL, url)
                .putExtra(FINISH_TO_HOME, finishToHome)
                .putExtra(PLAN_INFO, planInfo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.buy_now_activity;
    }

    @Override
    public IBasePA.VA createPresenter() {
        return new BuyNowPresenter(this);
    }

    @Override
    public String getTagName() {
        return BuyNowActivity.class.getSimpleName();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.buy_now_title);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links and redirects of the payment flow inside this WebView
        // instead of handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // Either extra may be null: one builder gives no plan id, and the other takes a nullable
        // url. The presenter decides which of the two makes the address.
        webView.loadUrl(getPresenter().getPaymentUrl(getIntent().getStringExtra(URL), getIntent().getStringExtra(PLAN_ID)));
    }

    @Override
    public void userStatusChangedToPaid() {
        // The default is false, so an intent without the extra just closes the screen after
        // payment.
        if (getIntent().getBooleanExtra(FINISH_TO_HOME, false)) {
            // NEW_TASK together with CLEAR_TASK removes every activity of the task, this one
            // included, so back cannot return to the payment page.
            launchIntent(new Intent(this, PlansAndWorkoutsActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
        } else {
            finish();
        }
    }
}
