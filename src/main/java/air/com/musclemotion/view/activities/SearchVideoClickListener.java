/*
 * Serves SearchActivity as both the item listener and the locked-item listener of a video adapter.
 * Each VideoItem is narrowed to SearchVideoItem before it is forwarded.
 */
package air.com.musclemotion.view.activities;

import air.com.musclemotion.entities.SearchVideoItem;
import air.com.musclemotion.entities.VideoItem;
import air.com.musclemotion.view.adapters.VideoAdapter;

public final class SearchVideoClickListener implements VideoAdapter.TheoryClickListener, VideoAdapter.LockedItemClickListener {
    @Override
    public final void onLockedClick(VideoItem videoItem) {
        // Items in the search list have to be SearchVideoItem instances, or this cast throws.
        SearchActivity.invokeLockedItemClick(activity, (SearchVideoItem) videoItem);
    }

    @Override
    public final void onTheoryClick(VideoItem videoItem) {
        SearchActivity.invokeItemClick(activity, (SearchVideoItem) videoItem);
    }

    public final SearchActivity activity;

    public SearchVideoClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }
}
