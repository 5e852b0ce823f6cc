/*
 * Shows a given URL in a WebView and keeps the UI locked until the last page of a load has
 * finished. onViewCreated locks the UI, installs the client and loads the URL. The client tracks
 * two flags, loadingFinished and redirect, across onPageStarted, shouldOverrideUrlLoading and
 * onPageFinished, so a page that finishes in the middle of a redirect does not unlock the UI.
 * Ordinary links load in place, while intent, mailto and store links go to another app, with a
 * fallback to a store page when no app can handle an intent link.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.presenter.IWebViewPA;
import air.com.musclemotion.interfaces.view.IWebViewVA;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import java.net.URISyntaxException;
import java.util.Objects;

public class WebViewPresenter extends BasePresenter<IWebViewVA, IBaseMA>
        implements IWebViewPA.VA, IWebViewPA.MA {

    private String url;
    private String marketUrl;
    /**
     * False from onPageStarted until the matching onPageFinished; it starts true, so no redirect
     * is assumed before the first load.
     */
    private boolean loadingFinished = true;
    /**
     * Set when a new URL is loaded while another is still loading, so that the next
     * onPageFinished, which belongs to the superseded page, is skipped.
     */
    private boolean redirect = false;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Trace: page A starts, so loadingFinished is false. A redirects to B, which sets
            // redirect to true and loads B. When A finishes, redirect is cleared and the UI stays
            // locked. When B finishes, loadingFinished becomes true and the UI unlocks.
            if (!redirect) {
                loadingFinished = true;
            }

            if (loadingFinished && !redirect) {
                if (getView() != null) {
                    getView().unlockUi();
                }
            } else {
                redirect = false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingFinished = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
            // marketUrl keeps the last store link seen, for the intent fallback below. Only that
            // store link itself goes to an external app; other non-intent, non-mailto URLs load in
            // place.
            if (urlNewString.startsWith("https://play.google.com/store/apps/details?id=")) {
                marketUrl = urlNewString;
            }

            // A URL without a scheme makes getScheme return null, and requireNonNull throws here.
            switch (Objects.requireNonNull(Uri.parse(urlNewString).getScheme())) {
                case "intent":
                case "mailto":
                    break;
                default:
                    if (!urlNewString.equals(marketUrl)) {
                        if (!loadingFinished) {
                            redirect = true;
                        }

                        loadingFinished = false;
                        view.loadUrl(urlNewString);

                        return true;
                    }
            }

            Intent intent = null;
            try {
                Context context = view.getContext();
                try {
                    // parseUri also accepts plain URIs such as mailto or https links and turns
                    // them into a view intent. Adding the browsable category and clearing the
                    // component and selector limits the match to activities that accept browsable
                    // links.
                    intent = Intent.parseUri(urlNewString, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);

                        view.stopLoading();

                        PackageManager packageManager = context.getPackageManager();
                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        // If nothing resolves the intent, the store fallback below runs.
                        if (info != null) {
                            context.startActivity(intent);
                        } else {
                            throw new ActivityNotFoundException();
                        }

                        return true;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                // Reached when parseUri threw or gave no intent; this cast assumes the WebView's
                // context is an Activity.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlNewString));
                ((Activity) view.getContext()).startActivity(intent);

                return true;
            } catch (ActivityNotFoundException e) {
                // For an intent link that no app can handle, the last store link seen is loaded,
                // or else a store page built from the intent's package. Links with other schemes
                // are consumed without loading anything.
                if (Uri.parse(urlNewString).getScheme().equals("intent")) {
                    // If App not found redirect to the applications url in Google Play
                    if (!TextUtils.isEmpty(marketUrl)) {
                        view.loadUrl(marketUrl);
                    } else {
                        view.loadUrl("https://play.google.com/store/apps/details?id=" + intent.getPackage());
                    }

                    return true;
                }

                return true;
            }
        }
    };

    public WebViewPresenter(@NonNull IWebViewVA view, String url) {
        super(view);

        this.url = url;
        injector().inject(this);
    }

    private void showProgressView() {
        if (getView() != null) {
            getView().lockUi();
            getView().showProgressView();
        }
    }

    @Override
    public void onViewCreated() {
        if (getView() != null) {
            showProgressView();
            getView().setWebViewListeners(webViewClient);
            getView().showUrl(url);
        }
    }

    @NonNull
    @Override
    public IBaseMA createModelInstance() {
        return null;
    }
}
