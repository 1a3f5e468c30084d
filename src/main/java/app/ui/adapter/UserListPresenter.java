/*
 * Loads one page of the friend list from the message API and passes the outcome to the presenter's
 * view: users go to showUsers, and errors go to onError. The view may be gone by the time a result
 * arrives, so both callbacks check for null and drop the result in that case.
 */
package app.ui.adapter;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.User;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserListPresenter extends WeakViewPresenter<UserListView> {
    public void loadUsers(int page) {
        io.reactivex.rxjava3.core.Observable users = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getFriendList(page));
        Function1 onUsers = list -> {
            UserListView view = getView();
            if (view != null) {
                // A null list becomes an empty list, so showUsers never receives null.
                view.showUsers(list == null ? kotlin.collections.CollectionsKt.emptyList() : (List<? extends User>) list);
            }
            return Unit.INSTANCE;
        };
        UserListPresenter presenter = this;
        // Each call opens a new subscription, so loading two pages quickly can deliver results in
        // either order.
        users.subscribe(o -> invokeSuccess(onUsers, o), (Consumer<Throwable>) e -> notifyError(presenter, e));
    }

    private static final void invokeSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void notifyError(UserListPresenter userListPresenter, Throwable error) {
        Intrinsics.checkNotNullParameter(userListPresenter, "this$0");
        // The error reaches the view only while a view is still attached.
        ErrorView errorView = (UserListView) userListPresenter.getView();
        if (errorView != null) {
            Intrinsics.checkNotNull(error);
            errorView.onError(error);
        }
    }
}
