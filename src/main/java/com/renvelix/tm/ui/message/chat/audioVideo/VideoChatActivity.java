/*
 * Hosts the video call screen, launched through the companion with type, mode and optional room
 * extras. initView2 puts call setup behind a permission check whose success callback runs
 * startCall. startCall reads the extras into callType and callMode, registers the activity as a
 * CallManager listener, binds clicks and draws the waiting, invited or calling layout for the
 * manager's current state. Later transitions arrive through onStateChanged, which redraws one of
 * those layouts or finishes on IDLE. The package's small action classes read the binding and call
 * mode through the static accessors here, and onDestroy unregisters the listener and clears sound
 * and the loading dialog.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import app.call.room.CallManager;
import app.call.room.CallTimerListener;
import app.chat.LoadingDialogHolder;
import app.chat.MatchGate;
import app.chat.UserSession;
import app.chat.audio.AudioChatPresenter;
import app.chat.audio.AudioChatView;
import app.event.CallEndEvent;
import app.floatview.FloatViewTracker;
import app.gift.GiftSheetDialog;
import app.ui.binding.FeedVideoItemBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.util.SoundPlayer;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.AudioUser;
import com.renvelix.tm.view.PortraitView;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class VideoChatActivity extends BaseActivity<AudioChatView, AudioChatPresenter, app.ui.binding.FeedVideoItemBinding>
        implements AudioChatView, CallTimerListener {

    // 伴生类：启动入口

    public static final class Companion {

        private Companion() { }

        /**
         * Bit value 8 in mask means room was not supplied, so room is forced to null whatever was
         * passed; marker and the other bits are ignored. For example, mask 9 still nulls room,
         * while mask 1 keeps it.
         */
        public static void startDefault(Companion companion, Context context, int type, int mode, String room, int mask, Object marker) {
            if ((mask & 8) != 0) {
                room = null;
            }
            companion.start(context, type, mode, room);
        }

        public final void start(Context context, int type, int mode, String room) {
            // Mode 2 detaches the floating view before launch, even when context is null and no
            // activity is started.
            if (mode == 2) FloatViewTracker.INSTANCE.detach();
            if (context != null) {
                // The three pairs become the intent extras that startCall and ConnectRoomAction
                // read back.
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, VideoChatActivity.class, new Pair[]{TuplesKt.to("type", type), TuplesKt.to("mode", mode), TuplesKt.to("room", room)});
            }
        }
    }

    public static final Companion Companion = new Companion();

    public static void start(Context context, int type, int mode) {
        Companion.start(context, type, mode, null);
    }

    public static void start(Context context, int type, int mode, String room) {
        Companion.start(context, type, mode, room);
    }

    /**
     * Both stay -1 until startCall reads the intent, and -1 is also what a missing extra produces
     * there.
     */
    private int callType = -1;
    private int callMode = -1;
    private boolean started = false;

    public VideoChatActivity() { super(false); }

    // 供同包的回调类访问
    public static final FeedVideoItemBinding bindingOf(VideoChatActivity activity) {
        return activity.getBinding();
    }

    /**
     * Static accessors let the package's action classes read the binding and the private callMode;
     * getCallMode returns -1 until startCall has run.
     */
    public static final int getCallMode(VideoChatActivity activity) {
        return activity.callMode;
    }

    @Override
    protected void initView2() {
        // FLAG_SECURE is set before the permission prompt, so the window content stays excluded
        // from screenshots and non-secure displays for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // One callback stops sound, ends the call and finishes; the other runs startCall. All call
        // setup therefore waits for the outcome of this check.
        AppUtilsKt.checkPermissionsForView(
                this,
                4,
                "语音通话需要你的麦克风和相机权限",
                new Function0<Unit>() {
                    @Override public Unit invoke() {
                        SoundPlayer.Companion.getInstance().stop();
                        CallManager.INSTANCE.endCall();
                        VideoChatActivity.this.finish();
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override public Unit invoke() {
                        VideoChatActivity.this.startCall();
                        return Unit.INSTANCE;
                    }
                }
        );
        FeedVideoItemBinding b = getBinding();
        if (b != null && b.coverTexture != null) {
            // The cover texture is clickable from creation, but CancelCallAction acts only while
            // CALLING, so earlier taps have no effect.
            ClickUtils.setOnViewClick(b.coverTexture, CancelCallAction.INSTANCE);
        }
    }

    public final void startCall() {
        started = true;

        // Each extra defaults to -1 when absent.
        this.callType = getIntent().getIntExtra("type", -1);
        this.callMode = getIntent().getIntExtra("mode", -1);
        // finish() only schedules the close. Execution continues below with the -1 values, which
        // match none of the type checks in the switch.
        if (callType == -1 || callMode == -1) finish();

        // Both branches show the manager's current user; type 1 in mode 2 also sets the status
        // text to the matching prompt.
        if (this.callMode == 2 && this.callType == 1) {
            // 匹配模式：显示对方信息与匹配提示
            showUserInfo(CallManager.INSTANCE.getUser());
            FeedVideoItemBinding b = getBinding();
            if (b != null && b.musicNameText != null) b.musicNameText.setText("正在匹配视频对象");
        } else {
            showUserInfo(CallManager.INSTANCE.getUser());
        }

        // Display mode is reset and the listener is added before any layout is chosen, so
        // transitions from this point on reach onStateChanged.
        CallManager.INSTANCE.resetDisplayMode();
        CallManager.INSTANCE.addListener(this);

        // —— 圆角裁剪 ——
        final float corner = 20f;
        // Both the cover texture and the touch area are clipped to the same 20-pixel rounded
        // outline. setClipToOutline is what makes the outline crop the drawing.
        setRoundedCorners(corner);
        FeedVideoItemBinding b = getBinding();
        if (b != null && b.touchArea != null) {
            b.touchArea.setOutlineProvider(new RoundOutlineProvider(corner));
        }
        if (b != null && b.touchArea != null) b.touchArea.setClipToOutline(true);

        // 绑定点击行为
        bindClickListeners();

        // 根据当前态设置 UI
        CallManager.CallState state = CallManager.INSTANCE.getState();
        // Picks the first layout from the state the manager already holds when this screen starts
        // its call.
        switch (state) {
            case CALLING:
                // When isMainSelf holds, coverTexture is passed first; otherwise the order is
                // reversed, the same order the ON_INVITED case uses.
                if (CallManager.INSTANCE.isMainSelf()) {
                    CallManager.INSTANCE.updatePreview(b != null ? b.coverTexture : null, b != null ? b.videoTexture : null);
                } else {
                    CallManager.INSTANCE.updatePreview(b != null ? b.videoTexture : null, b != null ? b.coverTexture : null);
                }
                showCallingState();
                break;
            case TO_INVITED:
                // Only type 3 rebinds the textures while waiting; every type shows the waiting
                // layout.
                if (this.callType == 3) {
                    CallManager.INSTANCE.updateViewsInInvite(b != null ? b.coverTexture : null, b != null ? b.videoTexture : null);
                }
                showWaitingState();
                break;

            case ON_INVITED:
                CallManager.INSTANCE.updatePreview(b != null ? b.videoTexture : null, b != null ? b.coverTexture : null);
                showInvitedState();
                break;

            case IDLE:
                // From IDLE, type 1 always creates a room id. Only mode 1 then shows the loading
                // dialog and asks the presenter to create the room, using peer id 0 when the user
                // or its id is missing; other modes just log the id. Type 2 closes the screen at
                // once.
                if (this.callType == 1) {
                    // 创建房间号
                    String roomId = UserSession.INSTANCE.createZegoRoomId();
                    AppUtilsKt.logDebug(this,"创建视频通话房间 roomId = " + roomId);
                    if (callMode == 1) {
                        LoadingDialogHolder.instance.showDialog(this, false);
                                AudioChatPresenter p = getPresenter();
                                if (p != null) {
                                    AudioUser user =CallManager.INSTANCE.getUser();
                                    p.createCallRoom(roomId, (user != null && user.getId()!=null) ? user.getId() : 0, 2);
                                }
                    }
                } else if (this.callType == 2) {
                    // 直接结束
                    finish();
                }
                break;
            default:
                break;
        }

        // mode==2 && type==2 时自动触发点击
        if (this.callType == 2 && this.callMode == 2) {
            if (b != null && b.frameContainer != null) b.frameContainer.performClick();
        }
    }

    // —— 状态回调 ——
    @Override public void onStateChanged(CallManager.CallState status) {
        // IDLE is the only state that closes the screen. It posts CallEndEvent on the default
        // EventBus before finishing so that subscribers hear of the end.
        switch (status) {
            case ON_INVITED:
                showInvitedState();
                break;
            case TO_INVITED:
                showWaitingState();
                break;
            case CALLING:
                // Sound is stopped on entering CALLING and IDLE but left running in the two
                // waiting states.
                SoundPlayer.Companion.getInstance().stop();
                showCallingState();
                break;
            case IDLE:
                SoundPlayer.Companion.getInstance().stop();
                org.greenrobot.eventbus.EventBus.getDefault().post(new CallEndEvent());
                finish();
                break;
        }
    }
    /**
     * Posts StopSoundAction to the main thread, so the dialog is dismissed there whichever thread
     * ends the call.
     */
    @Override public void onCallEnded() { AppUtilsKt.runOnMain(null, StopSoundAction.INSTANCE); }

    @Override
    public void onRoomJoined(String roomId) {
        FeedVideoItemBinding b = getBinding();
        // Starts the call in the given room with coverTexture first, the same order
        // ConnectRoomAction uses for mode 1.
        CallManager.INSTANCE.startInvitedCall(2, roomId, b != null ? b.coverTexture : null, b != null ? b.videoTexture : null);
    }

    // —— 返回键处理 ——
    @Override public void onBackPressed() {
        // In CALLING or TO_INVITED, back does not leave the screen; it runs
        // checkPermissionsAndStart, the same action as the share icon. Only ON_INVITED ends the
        // call and then runs the default back handling. IDLE has no case, so back is ignored
        // there.
        switch (CallManager.INSTANCE.getState()) {
            case CALLING:
            case TO_INVITED:
                CallManager.INSTANCE.checkPermissionsAndStart(this, null);
                break;
            case ON_INVITED:
                // A C2C call is hung up with false; any other audio type is finished with true and
                // an empty string.
                if (CallManager.INSTANCE.getCurrentAudioType() == CallManager.AudioType.C2C) {
                    CallManager.INSTANCE.hangUpCall(false);
                } else {
                    CallManager.INSTANCE.finishCall(true, "");
                }
                super.onBackPressed();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops CallManager callbacks from reaching this activity while it is
        // torn down. Sound and the loading dialog are also cleared so neither outlives the screen.
        CallManager.INSTANCE.removeListener(this);
        SoundPlayer.Companion.getInstance().stop();
        LoadingDialogHolder.instance.dismissDialog();
        super.onDestroy();

    }

    // —— 点击事件绑定 ——
    private void bindClickListeners() {
        FeedVideoItemBinding b = getBinding();
        // The frame container is shown only by showInvitedState and hidden by the other two
        // layouts. A tap raises the loading dialog, then leaves it to MatchGate.runIfSuccess
        // whether ConnectRoomAction runs.
        ClickUtils.setOnViewClick(b != null ? b.frameContainer : null, new Function0<Unit>() {
            @Override public Unit invoke() {
                LoadingDialogHolder.instance.showDialog(VideoChatActivity.this, false);
                MatchGate.INSTANCE.runIfSuccess(new ConnectRoomAction(VideoChatActivity.this));
                return Unit.INSTANCE;
            }
        });
        FeedVideoItemBinding bb = getBinding();
        if (bb != null && bb.musicContainer != null) {
            // Mode 1 hangs up. Every other mode, including -1, finishes the call, so the choice
            // depends on call mode here, while the back key chooses by audio type.
            ClickUtils.setOnViewClick(bb.musicContainer, new Function0<Unit>() {
                @Override public Unit invoke() {
                    // 挂断
                    LoadingDialogHolder.instance.showDialog(VideoChatActivity.this, false);
                    SoundPlayer.Companion.getInstance().stop();
                    if (VideoChatActivity.getCallMode(VideoChatActivity.this) == 1) {
                        CallManager.INSTANCE.hangUpCall(false);
                    } else {
                        CallManager.INSTANCE.finishCall(true, "");
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        // The cover image switches cameras through ClearCallAction and is visible only in the
        // calling layout.
        ClickUtils.setOnViewClick(bb != null ? bb.coverImage : null, ClearCallAction.INSTANCE);

        // Opens the gift sheet for the manager's current user, converted with convertToUser, or
        // with null when there is none.
        ClickUtils.setOnViewClick(bb != null ? bb.surfaceContainer : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AudioUser user = CallManager.INSTANCE.getUser();
                new GiftSheetDialog(VideoChatActivity.this, user != null ? user.convertToUser(): null, 1, false, 0).show();
                return Unit.INSTANCE;
            }
        });

        ClickUtils.setOnViewClick(bb != null ? bb.shareIcon : null, new Function0<Unit>() {
            @Override public Unit invoke() {
                CallManager.INSTANCE.checkPermissionsAndStart(VideoChatActivity.this, null);
                return Unit.INSTANCE;
            }
        });

        // The price dialog is posted to the main thread rather than built inside the click.
        ClickUtils.setOnViewClick(bb != null ? bb.playerContainer : null, new Function0<Unit>() {
            @Override public Unit invoke() {
                AppUtilsKt.runOnMain(null, new ShowPriceDialogAction(VideoChatActivity.this));
                return Unit.INSTANCE;
            }
        });
    }

    // —— AudioChatView 实现 ——
    @Override public void showUserInfo(AudioUser user) {
        // Both avatars load even for a null user, with a null avatar value; every other field is
        // filled only when user is non-null.
        FeedVideoItemBinding b = getBinding();
        if (b != null && b.musicAvatar != null) {
            PortraitView.loadAvatar$default(b.musicAvatar, user != null ? user.getAvatar() : null, null, false, 6, null);
        }
        FeedVideoItemBinding bb = getBinding();
        if (bb != null && bb.authorAvatar != null) {
            PortraitView.loadAvatar$default(bb.authorAvatar, user != null ? user.getAvatar() : null, null, false, 6, null);
        }

        if (user != null) {
            String city = user.getCity();
            // A null or blank city selects the compact layout: avatarImage and titleText are
            // filled, userLayout is shown, and bottomLayout and playLayout are hidden. With a
            // city, musicIcon, nameText and timeText are filled and the visibility of the three
            // layouts is reversed. isBoy picks between two drawables in both cases.
            if (city == null || StringsKt.isBlank(city)) {
                FeedVideoItemBinding b1 = getBinding();
                if (b1 != null && b1.avatarImage != null) b1.avatarImage.setImageResource(user.isBoy() ? 2131230863 : 2131230865);
                FeedVideoItemBinding b2 = getBinding();
                if (b2 != null && b2.titleText != null) b2.titleText.setText(user.getAge() + "岁");
                FeedVideoItemBinding b3 = getBinding();
                if (b3 != null && b3.bottomLayout != null) AppUtilsKt.hideView(b3.bottomLayout);

                FeedVideoItemBinding b4 = getBinding();
                if (b4 != null && b4.playLayout != null) AppUtilsKt.hideView(b4.playLayout);

                FeedVideoItemBinding b5 = getBinding();
                if (b5 != null && b5.userLayout != null) AppUtilsKt.showView(b5.userLayout);
            } else {
                FeedVideoItemBinding b1 = getBinding();
                if (b1 != null && b1.musicIcon != null) b1.musicIcon.setImageResource(user.isBoy() ? 2131230863 : 2131230865);
                FeedVideoItemBinding b2 = getBinding();
                if (b2 != null && b2.nameText != null) b2.nameText.setText(user.getAge() + "岁");
                FeedVideoItemBinding b3 = getBinding();
                if (b3 != null && b3.timeText != null) b3.timeText.setText(user.getCity());

                FeedVideoItemBinding b4 = getBinding();
                if (b4 != null && b4.bottomLayout != null) AppUtilsKt.showView(b4.bottomLayout);

                FeedVideoItemBinding b5 = getBinding();
                if (b5 != null && b5.playLayout != null) AppUtilsKt.showView(b5.playLayout);

                FeedVideoItemBinding b6 = getBinding();
                if (b6 != null && b6.userLayout != null) AppUtilsKt.hideView(b6.userLayout);
            }

            // These five fields are set in both layouts, so commentCountText receives getCity()
            // unchanged even when it is null or blank.
            FeedVideoItemBinding bb1 = getBinding();
            if (bb1 != null && bb1.descriptionText != null) bb1.descriptionText.setText(user.getNick());
            FeedVideoItemBinding bb2 = getBinding();
            if (bb2 != null && bb2.shareCountText != null) bb2.shareCountText.setText(user.getNick());
            FeedVideoItemBinding bb3 = getBinding();
            if (bb3 != null && bb3.followIcon != null) bb3.followIcon.setImageResource(user.isBoy() ? 2131233024 : 2131233025);
            FeedVideoItemBinding bb4 = getBinding();
            if (bb4 != null && bb4.likeCountText != null) bb4.likeCountText.setText(user.getAge() + "岁");
            FeedVideoItemBinding bb5 = getBinding();
            if (bb5 != null && bb5.commentCountText != null) bb5.commentCountText.setText(user.getCity());
        }
    }

    /**
     * The top divider shows only when visible and showTop are both true, and the touch area only
     * when visible is true and showTop false. When not visible both are hidden, so the two never
     * show together.
     */
    @Override public void onDisplayChanged(boolean visible, boolean showTop) {
        if (visible) {
            if (showTop) {
                FeedVideoItemBinding b1 = getBinding();
                if (b1 != null && b1.topDivider != null) AppUtilsKt.showView(b1.topDivider);
                FeedVideoItemBinding b2 = getBinding();
                if (b2 != null && b2.touchArea != null) AppUtilsKt.hideView(b2.touchArea);
            } else {
                FeedVideoItemBinding b1 = getBinding();
                if (b1 != null && b1.topDivider != null) AppUtilsKt.hideView(b1.topDivider);
                FeedVideoItemBinding b2 = getBinding();
                if (b2 != null && b2.touchArea != null) AppUtilsKt.showView(b2.touchArea);
            }
        } else {
            FeedVideoItemBinding b1 = getBinding();
            if (b1 != null && b1.topDivider != null) AppUtilsKt.hideView(b1.topDivider);
            FeedVideoItemBinding b2 = getBinding();
            if (b2 != null && b2.touchArea != null) AppUtilsKt.hideView(b2.touchArea);
        }
    }

    // —— 计时显示 ——
    @Override public void showCallDuration(String time) {
        // Writes the timer text as given into tagText, which only the calling layout shows.
        FeedVideoItemBinding b = getBinding();
        if (b != null && b.tagText != null) b.tagText.setText(time);
    }

    // —— UI 状态处理 ——
    private void showWaitingState() {
        // Each of the three layout methods sets frameContainer, group, shareIcon, coverImage and
        // tagText, so switching between them in any order keeps those five consistent. The waiting
        // and invited layouts set musicNameText's text but never show it again once
        // showCallingState has hidden it.
        FeedVideoItemBinding b1 = getBinding();
        if (b1 != null && b1.frameContainer != null) AppUtilsKt.hideView(b1.frameContainer);
        FeedVideoItemBinding b2 = getBinding();
        if (b2 != null && b2.group != null) AppUtilsKt.hideView(b2.group);
        FeedVideoItemBinding b3 = getBinding();
        if (b3 != null && b3.shareIcon != null) AppUtilsKt.showView(b3.shareIcon);
        FeedVideoItemBinding b4 = getBinding();
        if (b4 != null && b4.coverImage != null) AppUtilsKt.hideView(b4.coverImage, true);
        FeedVideoItemBinding b5 = getBinding();
        if (b5 != null && b5.tagText != null)AppUtilsKt.hideView(b5.tagText);
        FeedVideoItemBinding b6 = getBinding();
        if (b6 != null && b6.musicNameText != null) b6.musicNameText.setText("正在等待对方连接");
    }

    private void showInvitedState() {
        FeedVideoItemBinding b1 = getBinding();
        if (b1 != null && b1.frameContainer != null) AppUtilsKt.showView(b1.frameContainer);
        FeedVideoItemBinding b2 = getBinding();
        if (b2 != null && b2.group != null) AppUtilsKt.hideView(b2.group);
        FeedVideoItemBinding b3 = getBinding();
        if (b3 != null && b3.shareIcon != null) AppUtilsKt.hideView(b3.shareIcon, true);
        FeedVideoItemBinding b4 = getBinding();
        if (b4 != null && b4.coverImage != null) AppUtilsKt.hideView(b4.coverImage, true);
        FeedVideoItemBinding b5 = getBinding();
        if (b5 != null && b5.tagText != null)AppUtilsKt.hideView(b5.tagText);
        FeedVideoItemBinding b6 = getBinding();
        if (b6 != null && b6.musicNameText != null) b6.musicNameText.setText("正在邀请你视频通话");
    }

    private void showCallingState() {
        FeedVideoItemBinding b1 = getBinding();
        // Besides the five shared views, this layout hides musicAvatar, descriptionText,
        // infoLayout, musicNameText and likeAnimation, and shows authorLayout; no other method
        // here shows those five hidden views again.
        if (b1 != null && b1.frameContainer != null) AppUtilsKt.hideView(b1.frameContainer);
        FeedVideoItemBinding b2 = getBinding();
        if (b2 != null && b2.musicAvatar != null) AppUtilsKt.hideView(b2.musicAvatar);
        FeedVideoItemBinding b3 = getBinding();
        if (b3 != null && b3.descriptionText != null) AppUtilsKt.hideView(b3.descriptionText);
        FeedVideoItemBinding b4 = getBinding();
        if (b4 != null && b4.infoLayout != null) AppUtilsKt.hideView(b4.infoLayout);
        FeedVideoItemBinding b5 = getBinding();
        if (b5 != null && b5.musicNameText != null)AppUtilsKt.hideView(b5.musicNameText);
        FeedVideoItemBinding b6 = getBinding();
        // The animation is cancelled before it is hidden, so it does not keep running while
        // invisible.
        if (b6 != null && b6.likeAnimation != null) b6.likeAnimation.cancelAnimation();
        FeedVideoItemBinding b7 = getBinding();
        if (b7 != null && b7.likeAnimation != null) AppUtilsKt.hideView(b7.likeAnimation);

        FeedVideoItemBinding b9 = getBinding();
        if (b9 != null && b9.group != null) AppUtilsKt.showView(b9.group);
        FeedVideoItemBinding b10 = getBinding();
        if (b10 != null && b10.shareIcon != null) AppUtilsKt.showView(b10.shareIcon);
        FeedVideoItemBinding b11 = getBinding();
        if (b11 != null && b11.coverImage != null) AppUtilsKt.showView(b11.coverImage);
        FeedVideoItemBinding b12 = getBinding();
        if (b12 != null && b12.tagText != null)AppUtilsKt.showView(b12.tagText);
        FeedVideoItemBinding b13 = getBinding();
        if (b13 != null && b13.authorLayout != null)AppUtilsKt.showView(b13.authorLayout);
        FeedVideoItemBinding b14 = getBinding();
        if (b14 != null && b14.musicNameText != null) b14.musicNameText.setText("通话中");

        // Reaching CALLING ends the wait that the frame-container tap or the room creation in
        // startCall began with the loading dialog.
        LoadingDialogHolder.instance.dismissDialog();
    }

    @Override public void onError(Throwable ex) {
        // Any reported error hangs up and closes the screen. Sound and the loading dialog are not
        // stopped here; onDestroy clears them.
        CallManager.INSTANCE.hangUp();
        finish();
    }

    // —— 圆角裁剪工具 ——
    private void setRoundedCorners(float radius) {
        // Only coverTexture gets an outline here; startCall gives the touch area its own provider
        // with the same radius.
        View v = getBinding() != null ? getBinding().coverTexture : null;
        if (v != null) {
            v.setOutlineProvider(new RoundOutlineProvider(radius));
        }
        FeedVideoItemBinding b = getBinding();
        if (b != null && b.coverTexture != null) {
            b.coverTexture.setClipToOutline(true);
        }
    }

    public final class RoundOutlineProvider extends ViewOutlineProvider {
        private final float radius;
        public RoundOutlineProvider(float r) { this.radius = r; }
        /**
         * The size comes from the view's globally visible rectangle, not its full size, anchored
         * at 0,0. A 300x400 view with its lower 100 px off screen gets a 300x300 rounded rect. A
         * null view leaves the rect at zero, giving an empty outline.
         */
        @Override public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            if (view != null) view.getGlobalVisibleRect(rect);
            Rect bounds = new Rect(0, 0, rect.right - rect.left, rect.bottom - rect.top);
            if (outline != null) outline.setRoundRect(bounds, radius);
        }
    }

    @Override
    public List<View> getPaddedViews() {
        FeedVideoItemBinding b = getBinding();
        // Returns a one-element list holding contentLayout, or holding null when the binding is
        // absent.
        return kotlin.collections.CollectionsKt.listOf(b != null ? b.contentLayout : null);
    }

    @Override
    protected app.ui.binding.FeedVideoItemBinding createBinding(LayoutInflater layoutInflater) {
        return FeedVideoItemBinding.inflate(layoutInflater);
    }

    @Override
    protected AudioChatPresenter createPresenter() { return new AudioChatPresenter(); }
}
