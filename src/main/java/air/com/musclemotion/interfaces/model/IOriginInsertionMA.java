/*
 * Loads one part by id using the caller's Context for the read. Refresh is inherited from
 * IPullToRefreshMA.
 */
package air.com.musclemotion.interfaces.model;

import android.content.Context;

/**
 * Reads a part of a sub-muscle from the local store.
 */
public interface IOriginInsertionMA extends IPullToRefreshMA {
    void loadSelectedPart(String id, Context context);
}
