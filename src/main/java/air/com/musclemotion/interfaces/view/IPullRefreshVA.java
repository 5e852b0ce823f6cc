/*
 * Base of the refreshing screens; the flag passed says whether an update is running.
 */
package air.com.musclemotion.interfaces.view;

/**
 * A screen with a pull-to-refresh indicator.
 */
public interface IPullRefreshVA extends IBaseVA {
    void updateRefreshView(boolean isUpdating);
}
