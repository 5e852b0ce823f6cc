/*
 * Lets TheorySubChapterActivity act as both a video adapter's item listener and a search view's
 * field listener through one object. Each event is forwarded to a static handler.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.view.adapters.VideoAdapter;
import air.com.musclemotion.view.custom.AppSearchView;

public final class TheorySubChapterClickListener implements VideoAdapter.TheoryClickListener, AppSearchView.OnSearchFieldClickListener {
    @Override
    public final void onTheoryClick(VideoItem videoItem) {
        TheorySubChapterActivity.onTheoryItemClick(activity, videoItem);
    }

    @Override
    public final void searchFieldClicked() {
        // Takes no arguments. The search field click only needs the held activity.
        TheorySubChapterActivity.openSearch(activity);
    }

    public final TheorySubChapterActivity activity;

    public TheorySubChapterClickListener(TheorySubChapterActivity theorySubChapterActivity) {
        activity = theorySubChapterActivity;
    }
}
