/*
 * The view asks for a part by id, and the model reports it back through partLoaded. Refresh is
 * inherited.
 */
package air.com.musclemotion.interfaces.presenter;

import air.com.musclemotion.entities.PartCJ;

/**
 * The origin and insertion page of the muscle overview.
 */
public interface IOriginInsertionPA extends IPullToRefreshPA {
    interface VA extends IPullToRefreshPA.VA {
        void loadPart(String partId);
    }

    interface MA extends IPullToRefreshPA.MA {
        void partLoaded(PartCJ part);
    }
}
