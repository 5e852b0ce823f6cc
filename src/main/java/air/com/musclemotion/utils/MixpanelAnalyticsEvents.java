/*
 * Turns app events into Mixpanel events. Each public method pairs property names with its
 * arguments and passes them to track, which builds a JSONObject and hands it to
 * App.trackMixpanelEvent. Screens also store context in static fields, such as the video entry
 * point, the theory chapters and the locked flag, and later events read it, so each setter must
 * run before the event that needs it. Those values stay until they are overwritten; nothing here
 * resets them.
 */
package air.com.musclemotion.utils;

import air.com.musclemotion.App;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.model.AnatomyEntryPoint;
import air.com.musclemotion.model.EntryPointType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Mixpanel events. App sends them only while its Mixpanel client exists; the entry point and the
 * chapters set here are added to the video and exercise events.
 */
public final class MixpanelAnalyticsEvents {
    private static final String TAG = "MixpanelAnalyticsEvents";

    /**
     * These start empty; videoView reads all three, and exerciseView reads the entry point.
     */
    private static String videoEntryPoint = "";
    private static String theorySubChapter = "";
    private static String theorySubSubChapter = "";
    /**
     * Only exerciseView reads this, and sends it as "Locked".
     */
    private static boolean isItemLocked;
    /**
     * iapClick reads this, and it keeps the last offer's count until it is set again.
     */
    private static int oneTimeOfferScreensViewedCount;
    /**
     * Set by muscleClick (or setEntryPointAnatomy) and read only through the getters below.
     */
    private static AnatomyEntryPoint entryPointAnatomy;
    private static boolean isMusclePaid;

    private MixpanelAnalyticsEvents() {
    }

    public static String getMixpanelToken() {
        return "";
    }

    public static void setMixpanelSuperProperties() {
        App.getApp().setMixpanelSuperProperties();
    }

    public static void setVideoEntryPoint(String entryPoint) {
        videoEntryPoint = entryPoint;
    }

    public static String getVideoEntryPoint() {
        return videoEntryPoint;
    }

    public static void setTheorySubChapter(String subChapter) {
        theorySubChapter = subChapter;
    }

    public static String getTheorySubChapter() {
        return theorySubChapter;
    }

    public static void setTheorySubSubChapter(String subSubChapter) {
        theorySubSubChapter = subSubChapter;
    }

    public static String getTheorySubSubChapter() {
        return theorySubSubChapter;
    }

    public static void setIsItemLocked(boolean locked) {
        isItemLocked = locked;
    }

    public static boolean getIsItemLocked() {
        return isItemLocked;
    }

    /**
     * Events take their names and property keys as literal strings, so renaming one changes what
     * arrives in Mixpanel.
     */
    public static void loginComplete(String method) {
        track("Login Complete", "Method", method);
    }

    public static void signupComplete(String method, boolean wasGuest) {
        // Booleans passed through booleanToString arrive as "True"/"False" strings, while events
        // such as exerciseView put real JSON booleans, so keep each property's type as it is.
        track("Signup Complete", "Method", method, "Was Guest", AppUtils.booleanToString(wasGuest));
    }

    public static void logout() {
        // With no properties, the event goes out with an empty JSON object.
        track("Logout");
    }

    public static void videoView(String videoId, String videoName, int viewTime, int videoLength) {
        // The entry point and chapters come from the stored fields, so they must be set before
        // this call.
        track("Video View", "Video ID", videoId, "Video Name", videoName, "View Time", viewTime,
                "Video Length", videoLength, "Entry Point", videoEntryPoint, "Sub Chapter", theorySubChapter,
                "Sub Sub Chapter", theorySubSubChapter);
    }

    public static void exerciseView(String exerciseId, String exerciseName, int videos, List<Integer> videosViewed,
                                    int mistakeVideos, List<Integer> mistakesViewed, boolean activeMusclesClicked) {
        // The lists are copied into JSON arrays, e.g. the list [1, 3] becomes the array [1,3].
        track("Exercise View", "Exercise ID", exerciseId, "Exercise Name", exerciseName, "Videos", videos,
                "Videos Viewed", new JSONArray(videosViewed), "Mistake Videos", mistakeVideos,
                "Mistakes Viewed", new JSONArray(mistakesViewed), "Active Muscles Clicked", activeMusclesClicked,
                "Entry Point", videoEntryPoint, "Locked", isItemLocked);
    }

    /**
     * A muscle was opened; its overview reports this entry point and paid flag with its view.
     */
    public static void muscleClick(AnatomyEntryPoint entryPoint, String name, String id, boolean paid) {
        setEntryPointAnatomy(entryPoint);
        // Stored so a later muscle view can report the same entry point and flag; "Locked" here
        // carries the paid flag.
        isMusclePaid = paid;
        track("Muscle Click", "Entry Point", entryPoint, "Muscle Name", name, "Muscle ID", id, "Locked", paid);
    }

