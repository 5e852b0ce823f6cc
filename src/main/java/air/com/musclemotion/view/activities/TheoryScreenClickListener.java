/*
 * Lets TheoryScreenActivity act as both a video adapter's item listener and a search view's field
 * listener through one object. Each event goes to a static handler on the activity.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.view.adapters.VideoAdapter;
import air.com.musclemotion.view.custom.AppSearchView;

public final class TheoryScreenClickListener implements VideoAdapter.TheoryClickListener, AppSearchView.OnSearchFieldClickListener {
    @Override
    public final void onTheoryClick(VideoItem videoItem) {
        // The item is passed through without a cast, so any VideoItem is accepted.
        TheoryScreenActivity.onTheoryItemClick(activity, videoItem);
    }

    @Override
    public final void searchFieldClicked() {
        TheoryScreenActivity.openSearch(activity);
    }

    public final TheoryScreenActivity activity;

    public TheoryScreenClickListener(TheoryScreenActivity theoryScreenActivity) {
        activity = theoryScreenActivity;
    }
}
