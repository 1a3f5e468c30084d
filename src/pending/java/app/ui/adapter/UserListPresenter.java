package app.ui.adapter;

import Q6.Unit;

import T7.Consumer;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import c7.Function1;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.User;

import d7.Intrinsics;

import java.util.List;

public final class UserListPresenter extends WeakViewPresenter<UserListView> {
    public void loadUsers(int page) {
        P7.c_2 users = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getFriendList(page));
        Function1 onUsers = list -> {
            UserListView view = getView();
            if (view != null) {
                view.showUsers(list == null ? R6.m_2.g() : (List<? extends User>) list);
            }
            return Unit.INSTANCE;
        };
        UserListPresenter presenter = this;
        users.i(o -> invokeSuccess(onUsers, o), (Consumer<Throwable>) e -> notifyError(presenter, e));
    }

    private static final void invokeSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void notifyError(UserListPresenter userListPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter(userListPresenter, "this$0");
        ErrorView errorView = (UserListView) userListPresenter.getView();
        if (errorView != null) {
            Intrinsics.checkNotNull(th);
            errorView.onError(th);
        }
    }
}