    public static void jointClick(AnatomyEntryPoint entryPoint, String name, String id, boolean paid) {
        track("Joint Click", "Entry Point", entryPoint, "Joint Name", name, "Joint ID", id, "Locked", paid);
    }

    public static void boneClick(AnatomyEntryPoint entryPoint, String name, String id, boolean paid) {
        track("Bone Click", "Entry Point", entryPoint, "Bone Name", name, "Bone ID", id, "Locked", paid);
    }

    public static void muscleView(AnatomyEntryPoint entryPoint, String name, String id, boolean paid,
                                  boolean originInsertionViewed, int originInsertionViewTime,
                                  int originInsertionLength, boolean moreInfoClicked) {
        track("Muscle View", "Entry Point", entryPoint, "Muscle Name", name, "Muscle ID", id, "Locked", paid,
                "Origin Insertion Viewed", originInsertionViewed, "Origin Insertion View Time", originInsertionViewTime,
                "Origin Insertion Length", originInsertionLength, "More Info Clicked", moreInfoClicked);
    }

    public static void setEntryPointAnatomy(AnatomyEntryPoint entryPoint) {
        entryPointAnatomy = entryPoint;
    }

    public static AnatomyEntryPoint getEntryPointAnatomy() {
        return entryPointAnatomy;
    }

    public static boolean isMusclePaid() {
        return isMusclePaid;
    }

    public static void videoClick(EntryPointType entryPoint, String subChapter, String subSubChapter,
                                  String videoId, String videoName, boolean locked) {
        track("Video Click", "Entry Point", entryPoint, "Sub Chapter", subChapter, "Sub Sub Chapter", subSubChapter,
                "Video ID", videoId, "Video Name", videoName, "Locked", locked);
    }

    public static void exerciseClick(EntryPointType entryPoint, String exerciseId, String exerciseName, boolean locked,
                                     String subChapter, String subSubChapter) {
        track("Exercise Click", "Entry Point", entryPoint, "Exercise ID", exerciseId, "Exercise Name", exerciseName,
                "Locked", locked, "Sub Chapter", subChapter, "Sub Sub Chapter", subSubChapter);
    }

    /**
     * A search ended in a click (position from 0) or in the keyboard's search key (position -1).
     */
    public static void search(String text, String tab, String itemId, String itemTitle, int position, int resultsCount) {
        track("Search", "Text", text, "Tab", tab, "Item ID", itemId, "Item Title", itemTitle,
                "Position", position, "Results", resultsCount);
    }

    public static void iapComplete(boolean isFreeTrial, String productId) {
        track("IAP Complete", "Free Trial", AppUtils.booleanToString(isFreeTrial), "Product ID", productId);
    }

    public static void iapCancel(String plan, String subscription, Integer freeTrialDays) {
        // A null freeTrialDays, like any null value, leaves the property out, because
        // JSONObject.put removes the key when given null.
        track("IAP Cancel", "Plan", plan, "Subscription", subscription, "Free Trial Days", freeTrialDays);
    }

    public static void freeTrialComplete(int days) {
        track("Free Trial Complete", "Days", days);
    }

    /**
     * How many pages of the one-time offer were seen before its plan was tapped; iapClick sends it.
     */
    public static void setOneTimeOfferScreensViewedCount(int count) {
        oneTimeOfferScreensViewedCount = count;
    }

    public static void iapClick(String plan, String subscription, boolean upgrade, boolean freeTrial,
                                String currentPlan, boolean oneTimeOffer, String button) {
        track("IAP Click", "Plan", plan, "Subscription", subscription, "Upgrade", AppUtils.booleanToString(upgrade),
                "Free Trial", AppUtils.booleanToString(freeTrial), "Current Plan", currentPlan,
                "One Time Offer", AppUtils.booleanToString(oneTimeOffer), "Button", button,
                "Screens Viewed", oneTimeOfferScreensViewedCount);
    }

    /**
     * screens holds the 1-based numbers of the offer's pages that were seen.
     */
    public static void oneTimeOfferView(List<Integer> screens, int screensCount) {
        track("One Time Offer View", "Screens", new JSONArray(screens), "Screens Viewed", screensCount);
    }

    /**
     * keysAndValues alternates property names and their values.
     */
    private static void track(String event, Object... keysAndValues) {
        JSONObject properties = new JSONObject();
        try {
            // Steps through the array in pairs; with an odd length the last key has no value and
            // is dropped, so 5 items give 2 properties.
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                // Keys must be Strings, or the cast throws.
                properties.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException, e.g. from a null key, stops the loop, but the event is still sent
            // with the properties put so far.
            Logger.e(TAG, event, e);
        }
        App.trackMixpanelEvent(event, properties);
    }
}
