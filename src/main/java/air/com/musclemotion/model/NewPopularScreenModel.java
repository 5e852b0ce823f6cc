/*
 * Home-screen model for the new and popular screen that receives an injected FavoritesCacheManager
 * and passes favorites refresh requests straight to it.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.interfaces.model.INewPopularScreenMA;
import air.com.musclemotion.interfaces.presenter.INewPopularScreenPA;
import air.com.musclemotion.utils.FavoritesCacheManager;

import javax.inject.Inject;

public class NewPopularScreenModel extends HomeScreenModel<INewPopularScreenPA.MA>
		implements INewPopularScreenMA {

	@Inject public FavoritesCacheManager favoritesCacheManager;

	public NewPopularScreenModel(INewPopularScreenPA.MA mainPresenter) {
		super(mainPresenter);
		// This fills favoritesCacheManager, which refreshFavorites relies on being set.
		injector().inject(this);
	}

	@Override
	public void refreshFavorites() {
		favoritesCacheManager.refreshFavorites();
	}
}
