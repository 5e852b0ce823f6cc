/*
 * A thin host that opens the pricing fragment in a plain container layout. prepareIntent is the
 * way in, putting the entry point type under ENTRY_POINT.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.R;
import air.com.musclemotion.model.PricingEntryPointType;
import air.com.musclemotion.view.fragments.PricingPlanFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Hosts the pricing screen (PricingPlanFragment); the intent carries where it was opened from.
 */
public class BasePaymentActivity extends BaseActivity {
    public static final String ENTRY_POINT = "entry_point";

    public static Intent prepareIntent(Context context, PricingEntryPointType entryPointType) {
        return new Intent(context, BasePaymentActivity.class).putExtra(ENTRY_POINT, entryPointType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_activity);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, new PricingPlanFragment())
                    .commit();
        }
    }
}
