/*
 * Presents the skeletal screen's chapter filters and the bone shown for the selected chapter.
 * Chapters arrive through filtersCreated, which stores them, picks an initial currentId and builds
 * one button per chapter on an io thread before handing them to the view. currentId is the shared
 * selection: buttons mark themselves selected from it, and a click on another button replaces it
 * and shows that bone. Each button's payment listener opens the payment screen.
 */
package air.com.musclemotion.presenter;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import air.com.musclemotion.App;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.ISkeletalScreenMA;
import air.com.musclemotion.interfaces.presenter.ISkeletalScreenPA;
import air.com.musclemotion.interfaces.view.ISkeletalScreenVA;
import air.com.musclemotion.model.PricingEntryPointType;
import air.com.musclemotion.model.SkeletalScreenModel;
import air.com.musclemotion.utils.AppAnalyticsEvents;
import air.com.musclemotion.utils.FilterDataModel;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.utils.ValidateUtils;
import air.com.musclemotion.view.activities.BasePaymentActivity;
import air.com.musclemotion.view.custom.FilterTypeButton;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SkeletalScreenPresenter extends DrawerBasePresenter implements ISkeletalScreenPA.VA, ISkeletalScreenPA.MA {
    /**
     * Id of the selected chapter. filtersCreated sets it only while it is empty, and button clicks
     * change it afterwards.
     */
    private String currentId;
    /**
     * Starts as an empty list rather than null, so refreshFilterButtons can test it before any
     * data arrives.
     */
    private List<FilterDataModel> skeletalChapters = new ArrayList<>();

    public SkeletalScreenPresenter(ISkeletalScreenVA view) {
        super(view);
        injector().inject(this);
    }

    @Override
    public final IBaseMA createModelInstance() {
        return new SkeletalScreenModel(this);
    }


    /**
     * The first free chapter becomes the default, or index 0 when none is free; with chapters
     * locked, free, free it picks index 1. An existing currentId is kept, and an empty list only
     * replaces the stored chapters.
     */
    @Override
    public void filtersCreated(List<FilterDataModel> filterDataModelList) {
        skeletalChapters = filterDataModelList;
        if (getView() != null && filterDataModelList.size() > 0) {
            int selectedId = 0;
            for (int i = 0; i < filterDataModelList.size(); i++) {
                FilterDataModel filterDataModel = filterDataModelList.get(i);
                if (filterDataModel.isFree()) {
                    selectedId = i;
                    break;
                }
            }
            if (TextUtils.isEmpty(currentId)) {
                currentId = filterDataModelList.get(selectedId).getId();
            }

            // Buttons are built on an io thread and delivered on the main thread. The subscription
            // is added to the presenter's disposables.
            getDisposables().add(
                    createButtons()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SkeletalScreenPresenter.this::onFiltersCreatedResult));
        }
    }

    /**
     * With no chapters yet, it reloads the data instead. Otherwise it rebuilds the buttons from
     * the stored chapters but, unlike filtersCreated, does not show the bone again.
     */
    @Override
    public void refreshFilterButtons() {
        if (skeletalChapters.isEmpty()) {
            onViewCreated();
            return;
        }
        getDisposables().add(
                createButtons()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SkeletalScreenPresenter.this::onRefreshFilterButtonsResult));
    }

    @Override
    public void openJoint(String jointName) {
        if (getView() != null) {
            ((ISkeletalScreenVA) getView()).showBoneOverview(jointName);
        }
    }

    @Override
    public void openBone(String boneName) {
        if (getView() != null) {
            ((ISkeletalScreenVA) getView()).showSingleBone(boneName);
        }
    }

    @Override
    public void lockUI() {
        if (getView() != null) {
            // Posted to the main looper so lockUI may be called from any thread. The view is checked
            // again because it may be null by the time the post runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        ((ISkeletalScreenVA) getView()).showProgressView();
                    }
                }
            });
        }
    }

    @Override
    public void unLockUI() {
        if (getView() != null) {
            ((ISkeletalScreenVA) getView()).unlockUi();
        }
    }

    @Override
    public void onViewCreated() {
        if (getModel() != null) {
            ((ISkeletalScreenMA) getModel()).loadData();
        }
    }

    /**
     * The work is deferred until subscription, so button building runs on the scheduler the caller
     * subscribes on.
     */
    private Observable<List<FilterTypeButton>> createButtons() {
        return Observable.create(SkeletalScreenPresenter.this::emitFilterButtons);
    }

    /**
     * One button is built per stored chapter, in list order, and all are emitted as a single list
     * followed by completion. A button is selected when its chapter id equals currentId at build
     * time. Portrait gives weight 1 so buttons share the space, and other orientations give weight
     * 0.
     */
    private void emitFilterButtons(ObservableEmitter<List<FilterTypeButton>> emitter) throws Exception {
        List<FilterTypeButton> buttons = new ArrayList<>();
        final int orientation = App.getApp().getResources().getConfiguration().orientation;

        for (final FilterDataModel model : skeletalChapters) {
            FilterTypeButton btnType = new FilterTypeButton(model.isFree(), App.getApp(), false);
            String name = ValidateUtils.validateName(model.getName());
            btnType.setName(name);
            btnType.setButtonSelected(model.getId().equals(currentId));
            btnType.setOnClickListener(v -> onFilterButtonClick(model, btnType, v));
            // The payment listener reports the chapter's validated name.
            btnType.setPaymentItemClickListener(clickedName -> SkeletalScreenPresenter.this.launchBodyPartPayment(name));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, orientation == ORIENTATION_PORTRAIT ? 1.0f : 0.0f);
            btnType.setLayoutParams(params);
            buttons.add(btnType);
        }

        emitter.onNext(buttons);
        emitter.onComplete();
    }

    /**
     * The bone for currentId is shown only after the view has received the buttons.
     */
    private void onFiltersCreatedResult(List<FilterTypeButton> buttons) throws Exception {
        unLockUI();
        if (getView() != null) {
            ((ISkeletalScreenVA) getView()).filterButtonsCreated(buttons);
        }
        showBone();
    }

    private void onRefreshFilterButtonsResult(List<FilterTypeButton> buttons) throws Exception {
        unLockUI();
        if (getView() != null) {
            ((ISkeletalScreenVA) getView()).filterButtonsCreated(buttons);
        }
    }

    /**
     * A click on the chapter already selected is ignored, so the same bone is not shown again.
     */
    private void onFilterButtonClick(FilterDataModel filterDataModel, FilterTypeButton button, View v) {
        if (currentId.equals(filterDataModel.getId()) || getView() == null) {
            return;
        }
        ((ISkeletalScreenVA) getView()).unselectFilterButtons();

        // The other buttons are cleared through the view first, then only this one is marked.
        button.setButtonSelected(true);

        currentId = filterDataModel.getId();
        showBone();
    }

    /**
     * Logs the pricing view to both analytics helpers with the lock entry point, the current
     * chapter id and the body part name, then opens the payment screen.
     */
    private void launchBodyPartPayment(String bodyPartName) {
        if (getView() != null) {
            PricingEntryPointType entryPointType = PricingEntryPointType.LOCK;
            AppAnalyticsEvents.BIEvents.oldPricing_view(entryPointType, "skeletalBodyPart", bodyPartName);
            MixpanelAnalyticsEvents.pricingScreenView(entryPointType, "Skeletal Body Part", currentId, bodyPartName);
            ((ISkeletalScreenVA) getView()).launchIntent(BasePaymentActivity.prepareIntent(getContext(), entryPointType), false);
        }
    }

    private void showBone() {
        if (getView() != null) {
            ((ISkeletalScreenVA) getView()).showBone(currentId);
        }
    }
}
