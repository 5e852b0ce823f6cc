/*
 * Exercises the profile settings screen against the test server. storeProfile signs in, fetches
 * the current user over plain HTTP with the saved bearer token and writes it into Realm, since the
 * screen reads the profile from the store. open then waits until the email field shows it. The
 * tests pick a new avatar from the chooser, confirm account deletion with a valid and an expired
 * token, and switch the language. Outcomes are checked both on screen and through the server or
 * the app's API manager.
 */
package air.com.musclemotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Scanner;

import air.com.musclemotion.entities.ClientEntity;
import air.com.musclemotion.strength.mobile.view.activities.PlansAndWorkoutsActivity;
import air.com.musclemotion.strength.mobile.view.activities.ProfileSettingsActivity;
import air.com.musclemotion.strength.mobile.view.activities.WorkoutLoginActivity;
import io.realm.Realm;

/**
 * J10: profile settings: the stored profile, a new avatar from the gallery, deleting the account,
 * and a language change that is confirmed, sent and restarts home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSettingsTest extends AppTestSupport {

    /**
     * The signed-in trainee's profile in the local store, as the profile page keeps it.
     */
    private ClientEntity storeProfile() throws Exception {
        // Sign-in stores the sp_token that the request below sends.
        signIn(EMMA, EMMA_PASSWORD);
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(server.baseUrl() + "users/current").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + prefs.getString("sp_token", null));
        // The \A delimiter makes Scanner return the whole response body as one token.
        String json = new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
        // Snake-case JSON keys are mapped onto the entity's camel-case fields.
        ClientEntity client = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create().fromJson(json, ClientEntity.class);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.insertOrUpdate(client);
        realm.commitTransaction();
        realm.close();
        return client;
    }

    private ProfileSettingsActivity open() {
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class).setup().get();
        // Waits until the email field shows the stored profile.
        waitUntil(() -> ((TextView) settings.findViewById(R.id.email_input)).getText().length() > 1);
        return settings;
    }

    /**
     * Waits for a dialog that is showing; the cast requires it to be an AlertDialog.
     */
    private static AlertDialog latestDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheStoredProfile() throws Exception {
        storeProfile();
        ProfileSettingsActivity settings = open();
        assertEquals("Emma Carter", ((TextView) settings.findViewById(R.id.name_input)).getText().toString());
        assertEquals(EMMA, ((TextView) settings.findViewById(R.id.email_input)).getText().toString());
        assertEquals("English", ((TextView) settings.findViewById(R.id.language_input)).getText().toString());
        screenshot(settings, "profile_settings");
    }

    @Test
    public void galleryPictureBecomesTheAvatarOnTheServer() throws Exception {
        // The server's current picture is kept to confirm later that it changed.
        String before = storeProfile().getPicture();
        // Reports a camera on the device before the screen opens; the test then takes the
        // chooser's last entry.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ProfileSettingsActivity settings = open();
        settings.findViewById(R.id.pen_avatar).performClick();
        AlertDialog chooser = latestDialog();
        chooser.getListView().performItemClick(null, chooser.getListView().getCount() - 1, 0);

        // Writes an 8 by 8 PNG into the cache directory to serve as the picked image.
        File picture = new File(settings.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(settings).getNextStartedActivity();
        // Answers the started picker intent with RESULT_OK and the file's Uri, as a gallery would.
        shadowOf(settings).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The upload is finished once the stored profile's picture path points under
        // files/avatars/.
        waitUntil(() -> {
            Realm realm = Realm.getDefaultInstance();
            String stored = realm.where(ClientEntity.class).equalTo("id", "u1").findFirst().getPicture();
            realm.close();
            return stored != null && stored.contains("files/avatars/");
        });
        String after = app.getAuthApiManager().getUser().blockingFirst().body().getId();
        // The account id is unchanged by the upload.
        assertEquals("u1", after);
        assertNotEquals(before, serverPicture());
        // The server's picture differs from the one captured before and lives under
        // files/avatars/.
        assertTrue(serverPicture().contains("files/avatars/"));
    }

    /**
     * Reads the picture field of the server's current user, with the same request and parsing as
     * storeProfile.
     */
    private String serverPicture() throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(server.baseUrl() + "users/current").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + prefs.getString("sp_token", null));
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(new Scanner(connection.getInputStream()).useDelimiter("\\A").next(), ClientEntity.class).getPicture();
    }

    @Test
    public void deletingTheAccountRemovesItAndOpensLogin() throws Exception {
        storeProfile();
        ProfileSettingsActivity settings = open();
        settings.findViewById(R.id.deleteBtn).performClick();
        // Confirming the dialog sends the deletion.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(WorkoutLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Writes the test server's address under sp_server before calling login directly.
        prefs.edit().putString("sp_server", server.baseUrl()).commit();
        // The deleted account can no longer log in and gets 401.
        assertEquals(401, app.getAuthApiManager().login(EMMA, EMMA_PASSWORD).blockingFirst().code());
    }

    @Test
    public void refusedDeletionShowsTheServersMessage() throws Exception {
        storeProfile();
        // An expired token makes the server refuse the deletion.
        prefs.edit().putString("sp_token", "expired").commit();
        ProfileSettingsActivity settings = open();
        settings.findViewById(R.id.deleteBtn).performClick();
        Dialog confirm = latestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a new dialog, distinct from the confirmation, carrying the server's reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().length() > 0);
        // The message is the server's own text, not the generic error string.
        assertNotEquals(settings.getString(R.string.something_went_wrong), message.getText().toString());
    }

    @Test
    public void confirmedLanguageChangeIsSentAndRestartsHome() throws Exception {
        storeProfile();
        ProfileSettingsActivity settings = open();
        settings.findViewById(R.id.selected_language_container).performClick();
        settings.findViewById(R.id.es_btn).performClick();
        // Choosing the Spanish button updates the language field at once, before anything is sent.
        assertEquals("Español", ((TextView) settings.findViewById(R.id.language_input)).getText().toString());
        // Leaving with an unsaved language change raises a confirmation dialog.
        settings.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(PlansAndWorkoutsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // After confirmation, home is restarted and the server stores es as the user's language.
        assertEquals("es", app.getAuthApiManager().getUser().blockingFirst().body().getLanguage());
        // Runs the main-looper work still pending from the restart.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
