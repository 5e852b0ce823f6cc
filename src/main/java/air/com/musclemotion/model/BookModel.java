/*
 * Loads the locally stored book for the current premium level and hands its chapters and file to
 * the presenter. Both entry points start from getBook, which reads the first matching Book from
 * Realm on an io thread. The chapter list and the result of contentApiManager.getFileIfPresent are
 * then zipped: chapters go to the presenter inside the zip function, and the file reaches
 * tableOfContentsReady on the main thread. Any failure along the way, including having no stored
 * book, ends in bookNotFoundError. All subscriptions are held in the inherited composite
 * subscription.
 */
package air.com.musclemotion.model;

import air.com.musclemotion.App;
import air.com.musclemotion.R;
import air.com.musclemotion.common.AppError;
import air.com.musclemotion.common.Logger;
import air.com.musclemotion.di.BaseAppComponent;
import air.com.musclemotion.entities.Book;
import air.com.musclemotion.entities.BookChapter;
import air.com.musclemotion.interfaces.model.IBookMA;
import air.com.musclemotion.interfaces.presenter.IBookPA;
import air.com.musclemotion.network.api.ContentApiManager;

import android.content.Context;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import unnamed.SharedHelpers;

public class BookModel extends OfflineBaseModel<IBookPA.MA> implements IBookMA {

    @Inject public ContentApiManager contentApiManager;

    /**
     * When injector() returns null, injection is skipped and contentApiManager is left unset.
     */
    public BookModel(IBookPA.MA presenter) {
        super(presenter);

        BaseAppComponent component = injector();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public void loadAssistiveFromDatabaseOnly(Context context) {
        getCompositeSubscription().add(
                getBook(!App.getApp().isPremium())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(assistiveBook -> zipAssistiveChapters(context, assistiveBook), error -> bookNotFoundError(error)));
    }

    @Override
    public void loadContent(Context context) {
        // Unlike loadAssistiveFromDatabaseOnly, the file fetch is chained with flatMap inside one
        // subscription. Because observeOn(Schedulers.io()) comes first, the zip function, and so
        // chaptersLoaded, runs on an io thread; only tableOfContentsReady is delivered on the main
        // thread.
        getCompositeSubscription().add(
                getBook(!App.getApp().isPremium())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(book -> {
                            return Observable.zip(getChapters(book), contentApiManager.getFileIfPresent(context, book.getBookUrl()),
                                    (chapters, file) -> {
                                        processChapters(chapters);
                                        // The chapters are used only for their side effect, and
                                        // only the file continues downstream.
                                        return file;
                                    });
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::tableOfContentsReady, error -> {
                            Logger.d("BookModel", "loadContent() error: ", error);
                            bookNotFoundError(error);
                        }));
    }

    /**
     * The argument is the negation of the premium flag, and the query compares it directly with
     * the isPaid field. On success the observable emits the single book found.
     */
    private Observable<Book> getBook(boolean isFree) {
        return Observable.create(emitter -> {
            Realm realm = SharedHelpers.getRealm();
            Book foundBook = realm.where(Book.class).equalTo("isPaid", isFree).findFirst();
            if (foundBook != null) {
                // copyFromRealm gives an unmanaged copy, so the book can still be read on the
                // later io and main threads, away from the thread that ran this query.
                emitter.onNext(realm.copyFromRealm(foundBook));
            } else {
                // Routes a missing book to onError, which every caller maps to
                // bookNotFoundInDatabase.
                SharedHelpers.emitError("Error getBook(boolean isFree) -> book == null", emitter);
            }
        });
    }

    /**
     * A book with null chapters yields an empty list rather than null, so zip still emits and the
     * file is still delivered.
     */
    private Observable<List<BookChapter>> getChapters(Book book) {
        return book.getChapters() != null ?
                Observable.just(book.getChapters()) : Observable.just(new ArrayList<>());
    }

    private void processChapters(List<BookChapter> bookChapterList) {
        // An empty list is not forwarded. For a book with 0 chapters, chaptersLoaded is never
        // called, but tableOfContentsReady still is.
        if (getPresenter() != null && bookChapterList.size() > 0) {
            getPresenter().chaptersLoaded(bookChapterList);
        }
    }

    /**
     * Runs once for each zip emission, on the main thread. With no presenter attached, the file is
     * dropped without notice.
     */
    private void tableOfContentsReady(File file) {
        if (getPresenter() != null) {
            getPresenter().processFile(file);
            getPresenter().tableOfContentsReady();
        }
    }

    /**
     * The Throwable is ignored. Every failure, not only a missing book, is reported as
     * bookNotFoundInDatabase.
     */
    private void bookNotFoundError(Throwable error) {
        if (getPresenter() != null) {
            getPresenter().bookNotFoundInDatabase();
        }
    }

    private void zipAssistiveChapters(Context context, Book book) {
        getCompositeSubscription().add(
                Observable.zip(getChapters(book), contentApiManager.getFileIfPresent(context, book.getBookUrl()),
                        (chapters, file) -> {
                            processChapters(chapters);
                            return file;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::tableOfContentsReady, error -> bookNotFoundError(error))
        );
    }

    @Override
    public final void handleError(Throwable throwable, @Nullable Callable action) {
        if (throwable instanceof NoSuchFieldException) {
            if (getPresenter() != null) {
                getPresenter().onError(new AppError(App.getApp().getString(R.string.network_error)));
            }
        } else {
            super.handleError(throwable, action);
        }
    }
}
