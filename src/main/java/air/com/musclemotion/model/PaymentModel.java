/*
 * Reads the pricing node once from the "ui" database and passes the mapped PricingModel to the
 * presenter. The listener fires once and is not held in the composite disposable.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.entities.pricing.PricingModel;
import air.com.musclemotion.interfaces.model.IPaymentMA;
import air.com.musclemotion.interfaces.presenter.IPaymentPA;
import air.com.musclemotion.network.NetworkConstants;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads the "pricing" node of the server's "ui" database, the one GoogleBilling takes the
 * product ids from.
 */
public class PaymentModel extends BaseModel<IPaymentPA.MA> implements IPaymentMA {

    public PaymentModel(IPaymentPA.MA presenter) {
        super(presenter);
    }

    @Override
    public void loadPricingModel() {
        String url = NetworkConstants.createFirebaseUrl("ui", App.getApp().getPreferences());
        // Single-value read: the listener fires once and is then removed.
        FirebaseDatabase.getInstance(url).getReference("pricing").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (getPresenter() != null) {
                    // A missing node maps to null, which reaches the presenter as is.
                    getPresenter().pricingModelLoaded(snapshot.getValue(PricingModel.class));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Unlike IncentiveModel, a failed read goes to the generic handler with no retry,
                // and pricingModelLoaded is not called.
                handleError(error.toException(), null);
            }
        });
    }
}
