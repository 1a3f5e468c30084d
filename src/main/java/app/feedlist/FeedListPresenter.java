/*
 * Fetches one page of thumb reminders and hands the result to the attached view. loadUsers turns
 * the API call into an Observable through mapResponse and subscribes to it. Each emitted list goes
 * through invokeSuccess into UsersLoaded, which calls showUsers, and an error goes to onLoadError,
 * which calls onError. Both paths skip delivery when getView returns null.
 */
package app.feedlist;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.Thumb;

import kotlin.jvm.internal.Lambda;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class FeedListPresenter extends WeakViewPresenter<FeedListView> {

    public void loadUsers(int page) {

        Observable<List<Thumb>> observable = AppUtilsKt.mapResponse( ApiClient.INSTANCE.getMessageApi().getThumbReminders(page) );
        class UsersLoaded extends Lambda implements Function1 {
            UsersLoaded() {
                super(1);
            }

            public final void onUsersLoaded(List<Thumb> users) {
                // A null view means no view is attached any more, and the loaded list is dropped.
                FeedListView view = getView();
                if (view != null) {
                    view.showUsers(users);
                }
            }

            @Override
            public Object invoke(Object result) {
                onUsersLoaded( (List<Thumb>) result);
                return Unit.INSTANCE;
            }
        }
        final Function1 callback = new UsersLoaded();
        final Consumer<List<Thumb>> newFunction = users -> invokeSuccess(callback, users);
        // Captured for the anonymous error consumer, where this would mean the consumer itself.
        FeedListPresenter presenter = this;
        observable.subscribe(newFunction, new Consumer<Throwable>() {
            public void accept(Throwable error){
                onLoadError(presenter, error);
            }
        } );
    }

    private static void invokeSuccess(Function1 function1, Object object) {
       function1.invoke(object);
    }

    private static void onLoadError(FeedListPresenter feedListPresenter, Throwable error) {
        FeedListView view = feedListPresenter.getView();
        if (view != null) {
            view.onError(error);
        }
    }

}
