/*
 * Loads one sub-muscle by the id given at construction and turns its parts into filter buttons,
 * remembering the part on show in currentPartId. The first display calls displayMuscleData and
 * every later one calls muscleChanged, tracked by isDataDisplayed, so the pages are set up once
 * and only refreshed afterwards. Views read the loaded sub-muscle and the part on show through
 * getCachedSubMuscle and getCurrentPartId. A pull to refresh reloads the same sub-muscle.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.PartCJ;
import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IMuscularOverviewMA;
import air.com.musclemotion.interfaces.presenter.IMuscularOverviewPA;
import air.com.musclemotion.interfaces.view.IMuscularOverviewVA;
import air.com.musclemotion.model.AnatomyEntryPoint;
import air.com.musclemotion.model.MuscularOverviewModel;
import air.com.musclemotion.utils.MixpanelAnalyticsEvents;
import air.com.musclemotion.view.custom.FilterTypeButton;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The overview of one sub-muscle: its parts are the filters, the first one is on show at first,
 * and the pages show the part on show. A screen opened from a deep link reports that as its
 * entry point.
 */
public class MuscularOverviewPresenter extends PullToRefreshPresenter<IMuscularOverviewVA, IMuscularOverviewMA>
        implements IMuscularOverviewPA.VA, IMuscularOverviewPA.MA {

    /**
     * The sub-muscle id every load uses; it never changes.
     */
    private final String id;
    @Nullable
    private SubMuscleCJ subMuscle;
    @Nullable
    private String currentPartId;
    /**
     * Set once, on the first display that gets past its checks, and never reset.
     */
    private boolean isDataDisplayed;

    public MuscularOverviewPresenter(IMuscularOverviewVA view, String id, @Nullable String senderDeeplinkId) {
        super(view);
        this.id = id;
        // Only the presence of a deep link id matters; its value isn't stored.
        if (senderDeeplinkId != null) {
            MixpanelAnalyticsEvents.setEntryPointAnatomy(AnatomyEntryPoint.DEEP_LINK);
        }
    }

    @Override
    public IBaseMA createModelInstance() {
        return new MuscularOverviewModel(this);
    }

    @Override
    public void onViewCreated() {
        if (getView() != null) {
            getView().showProgressView();
        }
        loadSubMuscle();
    }

    @Override
    public void restoreCache() {
        // Without a loaded sub-muscle the screen starts over with progress and a load. Otherwise
        // the kept data is drawn again without a request.
        if (subMuscle == null) {
            onViewCreated();
        } else {
            display();
        }
    }

    @Override
    public void pullToRefreshDone() {
        loadSubMuscle();
    }

    /**
     * The part on show stays when the loaded sub-muscle still has it; else its first part is.
     */
    @Override
    public void subMuscleLoaded(SubMuscleCJ loaded) {
        subMuscle = loaded;
        // findPart searches the new sub-muscle because subMuscle was assigned just before.
        // Example: with P2 on show, reloaded parts [P1, P2] keep P2, while [P1, P3] switch to P1.
        // An empty or null parts list leaves currentPartId null.
        if (findPart(currentPartId) == null) {
            List<PartCJ> parts = loaded.getParts();
            currentPartId = parts == null || parts.isEmpty() ? null : parts.get(0).getId();
        }
        display();
    }

    @Nullable
    @Override
    public SubMuscleCJ getCachedSubMuscle() {
        return subMuscle;
    }

    @Nullable
    @Override
    public String getCurrentPartId() {
        return currentPartId;
    }

    private void loadSubMuscle() {
        // When id is null, nothing is loaded.
        if (getModel() != null && id != null) {
            getModel().loadSubMuscle(id);
        }
    }

    private void display() {
        // Returns without unlocking the UI when the data, view or context is missing.
        if (getView() == null || subMuscle == null || getContext() == null) {
            return;
        }
        getView().displayMuscleTitle(subMuscle.getName());
        List<FilterTypeButton> buttons = new ArrayList<>();
        if (subMuscle.getParts() != null) {
            for (PartCJ part : subMuscle.getParts()) {
                FilterTypeButton button = new FilterTypeButton(getContext(), part.getName());
                // Only the part matching currentPartId is selected; when that id is null, no
                // button is.
                button.setButtonSelected(part.getId().equals(currentPartId));
                button.setOnClickListener(v -> partSelected(part, button));
                buttons.add(button);
            }
        }
        getView().filterButtonsCreated(buttons);
        // The first display builds the data pages; every later one, such as after a pull or a
        // restore, only tells them the muscle changed.
        if (isDataDisplayed) {
            getView().muscleChanged();
        } else {
            isDataDisplayed = true;
            getView().displayMuscleData();
        }
        getView().unlockUi();
    }

    private void partSelected(PartCJ part, FilterTypeButton button) {
        if (getView() == null) {
            return;
        }
        // Buttons are cleared first so only the tapped one stays selected. currentPartId is
        // updated before muscleChanged so the pages read the new part.
        getView().unselectFilterButtons();
        button.setButtonSelected(true);
        currentPartId = part.getId();
        getView().muscleChanged();
        getView().refreshActions();
    }

    @Nullable
    private PartCJ findPart(@Nullable String partId) {
        if (subMuscle != null && subMuscle.getParts() != null) {
            for (PartCJ part : subMuscle.getParts()) {
                if (part.getId().equals(partId)) {
                    return part;
                }
            }
        }
        return null;
    }
}
