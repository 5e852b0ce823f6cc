/*
 * Reads the incentive offer once from the database named by the saved preferences. It hands the
 * offer to the presenter along with the caller's option id. The listener fires once and is not
 * held in the composite disposable, so each callback checks for a presenter first. Closing the
 * offer updates three preference values in one edit.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.entities.IncentiveScreen;
import air.com.musclemotion.interfaces.model.IIncentiveMA;
import air.com.musclemotion.interfaces.presenter.IIncentivePA;
import air.com.musclemotion.network.NetworkConstants;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads the "incentive_screen" node of the server's "ui" database. A failed read reports a null
 * offer, which closes the screen.
 */
public class IncentiveModel extends BaseModel<IIncentivePA.MA> implements IIncentiveMA {

    public IncentiveModel(IIncentivePA.MA presenter) {
        super(presenter);
    }

    @Override
    public void loadIncentiveScreenModel(String optionId) {
        // NetworkConstants builds the database URL from the "ui" name and the app preferences.
        String url = NetworkConstants.createFirebaseUrl("ui", App.getApp().getPreferences());
        // A single-value listener reads the node once and then removes itself, so later changes
        // are not delivered.
        FirebaseDatabase.getInstance(url).getReference("incentive_screen").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (getPresenter() != null) {
                    // optionId is passed through unchanged; a missing node maps to null.
                    getPresenter().incentiveModelLoaded(snapshot.getValue(IncentiveScreen.class), optionId);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // The failure is only logged, and the presenter gets the same null it would get
                // for a missing node.
                Logger.e("IncentiveModel", "loadIncentiveScreenModel", error.toException());
                if (getPresenter() != null) {
                    getPresenter().incentiveModelLoaded(null, optionId);
                }
            }
        });
    }

    /**
     * Counts the closes of the offer and keeps the time of the last one; the offer's IAP clicks
     * start again from zero.
     */
    @Override
    public void saveInfoAboutIncentiveScreen() {
        SharedPreferences preferences = App.getApp().getPreferences();
        // Reads the count and writes count + 1 in the same edit: an absent or zero count gives 1,
        // and 4 gives 5. All three values are applied together in the background.
        preferences.edit()
                .putInt("sp_incentive_close_count", preferences.getInt("sp_incentive_close_count", 0) + 1)
                .putLong("sp_incentive_last_close_time", System.currentTimeMillis())
                .putInt("sp_iap_clicks", 0)
                .apply();
    }
}
