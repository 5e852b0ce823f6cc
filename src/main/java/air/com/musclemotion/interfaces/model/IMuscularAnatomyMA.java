/*
 * Drawer screen model: one loadData call fetches filters and sub-muscles together, and logout and
 * refresh are inherited.
 */
package air.com.musclemotion.interfaces.model;

/**
 * Loads the body part filters and the sub-muscles.
 */
public interface IMuscularAnatomyMA extends IDrawerBaseMA {
    void loadData();
}
