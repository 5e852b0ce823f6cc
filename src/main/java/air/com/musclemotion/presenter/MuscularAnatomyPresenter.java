/*
 * The model delivers the filter models together with the muscle items through filtersCreated. The
 * presenter stores both, builds one FilterTypeButton per filter and tells the view which body part
 * to show. selectedId survives reloads, so a sync or restore keeps the user's choice while it is
 * still available. getMuscleInfo answers lookups from the muscle items delivered last.
 */
package air.com.musclemotion.presenter;

import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.model.IBaseMA;
import air.com.musclemotion.interfaces.model.IMuscularAnatomyMA;
import air.com.musclemotion.interfaces.presenter.IMuscularAnatomyPA;
import air.com.musclemotion.interfaces.view.IMuscularAnatomyVA;
import air.com.musclemotion.model.MuscularAnatomyModel;
import air.com.musclemotion.utils.FilterDataModelMuscular;
import air.com.musclemotion.view.custom.FilterTypeButton;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The muscular anatomy screen: one filter per body part; the selected one (at first the first
 * that the user may open) is shown with its sub-muscles, and a sub-muscle opens its overview.
 * The body parts come with the sync, which the screen runs when it opens; after it the filters are
 * built again.
 */
public class MuscularAnatomyPresenter extends PullToRefreshPresenter<IMuscularAnatomyVA, IMuscularAnatomyMA>
        implements IMuscularAnatomyPA.VA, IMuscularAnatomyPA.MA {

    /**
     * Null until the model first calls filtersCreated; refreshFilterButtons uses this to choose
     * between a full load and a redraw.
     */
    @Nullable
    private List<FilterDataModelMuscular> filters;
    /**
     * Empty until filtersCreated, so before then getMuscleInfo returns null for every id.
     */
    private List<MuscleItemCJ> muscleItems = new ArrayList<>();
    /**
     * Id of the body part on show; null when no filter is available.
     */
    @Nullable
    private String selectedId;

    public MuscularAnatomyPresenter(IMuscularAnatomyVA view) {
        super(view);
    }

    @Override
    public IBaseMA createModelInstance() {
        return new MuscularAnatomyModel(this);
    }

    @Override
    public void onViewCreated() {
        // loadData runs before the server refresh starts. When the refresh succeeds,
        // syncFinishedSuccessfully calls loadData again, so the filters are rebuilt from the new
        // data.
        if (getModel() != null) {
            getModel().loadData();
            getModel().refreshCacheFromServer();
        }
    }

    @Override
    public void syncFinishedSuccessfully() {
        if (getModel() != null) {
            getModel().loadData();
        }
    }

    @Override
    public void refreshFilterButtons() {
        // Without filters nothing has been loaded yet, so this starts the full load, server
        // refresh included.
        if (filters == null) {
            onViewCreated();
        } else {
            showFilters();
        }
    }

    @Nullable
    @Override
    public MuscleItemCJ getMuscleInfo(String id) {
        // Linear search by id that returns the first match.
        for (MuscleItemCJ item : muscleItems) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void showSubMuscle(String id) {
        if (getView() != null) {
            getView().showMuscleOverview(id);
        }
    }

    @Override
    public void lockUI() {
        if (getView() != null) {
            getView().showProgressView();
        }
    }

    @Override
    public void filtersCreated(List<FilterDataModelMuscular> filters, List<MuscleItemCJ> muscleItems) {
        // Both lists are replaced rather than merged, so a reload drops items that are no longer
        // delivered.
        this.filters = filters;
        this.muscleItems = muscleItems;
        showFilters();
        if (getView() != null) {
            getView().unlockUi();
        }
    }

    /**
     * The drawer of this version has no logout entry, so nothing logs out here.
     */
    @Override
    public void onSuccessLogout() {
    }

    /**
     * Keeps the selected body part when it is still there and may be opened; else the first that
     * may be opened is selected.
     */
    private void showFilters() {
        // Buttons need a Context. Without a view, filters or context nothing is drawn and the
        // selection is left as it was.
        if (getView() == null || filters == null || getContext() == null) {
            return;
        }
        // Example: with filters A (locked), B and C and selectedId C, C is kept. If C has gone or
        // become locked, the loop picks B, the first unlocked filter. If every filter is locked,
        // selectedId ends up null.
        if (findAvailable(selectedId) == null) {
            selectedId = null;
            for (FilterDataModelMuscular filter : filters) {
                if (filter.isAvailable()) {
                    selectedId = filter.getId();
                    break;
                }
            }
        }
        List<FilterTypeButton> buttons = new ArrayList<>();
        FilterTypeButton selectedButton = null;
        for (FilterDataModelMuscular filter : filters) {
            FilterTypeButton button = new FilterTypeButton(getContext(), filter.getTitle());
            // Locked filters still get a button and a click listener; filterClicked ignores their
            // clicks.
            button.setLocked(!filter.isAvailable());
            if (filter.getId().equals(selectedId)) {
                button.setButtonSelected(true);
                selectedButton = button;
            }
            // The lambda captures this filter and this button, so a click selects exactly the
            // button it came from.
            button.setOnClickListener(v -> filterClicked(filter, button));
            buttons.add(button);
        }
        getView().filterButtonsCreated(buttons, selectedButton);
        // When no filter is available, the buttons are shown but no body part is.
        if (selectedId != null) {
            getView().showMuscle(selectedId);
        }
    }

    /**
     * A locked body part stays closed.
     */
    private void filterClicked(FilterDataModelMuscular filter, FilterTypeButton button) {
        if (!filter.isAvailable() || getView() == null) {
            return;
        }
        // All buttons are cleared before this one is marked, so only one stays selected.
        getView().unselectFilterButtons();
        button.setButtonSelected(true);
        selectedId = filter.getId();
        getView().showMuscle(selectedId);
    }

    @Nullable
    private FilterDataModelMuscular findAvailable(@Nullable String id) {
        // A null id never matches, because equals is called on the filter's own id.
        if (filters != null) {
            for (FilterDataModelMuscular filter : filters) {
                if (filter.getId().equals(id) && filter.isAvailable()) {
                    return filter;
                }
            }
        }
        return null;
    }
}
