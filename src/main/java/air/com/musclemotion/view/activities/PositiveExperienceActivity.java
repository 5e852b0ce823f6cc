/*
 * On first creation, adds an IncentiveScreenFragment made for the option id from the intent into
 * the host layout.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.view.fragments.IncentiveScreenFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Hosts the one-time offer (IncentiveScreenFragment) of the option in the intent. It may be
 * started from the application context, hence a new task.
 */
public class PositiveExperienceActivity extends BaseActivity {

    public static Intent prepareSubscriptionIntent(Context context, String optionId) {
        return new Intent(context, PositiveExperienceActivity.class)
                .putExtra(IncentiveScreenFragment.OPTION_ID, optionId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_activity);
        // This happens only on first creation: after a restore the fragment manager brings the
        // fragment back itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // A missing extra gives the fragment a null option id.
            String optionId = getIntent().getStringExtra(IncentiveScreenFragment.OPTION_ID);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, IncentiveScreenFragment.Companion.newInstance(optionId))
                    .commit();
        }
    }
}
