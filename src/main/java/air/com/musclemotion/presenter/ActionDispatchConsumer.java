/*
 * Adapts an RxJava Consumer callback to a fixed static handler: the constructor captures a branch
 * id, a receiver and one extra argument, and each accept call passes those two plus the emitted
 * value to the handler picked by id. Presenters, models and a socket service share this one class,
 * so a caller must pair each id with a receiver and an argument of the types that branch expects,
 * or the casts in accept throw ClassCastException when a value arrives.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.AssetExtendedEJ;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.service.sockets.BaseEventServiceImpl;
import air.com.musclemotion.strength.mobile.model.MyProfileModel;
import air.com.musclemotion.strength.mobile.model.ProfileSettingsModel;
import air.com.musclemotion.strength.mobile.presenter.PlansAndWorkoutsFragmentPresenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * A single Consumer that routes by id to a static handler. target is the receiver, argument is
 * fixed at creation, and value is the emitted value.
 */
public final class ActionDispatchConsumer implements Consumer {
    /**
     * Branch selector: 0 to 9 pick a named handler, and every other value, negative ones included,
     * falls to the default branch.
     */
    public final int id;
    public final Object target;
    public final Object argument;

    public ActionDispatchConsumer(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        // Each branch casts target, argument and value to the types its handler takes; for example
        // id 3 with a String argument sends a loaded Bitmap to
        // OriginInsertionPresenter.onImageLoaded. Ids 6, 8 and 9 expect a Throwable, so those
        // instances belong where errors are delivered, while the other ids expect success values.
        switch (this.id) {
            case 0:
                BaseExercisesVideosPresenter.onAssetValueReceived((BaseExercisesVideosPresenter) this.target, (AssetExtendedEJ) this.argument, (Integer) value);
                return;
            case 1:
                BasePlanPresenter.onCalendarMapPrepared((BasePlanPresenter) this.target, (PlanEntity) this.argument, (HashMap) value);
                return;
            case 2:
                MuscularActionsPresenter.onActionsLoaded((MuscularActionsPresenter) this.target, (String) this.argument, (List) value);
                return;
            case 3:
                OriginInsertionPresenter.onImageLoaded((OriginInsertionPresenter) this.target, (String) this.argument, (Bitmap) value);
                return;
            case 4:
                BaseEventServiceImpl.onEventCompletable((BaseEventServiceImpl) this.target, (String) this.argument, (Completable) value);
                return;
            case 5:
                MyProfileModel.onLogoutComplete((MyProfileModel) this.target, (SharedPreferences) this.argument, (Completable) value);
                return;
            case 6:
                MyProfileModel.handleLogoutError((MyProfileModel) this.target, (Context) this.argument, (Throwable) value);
                return;
            case 7:
                ProfileSettingsModel.onLogoutComplete((ProfileSettingsModel) this.target, (SharedPreferences) this.argument, (Completable) value);
                return;
            case 8:
                ProfileSettingsModel.onLogoutError((ProfileSettingsModel) this.target, (Context) this.argument, (Throwable) value);
                return;
            case 9:
                ProfileSettingsModel.onAttemptRestoreError((ProfileSettingsModel) this.target, (String) this.argument, (Throwable) value);
                return;
            default:
                // In this branch argument must be a List and value a HashMap.
                PlansAndWorkoutsFragmentPresenter.onPlansLoaded((PlansAndWorkoutsFragmentPresenter) this.target, (List) this.argument, (HashMap) value);
                return;
        }
    }
}
