/*
 * A pull-to-refresh view that the presenter fills one PartCJ at a time through showPart.
 */
package air.com.musclemotion.interfaces.view;

import air.com.musclemotion.entities.PartCJ;

/**
 * The origin and insertion page: it shows a part and tells its screen when a pull refreshed it.
 */
public interface IOriginInsertionVA extends IPullRefreshVA {
    void showPart(PartCJ part);

    void pullToRefreshDone();
}
