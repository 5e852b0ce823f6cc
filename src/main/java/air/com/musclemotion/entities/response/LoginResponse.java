/*
 * The user and session as read from JSON by field name, with no setters.
 */
package air.com.musclemotion.entities.response;

import air.com.musclemotion.entities.PaidStatus;

/**
 * The user and session as the server returns them after login and from users/current.
 */
public class LoginResponse {
    private String id;
    private String globalId;
    /**
     * The session token returned with the user.
     */
    private String token;
    private String name;
    private String email;
    private String language;
    private String measuringSystem;
    private boolean paid;
    /**
     * Subscription flags per store; paid is a separate flag.
     */
    private boolean iosSubscription;
    private boolean androidSubscription;
    /**
     * The plain ids and the fs-prefixed ids are distinct fields, both for subscription and for
     * account.
     */
    private String subscriptionId;
    private String fsSubscriptionId;
    private String accountId;
    private String fsAccountId;
    /**
     * A long number with no unit given here.
     */
    private long expiryDate;
    private boolean playlist;
    /**
     * Nested object; null when the JSON has no paidStatus.
     */
    private PaidStatus paidStatus;

    public String getId() {
        return id;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getLanguage() {
        return language;
    }

    public String getMeasuringSystem() {
        return measuringSystem;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isIosSubscription() {
        return iosSubscription;
    }

    public boolean isAndroidSubscription() {
        return androidSubscription;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getFsSubscriptionId() {
        return fsSubscriptionId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getFsAccountId() {
        return fsAccountId;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public boolean isPlaylist() {
        return playlist;
    }

    /**
     * The paid plan, when the server reports one (BuyNowModel keeps it as JSON in "sp_paid_status").
     */
    public PaidStatus getPaidStatus() {
        return paidStatus;
    }
}
