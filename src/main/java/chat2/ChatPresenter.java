/*
 * Drives a chat screen. Server calls go through ApiClient's message API and
 * AppUtilsKt.mapResponse, and Tencent IM calls load history, delete messages and send them. Each
 * result reaches the weakly held ChatView only if getView() still returns it, and errors mostly go
 * to ErrorView.onError, with per-method exceptions. startCall asks the server to add the peer to
 * the block list and, on success, blocks the phone locally and posts a BlockEvent. playRingtone
 * shares player, imageView and animation with its MediaPlayer listeners and with ReleaseInviteTask
 * and StartPlaybackTask, while inviting keeps acceptInvite to one request at a time.
 */
package chat2;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import toast.ToastUtils2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.chat.UserSession;
import app.event.BlockEvent;
import app.json.ApiClient;
import app.json.ApiException;
import app.json.ApiService;
import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.BalanceChange;
import com.renvelix.tm.entity.Intimacy;
import com.renvelix.tm.entity.LogData;
import com.renvelix.tm.entity.User;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

import call.CallBlocker;

import java.util.List;

public final class ChatPresenter extends WeakViewPresenter<ChatView> {
    /**
     * Current player. playRingtone replaces it, and the stop and error paths in playRingtone and
     * ReleaseInviteTask release it and reset it to null.
     */
    private MediaPlayer player;   // 播放器 
    /**
     * Icon that shows playback; when playRingtone starts again, the old icon's animation is
     * cleared before it is replaced.
     */
    private ImageView imageView;   // 播放图片 
    /**
     * Loaded from R.anim.voice_playing on each play request and started on imageView once the
     * player is prepared.
     */
    private Animation animation;    // 动画  
    /**
     * True while an acceptInvite request is pending; both its success and error handlers reset it
     * to false.
     */
    private boolean inviting;

    /**
     * These static accessors let ReleaseInviteTask and StartPlaybackTask, which are separate
     * classes, read and reset the private playback fields.
     */
    public static final void setAnimation(ChatPresenter presenter, Animation animation) {
        presenter.animation = animation;
    }

    public static final void setPlayer(ChatPresenter presenter, MediaPlayer player) {
        presenter.player = player;
    }

    public static final void setImageView(ChatPresenter presenter, ImageView imageView) {
        presenter.imageView = imageView;
    }

    public static final MediaPlayer getPlayer(ChatPresenter presenter) {
        return presenter.player;
    }

    public static final ImageView getImageView(ChatPresenter presenter) {
        return presenter.imageView;
    }

    /**
     * Called by acceptInvite's success callback to reopen the guard.
     */
    public static final void setInviting(ChatPresenter presenter, boolean inviting) {
        presenter.inviting = inviting;
    }

    // 拉黑成功 
    private static final void onCallSuccess(String phone, int $userId, Object it) {
        // Runs only after updateBlackList succeeds: the phone is blocked locally with two
        // callbacks that each call CallManager.handleUnexpectedHangUp for this user, then a
        // BlockEvent carrying the user id goes to the default EventBus.
        Intrinsics.checkNotNullParameter(phone, "$phone");
        // 本地拉黑 
        CallBlocker.INSTANCE.block(phone, new BlockedCallEndOnSuccess($userId), new BlockedCallEndOnError($userId));
        EventBus.getDefault().post(new BlockEvent($userId));
    }

