/*
 * Serves TheorySubSubChapterActivity as a video adapter's listener for both open and locked items,
 * and as a search view's field listener. Each event is forwarded to a separate static handler.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.view.adapters.VideoAdapter;
import air.com.musclemotion.view.custom.AppSearchView;

public final class TheorySubSubChapterClickListener implements VideoAdapter.TheoryClickListener, VideoAdapter.LockedItemClickListener, AppSearchView.OnSearchFieldClickListener {
    @Override
    public final void onLockedClick(VideoItem videoItem) {
        // Locked items go to their own handler, separate from onTheoryClick. Neither path casts
        // the item.
        TheorySubSubChapterActivity.onLockedItemClick(activity, videoItem);
    }

    @Override
    public final void onTheoryClick(VideoItem videoItem) {
        TheorySubSubChapterActivity.onTheoryItemClick(activity, videoItem);
    }

    @Override
    public final void searchFieldClicked() {
        TheorySubSubChapterActivity.openSearch(activity);
    }

    public final TheorySubSubChapterActivity activity;

    public TheorySubSubChapterClickListener(TheorySubSubChapterActivity theorySubSubChapterActivity) {
        activity = theorySubSubChapterActivity;
    }
}
