/*
 * Loads data for a call screen from the message API and pushes the results to a weakly held
 * CallView. Each public method builds an observable through mapResponse and subscribes to it.
 * Success goes to a view method or a stored callback, and failure goes to the view's onError. The
 * view may already be gone, so every handler fetches it again and does nothing when it is null.
 * Blacklisting also ends the call through CallManager and posts a BlockEvent on the default
 * EventBus.
 */
package ui.presenter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import call.CallBlocker;
import app.call.room.CallManager;
import app.event.BlockEvent;
import app.json.ApiClient;
import app.json.ApiService;
import app.chat.UserSession;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.entity.UserAngel;
import com.renvelix.tm.entity.UserLevelStats;

public final class CallPresenter extends WeakViewPresenter<CallView> {
    /**
     * Like every error handler here, this drops the error silently once the view has been
     * released.
     */
    private static final void onUserError(CallPresenter presenter, Throwable it) {
        CallView callView = presenter.getView();
        if (callView != null) {
            callView.onError(it);
        }
    }

    private static final void dispatchCallRecord(Function1 callback, Object value) {
        // An answer without data (no angel) arrives as Unit and is handed on as null.
        callback.invoke(value instanceof UserAngel ? value : null);
    }

    private static final void onCallRecordError(CallPresenter presenter, Throwable it) {
        CallView callView = presenter.getView();
        if (callView != null) {
            callView.onError(it);
        }
    }

    private static final void dispatchContact(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void onContactError(CallPresenter presenter, Throwable it) {
        CallView callView = presenter.getView();
        if (callView != null) {
            callView.onError(it);
        }
    }

    /**
     * Runs only after the blacklist request succeeds; the response value itself is not used.
     */
    private static final void onBlacklisted(String phone, int userId, CallPresenter presenter, Object result) {
        // Both callbacks passed to block hang up with the same user id and the same message, so
        // the call ends whichever of the two block invokes.
        CallBlocker.INSTANCE.block(phone, () -> {
            CallManager.INSTANCE.hangUp(userId, "\u5df2\u62c9\u9ed1\u8be5\u7528\u6237\uff0c\u901a\u8bdd\u7ed3\u675f");
            return Unit.INSTANCE;
        }, () -> {
            CallManager.INSTANCE.hangUp(userId, "\u5df2\u62c9\u9ed1\u8be5\u7528\u6237\uff0c\u901a\u8bdd\u7ed3\u675f");
            return Unit.INSTANCE;
        });
        // The event is posted and the view is told the call ended right after block returns,
        // whether or not either callback has run yet.
        EventBus.getDefault().post(new BlockEvent(userId));
        CallView callView = presenter.getView();
        if (callView != null) {
            callView.onCallEnded();
        }
    }

    private static final void onBlacklistError(CallPresenter presenter, Throwable it) {
        CallView callView = presenter.getView();
        if (callView != null) {
            callView.onError(it);
        }
    }

    /**
     * Used by requestUnblock, which discards both the result and any error.
     */
    private static final void ignoreResult(Object obj) {
    }

    private static final void ignoreError(Throwable error) {
    }

    private static final void dispatchUserInfo(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void onUserInfoError(CallPresenter presenter, Throwable it) {
        CallView callView = presenter.getView();
        if (callView != null) {
            callView.onError(it);
        }
    }

    private static final void dispatchUser(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public void loadCallRecord(int userId) {
        Observable<UserAngel> observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getUserAngel(userId));
        // showCallRecord can receive null, because dispatchCallRecord passes null for any answer
        // that is not a UserAngel.
        Function1<UserAngel, Unit> callback = userAngel -> {
            CallView callView = getView();
            if (callView != null) {
                callView.showCallRecord(userAngel);
            }
            return Unit.INSTANCE;
        };
        observable.subscribe((Consumer<Object>) obj -> dispatchCallRecord(callback, obj), (Consumer<Throwable>) e -> onCallRecordError(this, e));
    }

    public void loadContact(int userId) {
        // Level stats for userId go to showDetail through dispatchContact, which passes the value
        // on unchanged.
        Observable<UserLevelStats> observable = AppUtilsKt.mapResponse(ApiService.DefaultImpls.getUserResourcesDetail$default(ApiClient.INSTANCE.getMessageApi(), userId, false, 2, null));
        Function1<UserLevelStats, Unit> callback = userLevelStats -> {
            CallView callView = getView();
            if (callView != null) {
                callView.showDetail(userLevelStats);
            }
            return Unit.INSTANCE;
        };
        observable.subscribe(obj -> dispatchContact(callback, obj), (Consumer<Throwable>) e -> onContactError(this, e));
    }

    public void blacklistAndHangUp(int userId, String phone) {
        // The request passes the signed-in user's id from UserSession, then the target id, then 0.
        // The local block and hang-up happen only if the response succeeds.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updateBlackList(UserSession.INSTANCE.getUserId(), userId, 0))
                .subscribe(obj -> onBlacklisted(phone, userId, this, obj), e -> onBlacklistError(this, e));
    }

    public void requestUnblock(int userId) {
        // Does nothing for the signed-in user's own id; for anyone else it sends the request and
        // ignores the outcome.
        if (!UserSession.INSTANCE.isCurrentUser(userId)) {
            AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().submitInterview(userId))
                    .subscribe(obj -> ignoreResult(obj), e -> ignoreError(e));
        }
    }

    public void loadUser(int userId) {
        // For the signed-in user, the fetched User is saved to UserSession through SaveUserAction
        // and never shown on the view; errors still reach onError.
        if (UserSession.INSTANCE.isCurrentUser(userId)) {
            Observable<User> observable = AppUtilsKt.mapResponse(ApiService.DefaultImpls.getUser$default(ApiClient.INSTANCE.getMessageApi(), null, Boolean.TRUE, 1, null));
            Function1 callback = SaveUserAction.INSTANCE;
            observable.subscribe(obj -> dispatchUserInfo(callback, obj), (Consumer<Throwable>) e -> onUserInfoError(this, e));
            return;
        }
        // For any other user, the user is fetched by id and passed to showUser.
        Observable<User> observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getUser(userId, Boolean.TRUE));
        Function1<User, Unit> callback = user -> {
            CallView callView = getView();
            if (callView != null) {
                callView.showUser(user);
            }
            return Unit.INSTANCE;
        };
        observable.subscribe(obj -> dispatchUser(callback, obj), (Consumer<Throwable>) e -> onUserError(this, e));
    }
}
