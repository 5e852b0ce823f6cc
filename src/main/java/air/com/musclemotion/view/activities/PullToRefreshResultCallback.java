/*
 * Turns a generic result callback into a call on one of three activities. It casts both the held
 * activity and the result value to the types the chosen handler expects.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.interfaces.ResultCallback;

public final class PullToRefreshResultCallback implements ResultCallback {
    @Override
    public final void onResult(Object v) {
        // Code 0 takes a Boolean for the drawer, 1 takes a SearchVideoItem for a like click, and
        // any other code takes a VideoItem. A result of the wrong type throws ClassCastException.
        switch (action) {
            case 0:
                DrawerBaseViewActivity.onDrawerResult((DrawerBaseViewActivity) pullToRefreshActivity, (Boolean) v);
                return;
            case 1:
                SearchActivity.invokeLikeClick((SearchActivity) pullToRefreshActivity, (SearchVideoItem) v);
                return;
            default:
                TheorySubSubChapterActivity.onVideoItemResult((TheorySubSubChapterActivity) pullToRefreshActivity, (VideoItem) v);
        }
    }

    /**
     * Declared as the shared base type. Every case downcasts it to a specific activity.
     */
    public final PullToRefreshActivity pullToRefreshActivity;
    // Selects which activity handler receives the result.
    public final int action;

    public PullToRefreshResultCallback(PullToRefreshActivity pullToRefreshActivity, int action) {
        this.action = action;
        this.pullToRefreshActivity = pullToRefreshActivity;
    }
}
