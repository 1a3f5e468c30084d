package app.recentchat;

import Q6.u_2;

import T7.b_2;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import c7.l_2;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.FriendUser;

import java.util.List;

/**
 * getView() can return null by the time a response arrives. Both callbacks then drop the result.
 */
public final class RecentChatPresenter extends WeakViewPresenter<RecentChatView> {
    private static final void callAction(l_2 function1, Object obj) {
        d7.l_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void reportError(RecentChatPresenter recentChatPresenter, Throwable th) {
        d7.l_2.g(recentChatPresenter, "this$0");
        ErrorView errorView = (RecentChatView) recentChatPresenter.getView();
        if (errorView != null) {
            d7.l_2.d(th);
            errorView.onError(th);
        }
    }

    /**
     * page is sent unchanged. The fragment uses 0 for the first page and counts up from there.
     */
    public void loadUsers(int page) {
        P7.c_2 mapResponse = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getRecentUsers(page));
        final l_2 usersCallback = new l_2() {
            public final void deliverUsers(List<FriendUser> list) {
                RecentChatView view = RecentChatPresenter.this.getView();
                if (view != null) {
                    d7.l_2.d(list);
                    view.showUsers(list);
                }
            }

            @Override
            public Object invoke(Object obj) {
                deliverUsers((List) obj);
                return u_2.a;
            }
        };
        // The first handler gets the user list and the second gets any error. Each reaches the
        // view only if it is still there.
        mapResponse.i(obj -> callAction(usersCallback, obj), (b_2<Throwable>) e -> reportError(this, e));
    }
}
