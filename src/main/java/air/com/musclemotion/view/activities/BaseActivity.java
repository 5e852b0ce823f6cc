/*
 * Shared parent of the screens; it adds one launch helper.
 */
package air.com.musclemotion.view.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Starts the intent and, when finish is true, closes this screen.
     */
    public void launchIntent(Intent intent, boolean finish) {
        startActivity(intent);
        // finish comes after startActivity, so the new screen is already requested when this one
        // closes.
        if (finish) {
            finish();
        }
    }
}
