/*
 * Loads one sub-muscle by id. Server refresh is inherited from IPullToRefreshMA.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Loads a sub-muscle from the server and keeps it in the local store.
 */
public interface IMuscularOverviewMA extends IPullToRefreshMA {
    void loadSubMuscle(String id);
}
