/*
 * Runs Google Play Billing for the app through one lazily created instance that also reports
 * purchase state to the app's server. The constructor starts a one-shot Firebase Realtime Database
 * read of product IDs and connects a BillingClient. Once connected and once the IDs are present,
 * checkUserPurchasedProducts queries purchase history and active purchases. The newest purchase,
 * whether queried or reported by the client's listener, passes through verifyIAPPurchase,
 * acknowledgement and sendPurchaseToServer, which turns it into a JSON body holding expiry and
 * purchase times in seconds. An empty result sends a cancel instead. latestPurchase,
 * firebaseProductsIDs, the two product-detail lists and the current event handler are shared by
 * all of these asynchronous callbacks, and the purchase check is deferred through a flag until the
 * Firebase IDs arrive.
 */
package air.com.musclemotion;

import air.com.musclemotion.common.Logger;
import air.com.musclemotion.common.interfaces.SubscriptionLoadCallback;
import air.com.musclemotion.entities.PaidStatus;
import air.com.musclemotion.entities.PlanIncentive;
import air.com.musclemotion.entities.pricing.GoogleBillingProductsModel;
import air.com.musclemotion.entities.pricing.PricingPlansModel;
import air.com.musclemotion.entities.pricing.ProVsBusinessModel;
import air.com.musclemotion.entities.pricing.TariffModel;
import air.com.musclemotion.network.NetworkConstants;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Callers reach this only through getInstance. Product details must be loaded with one of the load
 * methods before launchPurchaseFlow or the pricing getters can find a product.
 */
public class GoogleBilling {
    /**
     * Created on the first getInstance call and never reset within this class, so the
     * constructor's Firebase load and connection happen once per process.
     */
    private static GoogleBilling single_instance = null;
    /**
     * Built once by initBillingClient. Its PurchasesUpdatedListener receives the result of every
     * launched purchase flow.
     */
    private BillingClient billingClient;
    /**
     * Newest purchase seen so far, set either by the listener or by onPurchasesQueried. It
     * supplies the old token for upgrades and lets the listener skip a purchase it has already
     * handled.
     */
    @Nullable
    private Purchase latestPurchase = null;

    /**
     * Static, so it is shared across instances. It is set only by onPurchaseHistoryQueried when a
     * past product qualifies as a trial. Once true, history queries stop and isYearTrialIsEnabled
     * returns false. It is written to preferences here but never read back from them.
     */
    private static boolean isPreviouslyGotFreeTrialSubscription = false;
    /**
     * Subscription and one-time product details, replaced wholesale on each successful query whose
     * isOneTimeOffer flag is false.
     */
    private final List<ProductDetails> productsList = new ArrayList<>();
    /**
     * Same as productsList, but used when the isOneTimeOffer flag is true. Each lookup method
     * picks one of the two lists by that flag.
     */
    private final List<ProductDetails> oneTimeOfferProductsList = new ArrayList<>();
    /**
     * When true and latestPurchase exists, launchPurchaseFlow replaces the old subscription
     * instead of buying a new one. It also defeats the already-sent check in sendPurchaseToServer.
     * removeEventHandler resets it to false.
     */
    public boolean isUpgradeSubscription;

    /**
     * Set by launchPurchaseFlow and cleared right after the first error is delivered, so a handler
     * hears at most one onBillingError.
     */
    @Nullable
    private IGoogleBillingHandler _eventHandler;

    private final String TAG = GoogleBilling.class.getSimpleName();

    @Nullable
    private GoogleBillingProductsModel firebaseProductsIDs = null;

    /**
     * Read only once, at construction. setSpFreeTrialEnabled writes the preference but does not
     * update this field, so later calls in the same session still see the startup value.
     */
    public boolean freeTrialEnabled = App.getApp().getSharedPreferences().getBoolean("sp_free_trial_enabled", false);

    /**
     * Set before a report is encoded and cleared again if encoding throws. Together with premium
     * status, it stops the same purchase from being reported repeatedly in one session.
     */
    private boolean isSubscriptionInfoSentToServerAlready;

    private final boolean isNeedToRestoreFakePurchase = false;
    private final boolean isNeedToBuyFakePurchase = false;

    /**
     * Records that a purchase check was asked for before the Firebase IDs arrived.
     * productsIdsLoadedFromFirebase consumes it.
     */
    private boolean isNeedToCheckUserPurchasesAfterFirebaseDBDataLoaded = false;
    /**
     * Set only by the Firebase onCancelled callback. It makes the next checkUserPurchasedProducts
     * retry the load instead of only waiting.
     */
    private boolean isErrorLoadProductsIdsFromFirebaseDB = false;

    public static String getOldPricingScreen() {
        return FirebaseRemoteConfig.getInstance().getString("oldPricingScreen");
    }

    public static String getFreeTrialYearly() {
        return FirebaseRemoteConfig.getInstance().getString("freeTrialYearly");
    }

    /**
     * True only when the remote config value is exactly "3MonthIndi". The comparison is
     * case-sensitive.
     */
    public static boolean isThreeMonthSubscriptionEnabled() {
        return getOldPricingScreen().equals("3MonthIndi");
    }

    /**
     * The first call builds the instance, which immediately starts both asynchronous startup tasks
     * described in the constructor.
     */
    public static GoogleBilling getInstance()
    {
        if (single_instance == null)
            single_instance = new GoogleBilling();

        return single_instance;
    }

    /**
     * Both steps are asynchronous, so billing setup can finish before the Firebase IDs arrive. In
     * that case checkUserPurchasedProducts sets the deferral flag and
     * productsIdsLoadedFromFirebase runs the check later.
     */
    private GoogleBilling()
    {
        Logger.d(TAG, "GoogleBilling -> constructor");

        loadPlansFromFirebase();
        initBillingClient(true, true);
    }

