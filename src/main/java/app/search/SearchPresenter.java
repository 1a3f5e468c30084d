/*
 * Runs a topic search for a SearchView. search() requests one page of 10 topics for the key and
 * passes each emitted value to SearchResultHandler. Failures go to the view's onError. When
 * getView() returns null at that moment, the error is dropped.
 */
package app.search;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public final class SearchPresenter extends WeakViewPresenter<SearchView> {
    public void search(int page, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Page size is fixed at 10; page and key are passed through unchanged.
        Observable<?> observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().searchTopics(page, 10, key));
        Function1 handler = new SearchResultHandler(key, this);
        SearchPresenter presenter = this;
        observable.subscribe(
                o -> invokeCallback(handler, o),
                (Consumer<Throwable>) e -> handleError(presenter, e)
        );
    }

    private static final void invokeCallback(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    private static final void handleError(SearchPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ErrorView view = (SearchView)presenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(e);
            view.onError(e);
        }
    }
}
