/*
 * Adds logout, which takes a Context, on top of pull-to-refresh, so a drawer screen's model can
 * also refresh.
 */
package air.com.musclemotion.interfaces.model;

import android.content.Context;

/**
 * Model of a screen that can log the user out.
 */
public interface IDrawerBaseMA extends IPullToRefreshMA {
    void logout(Context context);
}
