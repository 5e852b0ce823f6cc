/*
 * The view hands itself in through setView, not a constructor, and can look up a loaded sub-muscle
 * by id, getting null when it is unknown. The model reports lockUI separately from the results.
 * filtersCreated delivers the filters and the muscle items together, so both lists come from the
 * same load.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.MuscleItemCJ;
import air.com.musclemotion.interfaces.view.IMuscularAnatomyVA;
import air.com.musclemotion.utils.FilterDataModelMuscular;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The muscular anatomy screen: body part filters and their sub-muscles.
 */
public interface IMuscularAnatomyPA extends IDrawerBasePA {
    interface VA extends IPullToRefreshPA.VA {
        void setView(IMuscularAnatomyVA view);

        /**
         * Builds the filter buttons again from what was loaded, or loads when nothing was.
         */
        void refreshFilterButtons();

        @Nullable
        MuscleItemCJ getMuscleInfo(String id);

        void showSubMuscle(String id);
    }

    interface MA extends IDrawerBasePA.MA {
        void lockUI();

        void filtersCreated(List<FilterDataModelMuscular> filters, List<MuscleItemCJ> muscleItems);
    }
}
