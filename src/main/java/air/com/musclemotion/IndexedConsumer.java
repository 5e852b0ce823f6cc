/*
 * Bundles many RxJava Consumer callbacks into one class, with the behaviour chosen by the index
 * fixed at construction. accept casts the incoming object to the type that index expects and
 * forwards it to one static handler, so an object of the wrong type for its index throws
 * ClassCastException. Indices 0 to 23 each have their own target, and any other value, negative
 * ones included, takes the default branch.
 */
package air.com.musclemotion;

import air.com.musclemotion.presenter.FavoritePresenter;
import air.com.musclemotion.presenter.TheorySubSubChapterPresenter;
import air.com.musclemotion.service.sockets.BaseEventServiceImpl;
import air.com.musclemotion.utils.BannerManager;
import air.com.musclemotion.utils.FavoritesCacheManager;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class IndexedConsumer implements Consumer {
	/**
	 * Selects the branch in accept; final, so one instance always forwards to the same handler.
	 */
	public final int index;

	public IndexedConsumer(int index) {
		this.index = index;
	}

	@Override
	public final void accept(Object obj) {
		// Most branches expect a Throwable; 2 expects a Completable, 16 and 21 a
		// FetchEligibleCampaignsResponse, 19 a Boolean, 23 a String, and 8 and 10 pass the object
		// on without casting.
		switch (this.index) {
			case 0:
				App.onRxError((Throwable) obj);
				return;
			case 1:
				FavoritePresenter.onFavoriteStateError((Throwable) obj);
				return;
			case 2:
				FavoritePresenter.onFavoriteCompletable((Completable) obj);
				return;
			case 3:
				FavoritePresenter.onFavoriteError((Throwable) obj);
				return;
			case 4:
				TheorySubSubChapterPresenter.onChapterLoadError((Throwable) obj);
				return;
			case 5:
				TheorySubSubChapterPresenter.onChapterUpdateError((Throwable) obj);
				return;
			case 6:
				BaseEventServiceImpl.onEventError((Throwable) obj);
				return;
			case 7:
				BannerManager.onBannerError((Throwable) obj);
				return;
			case 8:
				FavoritesCacheManager.onCacheUpdated(obj);
				return;
			case 9:
				FavoritesCacheManager.onCacheLoadError((Throwable) obj);
				return;
			case 10:
				FavoritesCacheManager.onCacheSaved(obj);
				return;
			case 11:
				FavoritesCacheManager.onCacheSaveError((Throwable) obj);
				return;
			case 12:
				FavoritesCacheManager.onCacheRemoveError((Throwable) obj);
				return;
			case 13:
				FavoritesCacheManager.onCacheClearError((Throwable) obj);
				return;
			case 14:
				DisplayCallbacksImpl.b((Throwable) obj);
				return;
			case 15:
				DisplayCallbacksImpl.d((Throwable) obj);
				return;
			case 16:
				InAppMessageStreamManager.r((FetchEligibleCampaignsResponse) obj);
				return;
			case 17:
				InAppMessageStreamManager.j((Throwable) obj);
				return;
			case 18:
				InAppMessageStreamManager.p((Throwable) obj);
				return;
			case 19:
				InAppMessageStreamManager.z((Boolean) obj);
				return;
			case 20:
				InAppMessageStreamManager.v((Throwable) obj);
				return;
			case 21:
				InAppMessageStreamManager.g((FetchEligibleCampaignsResponse) obj);
				return;
			case 22:
				InAppMessageStreamManager.y((Throwable) obj);
				return;
			case 23:
				InAppMessageStreamManager.i((String) obj);
				return;
			// Any index outside 0 to 23 lands here and is cast to Throwable.
			default:
				InAppMessageStreamManager.x((Throwable) obj);
				return;
		}
	}
}
