/*
 * The view registers itself through setView and reads back the presenter's cached sub-muscle and
 * current part id. The model reports a loaded sub-muscle, and the refresh reports come from
 * IPullToRefreshPA.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.SubMuscleCJ;
import air.com.musclemotion.interfaces.view.IMuscularOverviewVA;

import androidx.annotation.Nullable;

/**
 * The overview of one sub-muscle and the part of it on show.
 */
public interface IMuscularOverviewPA extends IPullToRefreshPA {
    interface VA extends IPullToRefreshPA.VA {
        void setView(IMuscularOverviewVA view);

        /**
         * Shows again what was loaded, or loads when nothing was.
         */
        void restoreCache();

        /**
         * A page was pulled to refresh: the sub-muscle is loaded again.
         */
        void pullToRefreshDone();

        /**
         * May be null, so callers must check before reading the sub-muscle.
         */
        @Nullable
        SubMuscleCJ getCachedSubMuscle();

        @Nullable
        String getCurrentPartId();
    }

    interface MA extends IPullToRefreshPA.MA {
        void subMuscleLoaded(SubMuscleCJ subMuscle);
    }
}