    // 错误提示 
    private static final void reportCallError(ChatPresenter presenter, Throwable error) {
        // A failure of the block request reaches onError only while a view is attached; otherwise
        // it is dropped.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ErrorView view = (ErrorView) presenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(error);
            view.onError(error);
        }

    }

    // 准备完成时启动动画 
    private static final void startAnimationOnPrepared(ChatPresenter presenter, MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // 启动动画 
        View view = presenter.imageView;
        if (view != null) {
            view.startAnimation(presenter.animation);
        }

    }

    // 播放完毕的时候停止动画 
    private static final void clearAnimationOnCompletion(ChatPresenter presenter, MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        View view = presenter.imageView;
        if (view != null) {
            view.clearAnimation();
        }

    }

    // 准备完成后启动动画并开始播放 
    private static final void startPlaybackOnPrepared(ChatPresenter presenter, MediaPlayer mediaPlayer) {
        // Prepared listener that playRingtone keeps: the icon starts animating at once, and
        // start() is queued through AppUtilsKt.runOnMain in StartPlaybackTask, which looks up the
        // presenter's player when it runs rather than using the mediaPlayer argument.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // 启动动画 
        View view = presenter.imageView;
        if (view != null) {
            view.startAnimation(presenter.animation);
        }

        // 开始播放 
        AppUtilsKt.runOnMain(null, new StartPlaybackTask(presenter));
    }

    // 播放完毕停止动画 
    private static final void clearAnimationOnStop(ChatPresenter presenter, MediaPlayer mediaPlayer) {
        // Completion listener that playRingtone keeps; it only clears the animation and leaves the
        // player in place for the next playRingtone call to release.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        View view = presenter.imageView;
        if (view != null) {
            view.clearAnimation();
        }

    }

    // 播放出错时停止动画，释放播放器 
    private static final boolean onPlayerError(ChatPresenter presenter, MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called; the view, animation and player are reset through ReleaseInviteTask.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        AppUtilsKt.runOnMain(null, new ReleaseInviteTask(presenter));
        return true;
    }

    public final void loadTagList() {
        // Requests getSysHelloList and hands the string list to ChatView.onTagListLoaded; failures
        // go to reportListError.
        Observable request = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getSysHelloList());
        final class LoadTagsCallback extends Lambda implements Function1 {
            LoadTagsCallback() {
                super(1);
            }

            public final void handleTags(List<String> tagList) {
                ChatView view = ChatPresenter.this.getView();
                if (view != null) {
                    Intrinsics.checkNotNull(tagList);
                    view.onTagListLoaded(tagList);
                }

            }

            @Override
            public Object invoke(Object o) {
                handleTags((List<String>) o);
                return Unit.INSTANCE;
            }
        }
        Function1<List<? extends String>, Unit> callback = new LoadTagsCallback();
        ChatPresenter presenter = this;
        // Both lambdas capture the presenter, not the view, so getView() is read when the result
        // arrives and a detached view is skipped.
        request.subscribe(o -> forwardTagList(callback, o), (Consumer<Throwable>) e -> reportListError(presenter, e));
    }

    /**
     * Passes the raw Rx item to the typed callback; the cast to List<String> happens inside
     * LoadTagsCallback.invoke.
     */
    private static final void forwardTagList(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    private static final void reportListError(ChatPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ErrorView view = (ErrorView) presenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(e);
            view.onError(e);
        }

    }

    /**
     * Fetches up to 20 C2C messages with the peer whose IM id is phone, older than lastMessage; a
     * null lastMessage asks for the newest page.
     */
    public void loadHistory(String phone, final V2TIMMessage lastMessage) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(phone, 20, lastMessage, (V2TIMValueCallback) new V2TIMValueCallback<List<? extends V2TIMMessage>>() {
            public void onSuccess(List<? extends V2TIMMessage> messages) {
                // A null list is skipped without calling the view.
                if (messages != null) {
                    ChatPresenter presenter = ChatPresenter.this;
                    V2TIMMessage anchor = lastMessage;
                    ChatView view = presenter.getView();
                    if (view != null) {
                        // The flag is true only when paging from an anchor, for example false on
                        // the first load with lastMessage null and true on each later page.
                        view.onHistoryLoaded(messages, anchor != null);
                    }
                }

            }

            public void onError(int code, String desc) {
            }
        });
    }

    // 获得用户信息  
    public void loadUserInfo(final int userId) {
        // Same getUserCard request as loadUserDetail, but failures go to ChatView.onUserInfoError
        // instead of the generic onError.
        Observable request = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getUserCard(userId));
        final class LoadUserInfoCallback extends Lambda implements Function1 {
            LoadUserInfoCallback() {
                super(1);
            }

            public final void handleUserInfo(User userInfo) {
                ChatView view = ChatPresenter.this.getView();
                if (view != null) {
                    Intrinsics.checkNotNull(userInfo);
                    view.onUserInfoLoaded(userInfo);
                }

            }

            @Override
            public Object invoke(Object o) {
                handleUserInfo((User) o);
                return Unit.INSTANCE;
            }
        }
        Function1<User, Unit> callback = new LoadUserInfoCallback();
        ChatPresenter presenter = this;
        request.subscribe(o -> forwardUserInfo(callback, o), (Consumer<Throwable>) e -> reportUserInfoError(presenter, e));
    }

    private static final void forwardUserInfo(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    private static final void reportUserInfoError(ChatPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ChatView view = presenter.getView();
        if (view != null) {
            view.onUserInfoError(e);
        }

    }

    // 获取亲密度  
    public void acceptInvite(final int user_id, boolean accept) {
        // 避免重复请求 
        if (inviting) {
            // A second call while a request is pending returns here and is dropped, not queued.
            return;
        }
        // Set before the request starts; both handlers below reset it, so a failed request does
        // not block later calls.
        inviting = true;

        // The request fetches getIntimacy for user_id; accept is only passed through to
        // onIntimacyLoaded and to reportInviteError.
        Observable request = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getIntimacy(user_id));
        final class InviteCallback extends Lambda implements Function1 {
            InviteCallback() {
                super(1);
            }

            public final void handleInvite(Intimacy userInfo) {
                ChatView view = ChatPresenter.this.getView();
                if (view != null) {
                    Intrinsics.checkNotNull(userInfo);
                    view.onIntimacyLoaded(userInfo, accept);
                }
                // Reset even when no view is attached, so the guard reopens whenever a result
                // arrives.
                ChatPresenter.setInviting(ChatPresenter.this, false);
            }

            @Override
            public Object invoke(Object o) {
                handleInvite((Intimacy) o);
                return Unit.INSTANCE;
            }
        }
        Function1<Intimacy, Unit> callback = new InviteCallback();
        ChatPresenter presenter = this;
        request.subscribe(o -> forwardInviteResult(callback, o), (Consumer<Throwable>) e -> reportInviteError(accept, presenter, e));
    }

    private static final void forwardInviteResult(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    private static final void reportInviteError(boolean accept, ChatPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // An error reaches the view only when accept is false; with accept true it is silent, but
        // inviting is still reset below.
        if (!accept) {
            ErrorView view = (ErrorView) presenter.getView();
            if (view != null) {
                Intrinsics.checkNotNull(e);
                view.onError(e);
            }
        }

        presenter.inviting = false;
    }

    // 处理邀请，发送请求 
    public void inviteUser(int userId) {
        ChatPresenter presenter = this;
        // Success shows a fixed toast through ToastUtils2 and does not call the view; failures go
        // to onError if a view is attached.
        Observable request = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().inviteUser(userId));
        request.subscribe(o -> showInviteSuccess(presenter, o), (Consumer<Throwable>) e -> reportInviteRequestError(presenter, e));
    }

    private static final void showInviteSuccess(ChatPresenter presenter, Object o) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ToastUtils2.showToast(presenter, "邀请成功");
    }

    private static final void reportInviteRequestError(ChatPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ErrorView view = (ErrorView) presenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(e);
            view.onError(e);
        }

    }

    // 删除消息  
    public void deleteMessage(final V2TIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Deletes only this one message, wrapped in a single-element list; the view hears
        // onMessageDeleted only on success.
        V2TIMManager.getMessageManager().deleteMessages(CollectionsKt.listOf(message), new V2TIMCallback() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
                ChatView view = ChatPresenter.this.getView();
                if (view != null) {
                    view.onMessageDeleted(message);
                }

            }
        });
    }

    // 发送信息 
    public void sendMessage2(Context context, String phone, final V2TIMMessage message, boolean addBlank) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(message, "message");
        // A frozen account is stopped only when addBlank is true, in which case the view gets an
        // ApiException and nothing is sent; with addBlank false the message goes out even for a
        // frozen account.
        if (UserSession.INSTANCE.isAccountFrozen() && addBlank) {
            ErrorView view = (ErrorView) getView();
            if (view != null) {
                view.onError((Throwable) (new ApiException("你已经被禁言，请文明言论", 0, 0)));
            }

        } else {
            // The offline push uses a fixed title and description, never the message content.
            V2TIMOfflinePushInfo pushInfo = new V2TIMOfflinePushInfo();
            pushInfo.setTitle("新消息");
            pushInfo.setDesc("你收到了一条新消息");
            // Sends to the phone string as the receiver's user id, with no group id, priority 0
            // and onlineUserOnly false, together with the push info above.
            V2TIMManager.getMessageManager().sendMessage(message, phone, (String) null, 0, false, pushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                public void onSuccess(V2TIMMessage msg) {
                    AppUtilsKt.logDebug(this, "消息发送成功");
                    ChatView view = ChatPresenter.this.getView();
                    if (view != null) {
                        view.onMessageSent(msg);
                    }

                }

                public void onError(int code, String errMsg) {
                    AppUtilsKt.logError(this, "消息发送失败：" + code + ", " + errMsg);
                    // Any send failure first tags the message with local custom data, then tells
                    // the view.
                    message.setLocalCustomData("{'spam':1}");
                    ChatView view = ChatPresenter.this.getView();
                    if (view != null) {
                        view.onMessageSendFailed();
                    }
                    // Toast choice by code: 20007 shows a fixed text, 120002 shows nothing, and
                    // any other code shows the SDK's errMsg.
                    switch (code) {
                        case 20007:
                            ToastUtils2.showToast(this, "您已被对方拉黑，消息发送失败", 1);
                            break;
                        case 120002:
                            break;
                        default:
                            ToastUtils2.showToast(this, errMsg, 1);
                    }

                    LogData logData = new LogData(code, phone);
                    // Failures are uploaded only when the code lies outside 120001..130000; for
                    // example 20007 is below the range and gets logged, while 120002 is inside and
                    // does not.
                    if (code < 120001 || code > 130000) {
                        ApiService api = ApiClient.INSTANCE.getMessageApi();
                        Gson gson = new Gson();
                        String json = gson.toJson(logData, LogData.class);
                        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                        // The LogData for this code and phone is sent as JSON under the tag
                        // im_send_message with the current user id; its result and errors are both
                        // ignored.
                        AppUtilsKt.mapResponse(api.uploadLog("im_send_message", json, String.valueOf(UserSession.INSTANCE.getUserId()))).subscribe(o -> ignoreResult(o), e -> ignoreFailure(e));
                    }

                }

                public void onProgress(int progress) {
                }
            });
        }
    }

    // 日志上报结果无需处理 
    private static final void ignoreResult(Object o) {
    }

    private static final void ignoreFailure(Throwable e) {
    }

    public void loadUserDetail(int userId) {
        // Same getUserCard request as loadUserInfo, but the result goes to onUserDetailLoaded and
        // any error is dropped by ignoreError.
        Observable request = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getUserCard(userId));
        final class UserDetailCallback extends Lambda implements Function1 {
            UserDetailCallback() {
                super(1);
            }

            public final void handleUserDetail(User userInfo) {
                ChatView view = ChatPresenter.this.getView();
                if (view != null) {
                    Intrinsics.checkNotNull(userInfo);
                    view.onUserDetailLoaded(userInfo);
                }

            }

            @Override
            public Object invoke(Object o) {
                handleUserDetail((User) o);
                return Unit.INSTANCE;
            }
        }
        Function1<User, Unit> callback = new UserDetailCallback();
        request.subscribe(o -> forwardUserDetail(callback, o), (Consumer<Throwable>) e -> ignoreError(e));
    }

    private static final void forwardUserDetail(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    private static final void ignoreError(Throwable e) {
    }

    public final void sendTextMessage(int userId, int messageType, String message, float price, int chargeType, Function1<? super BalanceChange, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Sends through the server API with a price and charge type and never touches the view;
        // the caller's onSuccess gets a BalanceChange through SuccessCallbackWrapper, and onError
        // gets the raw Throwable.
        Observable request = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().sendMessage(userId, messageType, message, price, chargeType));
        Function1<BalanceChange, Unit> callback = new SuccessCallbackWrapper(onSuccess);
        request.subscribe(o -> forwardResult(callback, o), (Consumer<Throwable>) e -> forwardError(onError, e));
    }

    private static final void forwardResult(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    private static final void forwardError(Function1 onError, Throwable e) {
        Intrinsics.checkNotNullParameter(onError, "$onError");
        onError.invoke(e);
    }

    public void startCall(final int userId, String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // 拉黑对方 
        ChatPresenter presenter = this;
        int currentUserId = UserSession.INSTANCE.getUserId();
        // updateBlackList is called with the current user id, the target userId and 0; the local
        // block and the BlockEvent happen only after the server accepts it, in onCallSuccess.
        Observable request = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updateBlackList(currentUserId, userId, 0));
        request.subscribe(o -> onCallSuccess(phone, userId, o), (Consumer<Throwable>) e -> reportCallError(presenter, e));
    }

    // 播放或停止音频 
    public void playRingtone(Context context, boolean play, String ringtoneUrl, ImageView iconView) {
        // With play true, a new MediaPlayer is built for ringtoneUrl and iconView is animated
        // while it plays; with play false, the animation is cleared, view and animation are
        // dropped and the player is released. Any Throwable, including checked exceptions from
        // setDataSource, is rethrown unwrapped through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // 开始播放 
            if (play) {
                // 加载动画 
                animation = AnimationUtils.loadAnimation(context, com.renvelix.tm.R.anim.voice_playing);
                // 停止播放动画 
                View oldView = ChatPresenter.this.imageView;
                if (oldView != null) {
                    oldView.clearAnimation();
                }

                // 记录新的动画视图    
                ChatPresenter.this.imageView = iconView;

                final class ReleasePlayerTask extends Lambda implements Function0 {
                    ReleasePlayerTask() {
                        super(0);
                    }

                    // 释放播放器 
                    public final void releasePlayer() {
                        MediaPlayer oldPlayer = ChatPresenter.getPlayer(ChatPresenter.this);
                        if (oldPlayer != null) {
                            oldPlayer.release();
                        }
                    }

                    @Override
                    public Object invoke() {
                        releasePlayer();
                        return Unit.INSTANCE;
                    }
                }

                // 释放旧的播放器 
                AppUtilsKt.runOnMain(null, new ReleasePlayerTask());

                // 设置音频地址 
                player = new MediaPlayer();
                MediaPlayer newPlayer = player;
                if (newPlayer != null) {
                    newPlayer.setDataSource(ringtoneUrl);
                }

                if (player != null) {
                    newPlayer.setOnPreparedListener(p -> startAnimationOnPrepared(this, p));
                }

                if (player != null) {
                    newPlayer.setOnCompletionListener(p -> clearAnimationOnCompletion(this, p));
                }

                try {
                    if (player != null) {
                        newPlayer.setOnPreparedListener(p -> startPlaybackOnPrepared(this, p));
                    }

                    if (player != null) {
                        newPlayer.setOnCompletionListener(p -> clearAnimationOnStop(this, p));
                    }

                    if (player != null) {
                        newPlayer.setOnErrorListener((p, what, extra) -> onPlayerError(this, p, what, extra));
                    }

                    if (player != null) {
                        // prepareAsync returns at once; playback then starts from
                        // startPlaybackOnPrepared, and preparation errors arrive at onPlayerError.
                        newPlayer.prepareAsync();
                    }
                } catch (Exception playError) {
                    // 播放出错 
                    View currentView = ChatPresenter.this.imageView;
                    // An exception thrown while the block above runs clears the animation and
                    // releases the player, leaving the three playback fields null just as the stop
                    // path does.
                    if (currentView != null) {
                        currentView.clearAnimation();
                    }

                    imageView = null;
                    animation = null;
                    newPlayer = player;
                    if (newPlayer != null) {
                        newPlayer.release();
                    }

                    player = null;
                    return;
                }

                return;
            }

            // 结束播放 
            View currentView = imageView;
            if (currentView != null) {
                currentView.clearAnimation();
            }

            // Nulling the fields means that StartPlaybackTask and ReleaseInviteTask find nothing
            // to act on if they run afterwards.
            imageView = null;
            animation = null;
            MediaPlayer currentPlayer = player;
            if (currentPlayer != null) {
                currentPlayer.release();
            }

            player = null;
            return;
        } catch (Throwable error) {
            // sneakyThrow throws the original Throwable itself, so this outer throw never actually
            // runs.
            throw sneakyThrow(error);
        }

    }

    // 不包装地抛出受检异常 
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception such as IOException leaves without being declared or wrapped.
        throw (T) thrown;
    }

}
