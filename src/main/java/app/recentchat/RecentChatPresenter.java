/*
 * Fetches one page of recently chatted users and routes the result to the weakly held view.
 * loadUsers builds the API request, maps the response through AppUtilsKt.mapResponse and
 * subscribes. A success goes to showUsers and an error goes to onError, both through small static
 * helpers. If the view has been released, getView returns null and the result is dropped.
 */
package app.recentchat;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.FriendUser;

import java.util.List;

public final class RecentChatPresenter extends WeakViewPresenter<RecentChatView> {
    /**
     * Unwraps the Kotlin callback so it can be used as an RxJava success Consumer.
     */
    private static final void callAction(Function1 function1, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Error Consumer: passes the throwable to the view's onError when a view is still attached.
     */
    private static final void reportError(RecentChatPresenter recentChatPresenter, Throwable error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recentChatPresenter, "this$0");
        ErrorView errorView = (RecentChatView) recentChatPresenter.getView();
        if (errorView != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(error);
            errorView.onError(error);
        }
    }

    public void loadUsers(int page) {
        // The page number is passed straight through; the second argument is a fixed 2 for every
        // call.
        io.reactivex.rxjava3.core.Observable mapResponse = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getChattedList(page, 2));
        final Function1 usersCallback = new Function1() {
            public final void deliverUsers(List<FriendUser> list) {
                RecentChatView view = RecentChatPresenter.this.getView();
                if (view != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                    view.showUsers(list);
                }
            }

            @Override
            public Object invoke(Object obj) {
                deliverUsers((List) obj);
                return Unit.INSTANCE;
            }
        };
        // The subscription is not stored anywhere here, so it cannot be disposed from this class.
        mapResponse.subscribe(obj -> callAction(usersCallback, obj), (Consumer<Throwable>) e -> reportError(this, e));
    }
}
