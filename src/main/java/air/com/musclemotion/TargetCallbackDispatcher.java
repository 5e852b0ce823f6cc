/*
 * Turns many listener and RxJava interfaces into calls on a stored target, so one small object can
 * be handed to an adapter, view or stream while the work stays in the target's own class. Each
 * method casts the target to the type its branch needs and forwards the callback's arguments
 * unchanged, returning the helper's result where there is one. Only apply, execute, both
 * onCompleted(GraphResponse) and onDayClicked, subscribe and workoutItemSelected read the id; the
 * rest ignore it. Both fields are final, so an instance is bound to one target and one id for its
 * whole life.
 */
package air.com.musclemotion;

import air.com.musclemotion.bus.RxBus;
import air.com.musclemotion.common.DataManager;
import air.com.musclemotion.entities.DrawerItem;
import air.com.musclemotion.entities.FavoriteItem;
import air.com.musclemotion.entities.SkeletalActionItem;
import air.com.musclemotion.entities.response.ServerUpdateData;
import air.com.musclemotion.entities.workout.PlanEntity;
import air.com.musclemotion.entities.workout.WorkoutEntity;
import air.com.musclemotion.entities.workout.WorkoutItemEntity;
import air.com.musclemotion.interfaces.workout.presenter.IBaseWorkoutsFragmentPA;
import air.com.musclemotion.interfaces.workout.view.IBasePlanVA;
import air.com.musclemotion.strength.mobile.model.MyProfileModel;
import air.com.musclemotion.strength.mobile.model.PlansAndWorkoutsFragmentModel;
import air.com.musclemotion.strength.mobile.model.ProfileSettingsModel;
import air.com.musclemotion.strength.mobile.model.WorkoutLoginModel;
import air.com.musclemotion.strength.mobile.model.WorkoutSplashModel;
import air.com.musclemotion.utils.FavoritesCacheManager;
import air.com.musclemotion.utils.WorkoutUtils;
import air.com.musclemotion.view.adapters.DrawerAdapter;
import air.com.musclemotion.view.adapters.SkeletalActionsVideoAdapter;
import air.com.musclemotion.view.adapters.TextListAdapter;
import air.com.musclemotion.view.adapters.workout.BaseWorkoutsAdapter;
import air.com.musclemotion.view.adapters.workout.WorkoutCalendarAdapter;
import air.com.musclemotion.view.adapters.workout.WorkoutCalendarViewPagerAdapter;
import air.com.musclemotion.view.adapters.workout.WorkoutItemsAdapter;
import air.com.musclemotion.view.custom.BaseMuscleListView;
import air.com.musclemotion.view.custom.Drawer;
import air.com.musclemotion.view.custom.workout.WorkoutCalendarView;
import air.com.musclemotion.view.fragments.workout.BaseWorkoutsFragment;
import air.com.musclemotion.view.fragments.workout.WorkoutCalendarFragment;
import air.com.musclemotion.view.fragments.workout.WorkoutsBottomSheetFragment;
import air.com.musclemotion.view.fragments.workout.WorkoutsListBottomSheetFragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;

import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import io.realm.RealmList;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One instance answers exactly one of these callbacks, and the id picks the branch inside any
 * method that switches on it. The target must have the runtime type that branch casts to. A
 * mismatch throws ClassCastException when the callback fires, not when the object is built.
 */
