/*
 * Search model whose overrides return fixed empty results: one empty SparseArray of chapters, an
 * empty recent-search list, and a clearSearch that does nothing.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.entities.SearchChapter;
import air.com.musclemotion.interfaces.presenter.ISearchPA;

import android.util.SparseArray;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SearchModel extends BaseSearchModel {
    public SearchModel(ISearchPA.MA mainPresenter) {
        super(mainPresenter);
    }

    @Override
    public Observable<SparseArray<SearchChapter>> collectVideosByCategories() {
        return Observable.create(emitter -> {
            // Only onNext is called, so a subscriber gets one empty item and no completion signal.
            emitter.onNext(new SparseArray<>());
        });
    }

    @Override
    public void clearSearch() {

    }

    @Override
    public ArrayList getRecentSearches() {
        return new ArrayList();
    }
}