    /**
     * The client is built only while billingClient is null, so later calls only reconnect. The
     * listener keeps the newest purchase by purchaseTime. For list times 100, 300 and 200 it seeds
     * with 100, moves to 300, and leaves 200 alone.
     */
    private void initBillingClient(boolean needEstablishConnection, boolean needToCheckSubscription) {
        Logger.d(TAG, "initBillingClient -> isNeedToEstablishConnection: " + needEstablishConnection);

        if (billingClient == null) {

            billingClient = BillingClient.newBuilder(App.getApp())
                    .enablePendingPurchases()
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                            int responseCode = billingResult.getResponseCode();
                            Logger.d(TAG, "initBillingClient -> onPurchasesUpdated -> billingResult -> responseCode: " + responseCode);

                            if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                                int size = list.size();
                                Logger.d(TAG, "initBillingClient -> onPurchasesUpdated -> purchases list size is: " + size);

                                if (size > 0) {
                                    Purchase currentLatestPurchase = list.get(0);

                                    if (currentLatestPurchase != null) {

                                        for (Purchase purchase : list) {
                                            int index = list.indexOf(purchase);
                                            Logger.d(TAG, "initBillingClient -> onPurchasesUpdated -> purchase number in list: " + index + ", data: " + purchase.toString());

                                            if (purchase.getPurchaseTime() > currentLatestPurchase.getPurchaseTime()) {
                                                currentLatestPurchase = purchase;
                                            }
                                        }

                                        Logger.d(TAG, "Purchase -> " + currentLatestPurchase + "\n latestPurchase -> " + latestPurchase);
                                        // latestPurchase starts as null, so the first purchase
                                        // always proceeds. Later, a purchase equal to the stored
                                        // one is not reported to the server a second time.
                                        if (!currentLatestPurchase.equals(latestPurchase)) {
                                            latestPurchase = currentLatestPurchase;
                                            proceedOnPurchaseUpdated(latestPurchase);
                                        }
                                    }
                                }
                            } else {
                                // Any non-OK code lands here, including a user cancelling the
                                // dialog. A null list with OK also lands here. The handler is told
                                // once and then detached.
                                Logger.d(TAG, "initBillingClient -> onPurchasesUpdated ERROR -> purchases list is: " + list + ", responseCode: " + responseCode + ", debugMessage: " + billingResult.getDebugMessage());

                                if (_eventHandler != null) {
                                    _eventHandler.onBillingError(responseCode);
                                    removeEventHandler();
                                }
                            }
                        }
                    }).build();
        }

        if (needEstablishConnection)
            establishConnection(needToCheckSubscription);
    }

    /**
     * A connection is started only from CLOSED or DISCONNECTED. In CONNECTING the else branch runs
     * but does not check purchases, because the state is not CONNECTED, so that request is
     * dropped.
     */
    private void establishConnection(boolean needToCheckSubscription)
    {
        Logger.d(TAG, "establishConnection -> isNeedToCheckSubscription: " + needToCheckSubscription);

        if (billingClient == null) {
            Logger.d(TAG, "establishConnection -> billingClient is NULL");
            // initBillingClient builds the client and calls back into this method with it
            // non-null, so the recursion ends after one step.
            initBillingClient(true, needToCheckSubscription);
        }
        else {
            int connectionState = billingClient.getConnectionState();
                if (connectionState == BillingClient.ConnectionState.CLOSED || connectionState == BillingClient.ConnectionState.DISCONNECTED) {
                    Logger.d(TAG, "establishConnection -> billingClient connectionState: " + connectionState);

                    billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                            int responseCode = billingResult.getResponseCode();
                            Logger.d(TAG, "establishConnection -> startConnection -> onBillingSetupFinished -> responseCode: " + responseCode);

                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                Logger.d(TAG, "establishConnection -> onBillingSetupFinished -> SUCCESS");

                                // Purchases are checked only after a successful setup.
                                // checkUserPurchasedProducts itself requires isReady.
                                if (needToCheckSubscription)
                                    checkUserPurchasedProducts();
                            }
                            else {
                                Logger.d(TAG, "establishConnection -> startConnection -> onBillingSetupFinished ERROR -> responseCode: " + responseCode + ", debugMessage: " + billingResult.getDebugMessage());

                                if (_eventHandler != null) {
                                    _eventHandler.onBillingError(responseCode);
                                    removeEventHandler();
                                }
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            Logger.d(TAG, "establishConnection -> onBillingServiceDisconnected");
                        }
                    });
                }
                else {
                    Logger.d(TAG, "establishConnection -> billingClient -> connectionState: " + connectionState);

                    if (connectionState == BillingClient.ConnectionState.CONNECTED && needToCheckSubscription)
                        checkUserPurchasedProducts();
                }
        }
    }

    public boolean isSubscriptionsSupported() {
        // billingClient is always built by the constructor, so it is non-null here. The result is
        // true only for an OK response.
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();
        boolean isSupported = responseCode == BillingClient.BillingResponseCode.OK;

        Logger.d(TAG, "isSubscriptionsSupported -> isSupported: " + isSupported);

        return isSupported;
    }

    /**
     * Builds one SUBS product entry per ID and stores the results in productsList. An empty ID
     * list reports false to the callback at once, without any query.
     */
    public void loadStrengthSubscriptionsProducts(List<String> productIds,  @Nullable SubscriptionLoadCallback callback) {
        Logger.d(TAG, "loadStrengthSubscriptionsProducts -> products: " + productIds);

        if (!productIds.isEmpty()) {
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

            for (String productId : productIds) {
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();

                productList.add(product);
            }

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

            loadProducts(queryProductDetailsParams, false, callback);
        }
        else {
            if (callback != null)
                callback.invoke(false);

            Logger.d(TAG, "loadStrengthSubscriptionsProducts -> products list is EMPTY");
        }
    }

    /**
     * Works in three stages. Missing Firebase IDs defer the check, retrying the load only if the
     * last attempt failed. A client that is not ready reconnects with checking on, which calls
     * back here after setup. A ready client queries history, and also active purchases unless the
     * user is a guest.
     */
    public void checkUserPurchasedProducts() {
        Logger.d(TAG, "checkUserPurchasedProducts");
        Logger.d(TAG, "checkUserPurchasedProducts -> firebaseProductsIds: " + firebaseProductsIDs + "\nisErrorLoadProductsIds: " + isErrorLoadProductsIdsFromFirebaseDB);

        if (firebaseProductsIDs == null) {
            isNeedToCheckUserPurchasesAfterFirebaseDBDataLoaded = true;

            if (isErrorLoadProductsIdsFromFirebaseDB)
                loadPlansFromFirebase();

            return;
        }

        if (billingClient.isReady()) {

            // isIAPTypeSubscription always returns true, so both queries use SUBS.
            String productType = isIAPTypeSubscription() ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
            checkUserPurchasesHistory(productType);

            if (!App.getApp().isGuest()) {
                QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(productType)
                        .build();

                billingClient.queryPurchasesAsync(queryPurchasesParams, this::onPurchasesQueried);
            }
            else
                Logger.d(TAG, "checkUserPurchasedProducts -> isGuest is TRUE");
        }
        else {
            Logger.d(TAG, "checkUserPurchasedProducts -> billingClient.isReady() is FALSE");
            establishConnection(true);
        }
    }

    private void checkUserPurchasesHistory(String productType) {
        Logger.d(TAG, "checkUserPurchasesHistory -> productType: " + productType);

        // After any trial has been found in history, history is not queried again for the rest of
        // the process.
        if (!isPreviouslyGotFreeTrialSubscription) {
            billingClient.queryPurchaseHistoryAsync(
                    QueryPurchaseHistoryParams.newBuilder()
                            .setProductType(productType)
                            .build(), this::onPurchaseHistoryQueried);
        }
        else
            Logger.d(TAG, "checkUserPurchasesHistory -> isPreviouslyGotFreeTrialSubscription is TRUE");
    }

    /**
     * The trial end is the purchase time plus getFreeTrialDays. For an ID ending in "ft7" bought
     * on day 0, the end is day 7. Today at or before day 7 marks the trial as active. Later, and
     * only if the startup flag says a trial was running, completion is tracked. When no days
     * parse, the end equals the purchase time, so the trial counts as already ended.
     */
    private void checkIsFreeTrialComplete(String productId, long purchaseTimeAsLong) {

        if (!TextUtils.isEmpty(productId) && GoogleBillingProductsModel.isContainTrial(productId)) {
            boolean isTrialJustStarted = false;

            Calendar purchaseDate = Calendar.getInstance();
            purchaseDate.setTimeInMillis(purchaseTimeAsLong);

            Calendar todayDate = Calendar.getInstance();

            Calendar expirationDate = Calendar.getInstance();
            long todayAsLong = todayDate.getTimeInMillis();

            expirationDate.setTimeInMillis(purchaseTimeAsLong);
            Integer trialDays = getFreeTrialDays(productId);

            if (trialDays != null)
                expirationDate.add(Calendar.DAY_OF_YEAR, trialDays);

            isTrialJustStarted = todayAsLong <= expirationDate.getTimeInMillis();

            if (isTrialJustStarted)
                setSpFreeTrialEnabled(true);

            if (!isTrialJustStarted && freeTrialEnabled) {
                trackFreeTrialComplete(trialDays);
            }
        }
    }

    private void restoreFakeUserPurchase() {
        Logger.d(TAG, "restoreFakeUserPurchase");

        // A null product ID makes sendFakePurchaseToServer take its restore path, with fixed time,
        // order and product values.
        sendFakePurchaseToServer(null);
    }

    private void restoreUserPurchase(@NonNull Purchase purchase) {
        Logger.d(TAG, "restoreUserPurchase -> purchase: " + purchase.toString());

        // Restores go through the same verification as new purchases, but with isRestore set,
        // which suppresses the purchase-complete analytics in sendPurchaseToServer.
        verifyIAPPurchase(purchase, true);
    }

    private void verifyIAPPurchase(Purchase purchase, boolean isRestore) {
        Logger.d(TAG, "verifyIAPPurchase -> purchase: " + purchase.toString());

        int purchaseState = purchase.getPurchaseState();

        // Only PURCHASED is handled. PENDING and other states are logged and dropped, so a pending
        // purchase is reported only when a later update or query shows it as purchased.
        if (purchaseState == Purchase.PurchaseState.PURCHASED) {

            // An unacknowledged purchase is reported to the server only from onAcknowledgeResult
            // after acknowledgement succeeds. An acknowledged one is reported directly.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                if (billingClient.isReady()) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> onAcknowledgeResult(purchase, isRestore, billingResult));
                }
                else {
                    Logger.d(TAG, "verifyIAPPurchase -> billingClient.isReady() is FALSE");

                    // The handler learns of the failure at once. The reconnect has checking on, so
                    // a successful setup reruns the purchase check and reaches this purchase again
                    // through the restore path.
                    if (_eventHandler != null) {
                        _eventHandler.onBillingError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
                        removeEventHandler();
                    }

                    establishConnection(true);
                }
            }
            else {
                sendPurchaseToServer(purchase, isRestore, null);
            }
        }
        else {
            Logger.d(TAG, "verifyIAPPurchase -> ERROR purchaseState: " + purchaseState);
        }
    }

    private void proceedOnPurchaseUpdated(@NonNull Purchase purchase) {
        Logger.d(TAG, "proceedOnPurchaseUpdated -> purchase: " + purchase.toString());
        // Purchases arriving from the listener are treated as new rather than restored, so
        // trackIapComplete fires for them.
        verifyIAPPurchase(purchase, false);
    }

    /**
     * Reports one purchase, real or fake, to the server. A real purchase supplies the product,
     * order and time. A fake one overrides them. The expiry is projected into the current period,
     * converted to seconds, placed in the JSON body and Base64-encoded before hand-off.
     */
    private void sendPurchaseToServer(@Nullable Purchase purchase, boolean isRestored, @Nullable GoogleBillingFakePurchase fakePurchase) {
        Logger.d(TAG, "sendPurchaseToServer -> isRestore: " + isRestored);

        // Guests never report anything, and this check runs before the trial check as well.
        if (!App.getApp().isGuest()) {
            String orderId = "";
            String productId = "";
            long purchaseTimeAsLong = 0L;

            if (purchase != null) {
                Logger.d(TAG, "sendPurchaseToServer -> purchase: " + purchase + ", isRestore: " + isRestored);

                List<String> purchaseProducts = purchase.getProducts();

                int productsSize = purchaseProducts.size();
                // A purchase can name several products, and the last one is used as the product
                // ID.
                if (productsSize > 0)
                    productId = purchaseProducts.get(productsSize - 1);

                orderId = purchase.getOrderId();
                purchaseTimeAsLong = purchase.getPurchaseTime();

                boolean isAutoRenewing = purchase.isAutoRenewing();
            }

            // This runs before the already-sent check, so trial state updates even when nothing is
            // sent. For fake purchases productId is still empty here, so the trial check does
            // nothing.
            checkIsFreeTrialComplete(productId, purchaseTimeAsLong);

            // Skips the send when the user is already premium, this is not an upgrade, and this
            // session already reported once.
            if (App.getApp().isPremium() && !isUpgradeSubscription && isSubscriptionInfoSentToServerAlready) {
                Logger.d(TAG, "sendPurchaseToServer -> no need to send purchase status to server");
                return;
            }

            boolean isFakePurchase = fakePurchase != null;
            if (isFakePurchase) {
                Logger.d(TAG, "sendPurchaseToServer -> fakePurchase is not null");

                productId = fakePurchase.product_id;
                purchaseTimeAsLong = fakePurchase.purchase_time;
                orderId = fakePurchase.order_id;

            }

            // With no product ID, neither real nor fake, nothing is stored or sent.
            if (!TextUtils.isEmpty(productId)) {
                setSpAndroidSubscriptionId(productId);

                Long itemExpiryTimeInMillis;

                Calendar expirationDate = Calendar.getInstance();
                expirationDate.setTimeInMillis(purchaseTimeAsLong);
                Calendar todayCalendar = Calendar.getInstance();
                long todayTimeInMillis = todayCalendar.getTimeInMillis();

                // Keep "today" later than the purchase time.
                if (todayTimeInMillis <= expirationDate.getTimeInMillis()) {
                    // Example: a purchase stamped 500 ms after the device clock gives today equal
                    // to purchase plus 1000 ms. The renewal checks below then treat the period
                    // starting at purchase as already begun, so a fresh monthly purchase expires
                    // one month later, not at purchase time.
                    todayTimeInMillis = expirationDate.getTimeInMillis() + 1000L;
                }

                String billing = "";
                if (firebaseProductsIDs == null) {
                    Logger.d(TAG, "sendPurchaseToServer -> firebaseProductsIDs is NULL");
                    // Gives the lookups below a model to call when the Firebase IDs have not
                    // arrived, and keeps that empty model as firebaseProductsIDs from then on.
                    // productsIdsLoadedFromFirebase later replaces it.
                    firebaseProductsIDs = new GoogleBillingProductsModel();
                }

                boolean isTrialJustStarted = false;

                Calendar transactionExpirationDateCalendar = Calendar.getInstance();

                // The trial end is purchase time plus days taken from the product ID. Otherwise it
                // uses Firebase trial_days. If neither is set, it stays at purchase time, and the
                // trial counts as active only when today is not after it.
                if (GoogleBillingProductsModel.isContainTrial(productId)) {
                    transactionExpirationDateCalendar.setTimeInMillis(purchaseTimeAsLong);
                    Integer trialDays = getFreeTrialDays(productId);

                    if (trialDays != null)
                        transactionExpirationDateCalendar.add(Calendar.DAY_OF_YEAR, trialDays);
                    else if (firebaseProductsIDs.trial_days != null)
                        transactionExpirationDateCalendar.add(Calendar.DAY_OF_YEAR, firebaseProductsIDs.trial_days.intValue());

                    isTrialJustStarted = todayTimeInMillis <= transactionExpirationDateCalendar.getTimeInMillis();
                }

                if (isIAPTypeSubscription()) {

                    int currentYear = todayCalendar.get(Calendar.YEAR);

                    // The purchase's day and time are moved into the current month. Example:
                    // bought on the 15th, today the 20th, so the 15th has passed and one month is
                    // added, giving the 15th of next month. Today the 10th keeps the 15th of this
                    // month. Three-month IDs add 3 months instead.
                    if (GoogleBillingProductsModel.isContainMonth(productId) || firebaseProductsIDs.isMonthlyProductId(productId)) {
                        billing = !GoogleBillingProductsModel.isContainThreeMonth(productId) ? PaidStatus.getBILLING_MONTHLY() : PaidStatus.getBILLING_THREE_MONTH();

                        int currentMonth = todayCalendar.get(Calendar.MONTH);
                        expirationDate.set(Calendar.YEAR, currentYear);
                        expirationDate.set(Calendar.MONTH, currentMonth);

                        // If we try to renew expired subscription, then set up next subscription month.
                        if (todayTimeInMillis > expirationDate.getTimeInMillis())
                            expirationDate.add(Calendar.MONTH, GoogleBillingProductsModel.isContainThreeMonth(productId) ? 3 : 1);
                    }
                    else if (GoogleBillingProductsModel.isContainYear(productId) || firebaseProductsIDs.isYearlyProductId(productId)) {
                        // An active trial expires at the trial end. Otherwise the purchase
                        // anniversary in the current year is used, moved one year ahead if it has
                        // already passed. A product that is neither monthly nor yearly keeps
                        // billing empty and expiry at the purchase time.
                        billing = PaidStatus.getBILLING_YEARLY();

                        if (isTrialJustStarted)
                            expirationDate = transactionExpirationDateCalendar;
                        else {
                            expirationDate.set(Calendar.YEAR, currentYear);

                            // If we try to renew expired subscription, then set up next subscription year.
                            if (todayTimeInMillis > expirationDate.getTimeInMillis())
                                expirationDate.add(Calendar.YEAR, 1);
                        }
                    }
                } else {
                    // Non-subscription purchases expire 50 years after purchase.
                    expirationDate.add(Calendar.YEAR, 50);
                }

                // Both times are sent in whole seconds, with the remainder cut off, so 90061500 ms
                // becomes 90061.
                itemExpiryTimeInMillis = expirationDate.getTimeInMillis();
                itemExpiryTimeInMillis /= 1000;
                purchaseTimeAsLong /= 1000;

                String jsonBody = "{\"android_subscription_expire_date\": " + itemExpiryTimeInMillis + ", \"android_subscription\": true, \"android_subscription_purchase_date\": " + purchaseTimeAsLong
                        + ", \"android_product_id\": \"" + productId + "\", \"store_subscription_id\": \"" + orderId + "\" }";

                // The strength flavor removes the closing brace and appends a paid_status object
                // plus a new closing brace. The type, trainee_limit and billing values are left
                // blank unless the projected expiry is after now.
                if (BuildConfig.FLAVOR.equals("strength")) {
                    String paidStatus = firebaseProductsIDs.getSubscriptionTypeByProductId(productId, isTrialJustStarted);
                    String traineeLimit = firebaseProductsIDs.getTraineeLimitByType(paidStatus);
                    boolean isStillValid = itemExpiryTimeInMillis > todayCalendar.getTimeInMillis() / 1000;

                    jsonBody = jsonBody.substring(0, jsonBody.length() - 1) +
                            ", \"paid_status\": { \"type\": \""
                            + (isStillValid ? paidStatus : "") + "\", \"trainee_limit\": "
                            + (isStillValid ? traineeLimit : "") + ", \"billing\": \""
                            + (isStillValid ? billing : "") + "\" }}";
                }

                Logger.d(TAG, "sendPurchaseToServer -> json: " + jsonBody);

                try {
                    // Set before encoding so the catch block can undo it. A throw then leaves the
                    // purchase eligible for another send.
                    isSubscriptionInfoSentToServerAlready = true;
                    String encodedJsonString = encryptForAES(jsonBody);

                    // Only new purchases are tracked as completed. Restores reach the server
                    // without this event.
                    if (!isRestored)
                        trackIapComplete(productId);

                    App.dataFromServerPrecache.updateIAPPurchaseOnServer(encodedJsonString, isRestored, productId, false);
                } catch (Exception e) {
                    isSubscriptionInfoSentToServerAlready = false;
                    Logger.e(TAG, "sendPurchaseToServer -> encryptForAES exception: ", e);
                    e.printStackTrace();
                }
            }
            else
                Logger.d(TAG, "sendPurchaseToServer -> productId is EMPTY, firebaseProductsIDs: " + firebaseProductsIDs);
        }
        else
            Logger.d(TAG, "sendPurchaseToServer -> isGuest is TRUE");
    }

    /**
     * Always returns true, which fixes the product type to SUBS for purchase queries and selects
     * the subscription branch in sendPurchaseToServer.
     */
    public boolean isIAPTypeSubscription() {
        boolean isSubscription =  true;
        Logger.d(TAG, "isIAPTypeSubscription -> isSubscription: " + isSubscription);

        return isSubscription;
    }

    public String encryptForAES(String input) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        // Returns the Base64 text of the UTF-8 bytes on a single line, because NO_WRAP adds no
        // line breaks. No cipher is applied in this body. Callers catch Exception around it.
        return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private void cancelPurchaseOnServer(boolean isRestore) {
        Logger.d(TAG, "cancelPurchaseOnServer -> isRestore: " + isRestore);

        if (!App.getApp().isGuest()) {

            // The stored ID is read and then cleared before the server status check. It is cleared
            // even when no cancel is sent.
            String canceledProductId = App.getApp().getPreferences().getString("sp_android_subscription_id", "");
            setSpAndroidSubscriptionId("");

            // A cancel is sent only when the server side shows both an Android purchase and
            // premium status. Analytics are recorded before the request.
            if (isPurchaseStatusOnServerActivated()) {
                trackCancelEvent(canceledProductId);

                try {
                    String jsonBody = "{\"android_subscription_expire_date\": 0,\"android_subscription\": false}";
                    Logger.d(TAG, "cancelPurchaseOnServer -> json: " + jsonBody);
                    String encodedJsonString = encryptForAES(jsonBody);
                    App.dataFromServerPrecache.cancelIAPPurchaseOnServer(encodedJsonString, isRestore);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else
                Logger.d(TAG, "cancelPurchaseOnServer -> isPurchaseStatusOnServerActivated is FALSE ");
        }
        else
            Logger.d(TAG, "cancelPurchaseOnServer -> isGuest is TRUE ");
    }

    /**
     * Checks if the subscription purchased on Android is active on our server
     *
     * @return status of subscription
     */
    private boolean isPurchaseStatusOnServerActivated() {
        // Both flags must be true. A premium user without the Android purchase flag yields false,
        // so no cancel is sent for them.
        boolean isActive = App.getApp().isAndroidIAPPurchased();
        boolean isPaidUser = App.getApp().isPremium();

        Logger.d(TAG, "isPurchaseStatusOnServerActivated -> isAndroidSubscriptionActivated: " + isActive + ", isUserPaid: " + isPaidUser);

        return isActive && isPaidUser;
    }

    private void setSpAndroidSubscriptionId(String productId) {
        // Holds the last reported product ID. cancelPurchaseOnServer reads it for its analytics
        // and then clears it.
        App.getApp().getPreferences().edit().putString("sp_android_subscription_id", productId).apply();
    }

    private void setSPIsPreviouslyGotFreeTrialSubscription(boolean isPreviouslyGotFreeTrialSubscription) {
        // Writes only the preference. The static field is set separately by
        // onPurchaseHistoryQueried.
        App.getApp().getSharedPreferences().edit().putBoolean("sp_is_previously_got_free_trial", isPreviouslyGotFreeTrialSubscription).apply();
    }
    private void setSpFreeTrialEnabled(boolean enabled) {
        // Does not update the freeTrialEnabled field, which keeps the value read at startup.
        App.getApp().getPreferences().edit().putBoolean("sp_free_trial_enabled", enabled).apply();
    }

    public boolean isProductAvailableForPurchase(String productId, boolean isOneTimeOffer) {
        // A product is available only if the last successful query for the matching list returned
        // it.
        boolean isAvailable = getProductById(productId, isOneTimeOffer) != null;
        Logger.d(TAG, "isProductAvailableForPurchase -> productId: " + productId + ", isAvailable: " + isAvailable);

        return isAvailable;
    }

    /**
     * Loads product details and stores them in the matching products list
     *
     */
    private void loadProducts(QueryProductDetailsParams queryProductDetailsParams, boolean isOneTimeOffer, @Nullable SubscriptionLoadCallback callback) {
        Logger.d(TAG, "loadProducts -> params: " + queryProductDetailsParams.toString());

        // When the client is not ready, it reconnects without a purchase check and reports false
        // at once. The query is not retried, so callers must load again later.
        if (billingClient.isReady()) {
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> onProductDetailsQueried(isOneTimeOffer, callback, billingResult, productDetailsList));
        }
        else {
            Logger.d(TAG, "loadProducts -> billingClient.isReady() is FALSE");
            establishConnection(false);

            if (callback != null)
                callback.invoke(false);
        }
    }

    public void removeEventHandler() {
        // Every error delivery and every explicit detach also ends an upgrade attempt, so
        // isUpgradeSubscription must be set again before each upgrade launch.
        isUpgradeSubscription = false;
        _eventHandler = null;
    }

    /**
     * Each pair of hex digits becomes one byte, for example "1f" gives (1 << 4) + 15 = 31. An
     * odd-length input throws on the last charAt(i+1).
     */
    static private byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Null IDs are skipped, so passing one ID queries only that product. If both are null, the
     * callback gets false without a query.
     */
    public void loadSubscriptionsProducts(@Nullable String monthSubscriptionId, @Nullable String yearSubscriptionId, boolean isOneTimeOffer, @Nullable SubscriptionLoadCallback callback) {
        Logger.d(TAG, "loadSubscriptionsProducts -> monthly id: " + monthSubscriptionId + " yearly id: " + yearSubscriptionId);

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        if (monthSubscriptionId != null) {
            QueryProductDetailsParams.Product monthlyProduct = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(monthSubscriptionId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();

            productList.add(monthlyProduct);
        }

        if (yearSubscriptionId != null) {
            QueryProductDetailsParams.Product yearlyProduct = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(yearSubscriptionId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build();

            productList.add(yearlyProduct);
        }

        if (!productList.isEmpty()) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

            loadProducts(queryProductDetailsParams, isOneTimeOffer, callback);
        }
        else {
            if (callback != null)
                callback.invoke(false);

            Logger.d(TAG, "loadSubscriptionsProducts -> products list is EMPTY");
        }
    }

    /**
     * Queries a single INAPP product. The results replace whichever list isOneTimeOffer selects.
     */
    public void loadOnetimeProducts(@Nullable String onetimeProductId, boolean isOneTimeOffer, @Nullable SubscriptionLoadCallback callback) {
        Logger.d(TAG, "loadOnetimeProducts -> productId: " + onetimeProductId);

        if (onetimeProductId != null) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    ImmutableList.of(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(onetimeProductId)
                                                    .setProductType(BillingClient.ProductType.INAPP)
                                                    .build()))
                            .build();

            loadProducts(queryProductDetailsParams, isOneTimeOffer, callback);
        }
        else {

            if (callback != null)
                callback.invoke(false);

            Logger.d(TAG, "loadOnetimeProducts -> productId is NULL");
        }
    }

    @Nullable
    private ProductDetails getProductById(String productId, boolean isOneTimeOffer) {
        // A linear search that returns the first product whose ID matches. It returns null when
        // the list is empty or has no match.
        List<ProductDetails> items = isOneTimeOffer ? oneTimeOfferProductsList : productsList;

        if (!items.isEmpty()) {

            for (ProductDetails itemProductDetails : items) {

                if (itemProductDetails.getProductId().equals(productId)) {
                    return itemProductDetails;
                }
            }
        }

        return  null;
    }

    public void launchFakePurchaseFlow(String productId) {
        Logger.d(TAG, "launchFakePurchaseFlow -> productId: " + productId);

        // A non-null ID takes the non-restore path: the current time, a random order suffix from 0
        // to 98, and purchase-complete analytics.
        sendFakePurchaseToServer(productId);
    }

    private void sendFakePurchaseToServer(@Nullable String productId) {

        boolean isRestored = productId == null;

        // A null product ID means a restore. It uses fixed time and order values and falls back to
        // a default monthly product ID.
        long time = isRestored ? 1678548120000L : Calendar.getInstance().getTimeInMillis();
        String orderId = isRestored ? "FAKE.4466-8515-1567-88000..0" : "FAKE+ID.4466-8515-1567-00" + new Random().nextInt(99);
        if (productId == null)
            productId = "com.mandm.strength.indi.monthly";

        GoogleBillingFakePurchase purchase = new GoogleBillingFakePurchase(productId, time, orderId);
        Logger.d(TAG, "sendFakePurchaseToServer -> fake purchase: " + purchase);
        sendPurchaseToServer(null, isRestored, purchase);
    }

    public void launchPurchaseFlow(Activity activity, String productId, IGoogleBillingHandler handler, boolean isOneTimeOffer) {
        // The handler is stored first so that every failure branch below can report to it.
        _eventHandler = handler;

        Logger.d(TAG, "launchPurchaseFlow -> product: " + productId);

        ProductDetails productDetailsToPurchase = getProductById(productId, isOneTimeOffer);


        if (productDetailsToPurchase != null) {

            // Subscriptions need an offer token, and the first offer's token is used. Products
            // without subscription offer details are sent without a token.
            BillingFlowParams.ProductDetailsParams productDetailsParams = productDetailsToPurchase.getSubscriptionOfferDetails() == null ?
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsToPurchase)
                            .build() : BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsToPurchase)
                            .setOfferToken(productDetailsToPurchase.getSubscriptionOfferDetails().get(0).getOfferToken())
                            .build();

            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    ImmutableList.of(productDetailsParams);

            BillingFlowParams billingFlowParams;

            // Upgrading needs both the flag and a known purchase. The old purchase token is
            // replaced with prorated charging. If either is missing, a plain purchase is launched.
            if (isUpgradeSubscription && latestPurchase != null) {
                Logger.d(TAG, "launchPurchaseFlow -> latestPurchase: " + latestPurchase + " and isUpgradeSubscription: TRUE");

                billingFlowParams =
                    BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                            .setOldPurchaseToken(latestPurchase.getPurchaseToken())
                                            .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE)
                                            .build()
                            )
                    .build();

            }
            else {
                Logger.d(TAG, "launchPurchaseFlow -> latestPurchase is Null and isUpgradeSubscription: FALSE");

                billingFlowParams =
                    BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
            }

            if (billingClient.isReady()) {

                BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
                int responseCode = billingResult.getResponseCode();

                Logger.d(TAG, "launchPurchaseFlow -> launchBillingFlow -> responseCode: " + responseCode);

                // OK only means the purchase dialog opened. The outcome arrives later through the
                // listener set in initBillingClient.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.d(TAG, "launchPurchaseFlow -> launchBillingFlow -> SUCCESS");
                }
                else {
                    Logger.d(TAG, "launchPurchaseFlow -> launchBillingFlow ERROR -> responseCode: " + responseCode + ", debugMessage: " + billingResult.getDebugMessage());

                    if (_eventHandler != null) {
                        _eventHandler.onBillingError(responseCode);
                        removeEventHandler();
                    }
                }
            }
            else
            {
                Logger.d(TAG, "launchPurchaseFlow -> billingClient.isReady() is FALSE");

                // The user sees an error and must retry. The reconnect does not run a purchase
                // check.
                if (_eventHandler != null) {
                    _eventHandler.onBillingError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
                    removeEventHandler();
                }

                establishConnection(false);
            }
        } else {
            Logger.d(TAG, "launchPurchaseFlow -> getProductById -> not found");

            if (_eventHandler != null) {
                // A product that was never loaded is reported as DEVELOPER_ERROR.
                _eventHandler.onBillingError(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
                removeEventHandler();
            }
        }
    }

    /**
     * Returns the first pricing phase of the first subscription offer. It returns null when the
     * product is missing or has no subscription offers, as with INAPP products.
     */
    @Nullable
    public ProductDetails.PricingPhase getPricingPhase(String productId, boolean isOneTimeOffer) {

        List<ProductDetails> items = isOneTimeOffer ? oneTimeOfferProductsList : productsList;

        for (ProductDetails itemProductDetails : items) {

            if (itemProductDetails.getProductId().equals(productId)) {

                if (itemProductDetails.getSubscriptionOfferDetails() != null) {
                    List<ProductDetails.PricingPhase> productPricingPhaseList = itemProductDetails.getSubscriptionOfferDetails()
                            .get(0).getPricingPhases().getPricingPhaseList();

                    return  productPricingPhaseList.get(0);
                }
            }
        }

        return null;
    }

    /**
     * Searches only productsList and never the one-time offer list. It returns null for a missing
     * ID.
     */
    @Nullable
    public ProductDetails.OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails(String productId) {

        for (ProductDetails itemProductDetails : productsList) {

            if (itemProductDetails.getProductId().equals(productId))
                return itemProductDetails.getOneTimePurchaseOfferDetails();
        }

        return null;
    }

    public IGoogleBillingHandler getEventHandler() {
        return _eventHandler;
    }

    /**
     * Everything from the first "ft" onward is kept and then stripped of non-digits. "yearly.ft14"
     * gives 14, but "ft7.v2" gives 72. Callers must pass an ID containing "ft", because indexOf
     * returns -1 otherwise and substring throws. No digits gives null.
     */
    @Nullable
    public static Integer getFreeTrialDays(@NonNull String productId) {
        productId = productId.substring(productId.indexOf("ft"));
        String daysSubstring = productId.replaceAll("\\D+","");
        daysSubstring = daysSubstring.trim();

        Integer days;
        try {
            days = Integer.parseInt(daysSubstring);
        } catch(NumberFormatException ex) {
            days = null;
        }

        return days;
    }

    /**
     * Nothing is tracked without a PaidStatus. Mixpanel receives the trial days for trial IDs and
     * 0 otherwise. The startup trial flag also triggers a trial-cancel event and clears the trial
     * preference.
     */
    private void trackCancelEvent(String productId) {
        PaidStatus paidStatus = PaidStatus.getPaidStatus();

        if (paidStatus != null) {
            String currentPlan = paidStatus.getCurrentPlan();
            String currentSubscription = paidStatus.getCurrentSubscription();
            AppAnalyticsEvents.BIEvents.iap_cancel(currentPlan, currentSubscription, freeTrialEnabled);
            MixpanelAnalyticsEvents.iapCancel(currentPlan, currentSubscription, !TextUtils.isEmpty(productId) && GoogleBillingProductsModel.isContainTrial(productId) ? getFreeTrialDays(productId) : Integer.valueOf(0) );

            if (freeTrialEnabled) {
                AppAnalyticsEvents.BIEvents.freeTrial_cancel(currentPlan, currentSubscription);
                setSpFreeTrialEnabled(false);
            }
        }
    }

    private void trackIapComplete(String productId) {
        MixpanelAnalyticsEvents.iapComplete(GoogleBillingProductsModel.isContainTrial(productId), productId);
    }

    /**
     * The BI event and the preference reset need a PaidStatus. Mixpanel is always told, with 0
     * when days is null.
     */
    private void trackFreeTrialComplete(@Nullable Integer days) {
        PaidStatus paidStatus = PaidStatus.getPaidStatus();

        if (paidStatus != null) {
            AppAnalyticsEvents.BIEvents.freeTrial_complete(paidStatus.getCurrentPlan(), paidStatus.getCurrentSubscription());
            setSpFreeTrialEnabled(false);
        }

        MixpanelAnalyticsEvents.freeTrialComplete(days != null ? days : 0);
    }

    public void resetIsSubscriptionInfoSentToServerAlready() {
        // Lets the next sendPurchaseToServer report again even if the user is premium.
        isSubscriptionInfoSentToServerAlready = false;
    }

    public static boolean isYearTrialIsEnabled() {
        // All four conditions must hold. A trial found in history this session, or premium status,
        // disables the yearly trial regardless of the remote config values.
        return getOldPricingScreen().equals("freeTrial") && getFreeTrialYearly().equals("yes") && !isPreviouslyGotFreeTrialSubscription && !App.getApp().isPremium();
    }

    /**
     * onBillingError receives Play Billing response codes, including SERVICE_DISCONNECTED and
     * DEVELOPER_ERROR set by this class when the client is not ready or a product is missing.
     */
    public interface IGoogleBillingHandler {
        void onBillingError(int errorCode);
        void onProductPurchased(@NonNull String purchaseData);
    }

    /**
     * On OK, the newest purchase by purchaseTime becomes latestPurchase, without the listener's
     * equality check, and is restored. An empty list sends a cancel as a restore. A non-OK
     * response is only logged, so a failed query never cancels.
     */
    private void onPurchasesQueried(BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();
        Logger.d(TAG, "checkUserPurchasedProducts -> queryPurchasesAsync -> responseCode: " + responseCode);

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            int size = purchases.size();
            Logger.d(TAG, "checkUserPurchasedProducts -> queryPurchasesAsync -> purchases size is: " + size);

            if (size > 0) {
                latestPurchase = (Purchase)purchases.get(0);

                if (latestPurchase != null) {

                    for (Object object : purchases) {

                        Purchase purchase = (Purchase)object;
                        int index = purchases.indexOf(object);
                        Logger.d(TAG, "checkUserPurchasedProducts -> queryPurchasesAsync -> purchase index in the list: " + index + ", purchasae data: " + purchase.toString());

                        if (purchase.getPurchaseTime() > latestPurchase.getPurchaseTime()) {
                            latestPurchase = purchase;
                        }
                    }

                    restoreUserPurchase(latestPurchase);
                }
            }
            else
                cancelPurchaseOnServer(true);
           
        } 
        else {
            Logger.d(TAG, "checkUserPurchasedProducts ERROR -> responseCode: " + responseCode + ", debugMessage: " + billingResult.getDebugMessage());
        }
    }

    private void onPurchaseHistoryQueried(BillingResult billingResult, List purchaseHistoryRecordList) {
        int responseCode = billingResult.getResponseCode();
        Logger.d(TAG, "checkUserPurchasesHistory -> queryPurchaseHistoryAsync -> responseCode: " + responseCode);

        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // Any record whose last product qualifies as a trial marks the user as a past trial
            // user, and the loop stops at the first one.
            if (purchaseHistoryRecordList != null) {
                int size = purchaseHistoryRecordList.size();
                Logger.d(TAG, "checkUserPurchasesHistory -> queryPurchaseHistoryAsync -> purchases size is: " + size);

                if (size > 0) {

                    for (Object object : purchaseHistoryRecordList) {

                        PurchaseHistoryRecord purchaseHistoryRecord = (PurchaseHistoryRecord)object;
                        int index = purchaseHistoryRecordList.indexOf(object);
                        Logger.d(TAG, "checkUserPurchasesHistory -> queryPurchaseHistoryAsync -> purchase index in the list: " + index + ", purchasae data: " + purchaseHistoryRecord.toString());


                        List<String> purchaseHistoryRecordProducts = purchaseHistoryRecord.getProducts();
                        int productsSize = purchaseHistoryRecordProducts.size();

                        if (productsSize > 0) {
                            String productId = purchaseHistoryRecordProducts.get(productsSize - 1);

                            if(GoogleBillingProductsModel.isContainTrial(productId)) {
                                isPreviouslyGotFreeTrialSubscription = true;
                                setSPIsPreviouslyGotFreeTrialSubscription(true);
                                break;
                            }
                        }
                    }

                }
            }
        }
        else {
            Logger.d(TAG, "checkUserPurchasesHistory ERROR -> responseCode: " + responseCode + ", debugMessage: " + billingResult.getDebugMessage());
        }
    }

    private void onAcknowledgeResult(Purchase purchase, boolean isRestored, BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Logger.d(TAG, "verifyIAPPurchase -> acknowledgePurchase -> responseCode: " + responseCode);

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.d(TAG, "verifyIAPPurchase -> acknowledgePurchase -> SUCCESS");

            // Acknowledgement must succeed before the server hears of the purchase.
            sendPurchaseToServer(purchase, isRestored, null);
        }
        else {
            Logger.d(TAG, "verifyIAPPurchase -> acknowledgePurchase ERROR -> responseCode: " + responseCode + ", debugMessage: " + billingResult.getDebugMessage());

            // After reporting the error, it reconnects with checking on, so the purchase is found
            // again as unacknowledged and acknowledgement is retried through the restore path.
            if (_eventHandler != null) {
                _eventHandler.onBillingError(responseCode);
                removeEventHandler();
            }
            establishConnection(true);
        }
    }

    private void onProductDetailsQueried(boolean isOneTimeOffer, SubscriptionLoadCallback callback, BillingResult billingResult, List productDetailsList) {
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // The selected list is replaced, not merged. An OK response with no products empties
            // it and still reports true.
            if (isOneTimeOffer) {
                oneTimeOfferProductsList.clear();
                oneTimeOfferProductsList.addAll(productDetailsList);
            }
            else {
                productsList.clear();
                productsList.addAll(productDetailsList);
            }

            Logger.d(TAG, "loadProducts -> queryProductDetailsAsync -> isFromOneTimeOffer: " + isOneTimeOffer);
            printLoadedProductsInfo(isOneTimeOffer ? oneTimeOfferProductsList : productsList);

            if (callback != null)
                callback.invoke(true);
        }
        else {
            Logger.d(TAG, "loadProducts -> queryProductDetailsAsync -> ERROR responseCode: " + responseCode);

            if (callback != null)
                callback.invoke(false);
        }
    }

    private void printLoadedProductsInfo(List<ProductDetails> productData) {
        Logger.d(TAG, "loadProducts -> queryProductDetailsAsync -> products size: " + productData.size());

        for (ProductDetails itemProductDetails: productData) {
            // Null entries are logged as "null" instead of failing.
            String productId = itemProductDetails != null ? itemProductDetails.getProductId() : "null";
            Logger.d(TAG, "loadProducts -> queryProductDetailsAsync -> product id: " + productId);
        }
    }

    /**
     * Makes one read of the "ui" node and builds a model only if tariff data or a monthly or
     * annual incentive exists. Otherwise it only logs and leaves both the IDs and the error flag
     * unset, so deferred checks keep waiting without a retry.
     */
    private void loadPlansFromFirebase() {
        Logger.d(TAG, "loadPlansFromFirebase");
        String firebaseUrl = NetworkConstants.createFirebaseUrl("ui", App.getApp().getSharedPreferences());

        NetworkConstants.getFirebaseDatabase(firebaseUrl).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Logger.d(TAG, "loadPlansFromFirebase -> mEnglishFirebaseDatabase.addListenerForSingleValueEvent -> onDataChange");

                PricingPlansModel plans = dataSnapshot.child("pricing/plans").getValue(PricingPlansModel.class);
                TariffModel tariffData = dataSnapshot.child("pricing/tariff").getValue(TariffModel.class);
                DataSnapshot incentiveDataSnapshot = dataSnapshot.child("incentive_screen/plans");
                PlanIncentive incentiveDataMonthly = incentiveDataSnapshot.child("monthly").getValue(PlanIncentive.class);
                PlanIncentive incentiveDataAnnual = incentiveDataSnapshot.child("annual").getValue(PlanIncentive.class);
                PlanIncentive incentiveDataOnetime = incentiveDataSnapshot.child("onetime").getValue(PlanIncentive.class);

                if (tariffData != null || incentiveDataMonthly != null || incentiveDataAnnual != null) {
                    GoogleBillingProductsModel model = new GoogleBillingProductsModel();

                    // The trial length comes from the yearly plan only. It is the fallback used
                    // when a product ID carries no trial days.
                    if (plans != null && plans.year != null) {
                        model.trial_days = plans.year.trial_days;
                    }

                    if (tariffData != null) {

                        if (tariffData.base != null) {

                            if (tariffData.base.onetime != null)
                                model.base_iap_onetime_id = tariffData.base.onetime.android_iap_id;

                            if (tariffData.base.month != null)
                                model.base_iap_monthly_id = tariffData.base.month.android_iap_id;

                            if (tariffData.base.year != null)
                                model.base_iap_yearly_id = tariffData.base.year.android_iap_id;

                        }

                        // Trainee limits and the indi, pro and business IDs are filled in only
                        // when the pro_vs_business node exists.
                        ProVsBusinessModel proVsBusinessData = dataSnapshot.child("pricing/pro_vs_business").getValue(ProVsBusinessModel.class);
                        if (proVsBusinessData != null) {
                            model.trainee_limit_pro = proVsBusinessData.pro.clients_count;
                            model.trainee_limit_business = proVsBusinessData.business.clients_count;

                            if (tariffData.indi != null) {

                                if (tariffData.indi.month.android_iap_id != null)
                                    model.indi_iap_monthly_id = tariffData.indi.month.android_iap_id;

                                if (tariffData.indi.year.android_iap_id != null)
                                    model.indi_iap_yearly_id = tariffData.indi.year.android_iap_id;

                                if (tariffData.indi.threeMonth.android_iap_id != null)
                                    model.indi_iap_three_monthly_id = tariffData.indi.threeMonth.android_iap_id;
                            }

                            if (tariffData.pro.pro != null) {

                                if (tariffData.pro.pro.month.android_iap_id != null)
                                    model.pro_iap_monthly_id = tariffData.pro.pro.month.android_iap_id;

                                if (tariffData.pro.pro.year.android_iap_id != null)
                                    model.pro_iap_yearly_id = tariffData.pro.pro.year.android_iap_id;

                            }

                            if (tariffData.pro.business != null) {

                                if (tariffData.pro.business.month.android_iap_id != null)
                                    model.business_iap_monthly_id = tariffData.pro.business.month.android_iap_id;

                                if (tariffData.pro.business.year.android_iap_id != null)
                                    model.business_iap_yearly_id = tariffData.pro.business.year.android_iap_id;
                            }
                        }
                    }

                    // Incentive IDs are copied as returned by PlanIncentive, whether or not they
                    // are set.
                    if (incentiveDataMonthly != null) {
                        model.incentive_discount_iap_monthly_id = incentiveDataMonthly.getAndroid_discount_product_id();
                        model.incentive_regular_iap_monthly_id = incentiveDataMonthly.getAndroid_product_id();
                    }

                    if (incentiveDataAnnual != null) {
                        model.incentive_discount_iap_yearly_id = incentiveDataAnnual.getAndroid_discount_product_id();
                        model.incentive_regular_iap_yearly_id = incentiveDataAnnual.getAndroid_product_id();
                    }

                    if (incentiveDataOnetime != null) {
                        model.incentive_discount_iap_onetime_id = incentiveDataOnetime.getAndroid_discount_product_id();
                        model.incentive_regular_iap_onetime_id = incentiveDataOnetime.getAndroid_product_id();
                    }

                    productsIdsLoadedFromFirebase(model);
                }
                else {
                    Logger.d(TAG, "loadPlansFromFirebase -> error -> data did not loaded from Firebase by path: " + firebaseUrl);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // The IDs stay null, and the next purchase check retries the load instead of just
                // deferring.
                isErrorLoadProductsIdsFromFirebaseDB = true;
                Logger.e(TAG, "loadPlansFromFirebase -> mEnglishFirebaseDatabase.addListenerForSingleValueEvent -> onCancelled with error", databaseError.toException());
            }
        });
    }

    private void productsIdsLoadedFromFirebase(GoogleBillingProductsModel products) {
        Logger.d(TAG, "productsIdsLoadedFromFirebase -> products: " + products.toString());
        Logger.d(TAG, "productsIdsLoadedFromFirebase -> Need to check user purchases: " + isNeedToCheckUserPurchasesAfterFirebaseDBDataLoaded);

        // Any earlier load failure is forgotten, and the new model replaces any empty placeholder
        // created by sendPurchaseToServer.
        isErrorLoadProductsIdsFromFirebaseDB = false;
        firebaseProductsIDs = products;

        if (isNeedToCheckUserPurchasesAfterFirebaseDBDataLoaded) {
            // The flag is cleared before the call, so the deferred check runs once. With the IDs
            // now set, the check does not defer again.
            isNeedToCheckUserPurchasesAfterFirebaseDBDataLoaded = false;
            checkUserPurchasedProducts();
        }
    }
}
