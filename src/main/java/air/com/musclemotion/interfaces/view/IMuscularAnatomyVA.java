/*
 * Adds to the refresh indicator of IPullRefreshVA: opening a muscle by id, either in its overview
 * or in place, and handing over the filter buttons.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.view.custom.FilterTypeButton;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The muscular anatomy screen.
 */
public interface IMuscularAnatomyVA extends IPullRefreshVA {
    void showMuscleOverview(String muscleId);

    /**
     * Shows the body part with this id below the filters.
     */
    void showMuscle(String muscleId);

    void filterButtonsCreated(List<FilterTypeButton> buttons, @Nullable FilterTypeButton selectedFilterTypeButton);

    void unselectFilterButtons();
}