public final class TargetCallbackDispatcher implements ObservableOnSubscribe, Predicate,
        BiFunction, BaseMuscleListView.OpenListClickListener,
        BaseMuscleListView.MuscleClickListener,
        WorkoutCalendarAdapter.WorkoutCalendarAdapterListener,
        TextListAdapter.ClickListener, DrawerAdapter.OnDrawerItemSelected,
        BaseWorkoutsAdapter.OnWorkoutClickListener, WorkoutCalendarView.WorkoutCalendarListener,
        WorkoutItemsAdapter.WorkoutItemSelectListener, InputConnectionCompat.OnCommitContentListener,
        DaemonRequest.Callback, LoginClient.OnCompletedListener, ActivityResultCallback,
        ImageRequest.Callback, SynchronizationGuard.CriticalSection {
    /**
     * Any id not listed in a method's switch falls to that method's default branch. An unexpected
     * id therefore casts the target to the default branch's type instead of failing early.
     */
    public final int id;
    /**
     * Its type depends on id and it is never null-checked here. The constructor stores whatever it
     * is given.
     */
    public final Object target;

    /**
     * Takes the target first and the id second; the fields' assignment order has no effect.
     */
    public TargetCallbackDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(WorkoutEntity workoutEntity) {
        // Ignores the id; the target must be a BaseWorkoutsFragment.
        BaseWorkoutsFragment fragment = (BaseWorkoutsFragment) this.target;
        // The selection is saved through the presenter before the parent is told. A null presenter
        // skips the save, but the click is still forwarded.
        if (fragment.getPresenter() != null) {
            ((IBaseWorkoutsFragmentPA.VA) fragment.getPresenter()).saveSelectedWorkoutId(workoutEntity.getId());
        }
        Fragment parentFragment = fragment.getParentFragment();
        IBasePlanVA planView;
        if (parentFragment != null) {
            // Any parent fragment must implement IBasePlanVA, or this cast throws.
            planView = (IBasePlanVA) parentFragment;
        } else {
            // With no parent, the click only saves the selection and nothing is forwarded.
            planView = null;
        }
        if (planView != null) {
            planView.workoutSelected(workoutEntity);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Id 4 saves through PlansAndWorkoutsFragmentModel and 6 through WorkoutLoginModel. Any
        // other id, 5 for example, needs a WorkoutSplashModel target. Every branch treats obj as a
        // List and obj2 as a RealmList and returns the save method's result to the BiFunction's
        // caller.
        switch (this.id) {
            case 4:
                PlansAndWorkoutsFragmentModel plansAndWorkoutsFragmentModel = (PlansAndWorkoutsFragmentModel) this.target;
                return PlansAndWorkoutsFragmentModel.saveToDatabase(plansAndWorkoutsFragmentModel, (List) obj, (RealmList) obj2);
            case 6:
                WorkoutLoginModel workoutLoginModel = (WorkoutLoginModel) this.target;
                return WorkoutLoginModel.saveDataToDatabase(workoutLoginModel, (List) obj, (RealmList) obj2);
            default:
                return WorkoutSplashModel.persistInDatabase((WorkoutSplashModel) this.target, (List) obj, (RealmList) obj2);
        }
    }

    @Override
    public final void clicked(boolean opened) {
        ((SkeletalActionItem) this.target).setMuscleOpened(opened);
    }

    @Override
    public final Object execute() {
        // Id 27 reads client metrics and 28 runs the event store clean-up. Any other id expects an
        // Uploader target.
        switch (this.id) {
            case 27:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 28:
                return ((EventStore) this.target).cleanUp();
            default:
                return Uploader.i((Uploader) this.target);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The target must be a Function1, and the activity result is passed with it to
        // LoginFragment.b.
        LoginFragment.b((Function1) this.target, (ActivityResult) obj);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The target must be a View; the boolean returned to the input connection is the helper's
        // own answer.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        // Ids 21 and 22 pick the choose and create dialogs. Every other id casts the target to
        // ContextSwitchDialog.
        switch (this.id) {
            case 21:
                ContextChooseDialog.b((ContextChooseDialog) this.target, graphResponse);
                return;
            case 22:
                ContextCreateDialog.b((ContextCreateDialog) this.target, graphResponse);
                return;
            default:
                ContextSwitchDialog.b((ContextSwitchDialog) this.target, graphResponse);
                return;
        }
    }

    @Override
    public final void onCompleted(ImageResponse imageResponse) {
        // Ignores the id; the target must be a ProfilePictureView.
        ProfilePictureView.a((ProfilePictureView) this.target, imageResponse);
    }

    @Override
    public final void onCompleted(LoginClient.Result result) {
        // Ignores the id; the target must be the LoginFragment that receives the login result.
        LoginFragment.a((LoginFragment) this.target, result);
    }

    @Override
    public final void onDayClicked(String str, List list) {
        // Only id 13 routes to the view-pager adapter. Any other id expects a
        // WorkoutCalendarFragment target.
        switch (this.id) {
            case 13:
                WorkoutCalendarViewPagerAdapter.onCalendarDayClicked((WorkoutCalendarViewPagerAdapter) this.target, str, list);
                return;
            default:
                WorkoutCalendarFragment.onCalendarDayClicked((WorkoutCalendarFragment) this.target, str, list);
                return;
        }
    }

    @Override
    public final void onItemClick(String str) {
        // Ignores the id and passes the clicked string to the BaseMuscleListView target.
        BaseMuscleListView.onListItemClick((BaseMuscleListView) this.target, str);
    }

    @Override
    public final void onItemSelected(DrawerItem drawerItem) {
        // Ignores the id; the target must be the Drawer that handles the selected item.
        Drawer.onDrawerItemSelected((Drawer) this.target, drawerItem);
    }

    @Override
    public final void onMuscleChecked(String str) {
        // Ignores the id; the target must be a SkeletalActionsVideoAdapter.
        SkeletalActionsVideoAdapter.onMuscleCheckedChanged((SkeletalActionsVideoAdapter) this.target, str);
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Each branch passes the emitter on and returns at once, so this method never calls
        // onNext, onError or onComplete itself. For example, id 0 needs an App target to deploy
        // the database, and id 8 needs a FavoriteItem to save.
        switch (this.id) {
            case 0:
                App.deployDatabase((App) this.target, observableEmitter);
                return;
            case 2:
                DataManager.applyServerUpdate((ServerUpdateData) this.target, observableEmitter);
                return;
            case 3:
                MyProfileModel.fetchProfileFromDb((MyProfileModel) this.target, observableEmitter);
                return;
            case 5:
                ProfileSettingsModel.emitProfileFromDB((ProfileSettingsModel) this.target, observableEmitter);
                return;
            case 8:
                FavoriteItem favoriteItem = (FavoriteItem) this.target;
                FavoritesCacheManager.saveFavorite(favoriteItem, observableEmitter);
                return;
            case 9:
                RealmList realmList = (RealmList) this.target;
                WorkoutUtils.processWorkoutItems(realmList, observableEmitter);
                return;
            default:
                // Every id other than 0, 2, 3, 5, 8 and 9 lands here and expects a PlanEntity
                // target.
                PlanEntity planEntity = (PlanEntity) this.target;
                WorkoutUtils.processPlan(planEntity, observableEmitter);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores the id; the target must be a Class, and each object is tested against it through
        // RxBus.isInstanceOf.
        return RxBus.isInstanceOf((Class) this.target, obj);
    }

    @Override
    public final void workoutItemSelected(WorkoutItemEntity workoutItemEntity) {
        // Id 18 routes to WorkoutsBottomSheetFragment. Any other id expects a
        // WorkoutsListBottomSheetFragment target.
        switch (this.id) {
            case 18:
                WorkoutsBottomSheetFragment.onWorkoutItemSelected((WorkoutsBottomSheetFragment) this.target, workoutItemEntity);
                return;
            default:
                WorkoutsListBottomSheetFragment.onWorkoutItemSelected((WorkoutsListBottomSheetFragment) this.target, workoutItemEntity);
                return;
        }
    }
}
