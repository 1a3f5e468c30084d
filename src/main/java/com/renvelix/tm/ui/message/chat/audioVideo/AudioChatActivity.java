/*
 * Drives the screen for a voice call. Launcher starts it with type, mode and an optional room id
 * as intent extras, and initView2 checks microphone permission before initCall reads those extras
 * and builds the UI from the shared CallManager singleton. initCall registers the activity as a
 * CallManager listener, so later state changes arrive in onStateChanged, which switches between
 * the calling, waiting and inviting layouts, while showCallDuration updates the timer. Buttons
 * forward to CallManager or to the small action classes in this package, which reach back into the
 * activity through bindingOf and callModeOf. onDestroy removes the listener and stops the sound
 * player and loading dialog.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.AudioUser;
import com.renvelix.tm.view.PortraitView;

import org.jetbrains.anko.Sdk27PropertiesKt;

import app.chat.audio.AudioChatPresenter;
import app.chat.audio.AudioChatView;
import binding.AudioChatBinding;
import app.call.room.CallManager;
import app.call.room.CallTimerListener;
import app.chat.LoadingDialogHolder;
import app.chat.MatchGate;
import app.chat.UserSession;
import app.floatview.FloatViewTracker;
import app.gift.GiftSheetDialog;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import app.util.SoundPlayer;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import java.util.List;

public final class AudioChatActivity extends BaseActivity<AudioChatView, AudioChatPresenter, AudioChatBinding> implements AudioChatView, CallTimerListener {
    /**
     * Single shared launcher; Companion refers to the same instance, so both names behave
     * identically.
     */
    public static final Launcher launcher = new Launcher(null);
    public static final Launcher Companion = launcher;

    /**
     * Starts the screen without a room id, so HangUpAction sees an empty room extra when answering
     * outside mode 1.
     */
    public static void start(Context context, int type, int mode) {
        launcher.start(context, type, mode, null);
    }

    public static void start(Context context, int type, int mode, String roomId) {
        launcher.start(context, type, mode, roomId);
    }

    /**
     * Both stay -1 until initCall copies the intent extras, and -1 also marks a missing extra.
     * callMode 1 selects the invite branches of the hang-up button, HangUpAction and
     * showWaitingState; type 1 with mode 2 shows the matching prompt.
     */
    private int callType = -1;
    private int callMode = -1;

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Default-argument bridge: bit 8 of mask means the caller omitted roomId, so it is
         * replaced by null. For example, mask 8 starts with no room, while mask 0 keeps the given
         * id. obj is ignored.
         */
        public static void startDefault(Launcher launcher, Context context, int type, int mode, String roomId, int mask, Object obj) {
            if ((mask & 8) != 0) {
                roomId = null;
            }
            launcher.start(context, type, mode, roomId);
        }

        public final void start(Context context, int type, int mode, String roomId) {
            // Only mode 2 detaches the floating view tracker before the screen opens; other modes
            // leave it as it is.
            if (mode == 2) {
                FloatViewTracker.INSTANCE.detach();
            }
            // A null context starts nothing. The extras keys type, mode and room are the ones
            // initCall and HangUpAction read back.
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, AudioChatActivity.class, new Pair[]{TuplesKt.to("type", Integer.valueOf(type)), TuplesKt.to("mode", Integer.valueOf(mode)), TuplesKt.to("room", roomId)});
            }
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AudioChatActivity() {
        super(false);
    }

    /**
     * Static accessors used by the package's helper classes (the two icon listeners and
     * HangUpAction), which need the binding and the mode from outside the instance.
     */
    public static final AudioChatBinding bindingOf(AudioChatActivity activity) {
        return activity.getBinding();
    }

    public static final int callModeOf(AudioChatActivity activity) {
        return activity.callMode;
    }

    @Override
    public List<View> getPaddedViews() {
        // If the binding does not exist yet, the list holds a single null element rather than
        // being empty.
        AudioChatBinding it = getBinding();
        return CollectionsKt.listOf(it != null ? it.topBar : null);
    }

    @Override
    protected void initView2() {
        // Asks for microphone permission with the value 5 and a prompt text. One callback stops
        // the sound, ends the call through CallManager and closes the screen; the other continues
        // with initCall. So no call setup runs before this check resolves.
        AppUtilsKt.checkPermissionsForView(this, 5, "语音通话需要你的麦克风权限", new Function0() {
            public final void run() {
                SoundPlayer.Companion.getInstance().stop();
                CallManager.INSTANCE.endCall();
                AudioChatActivity.this.finish();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }, new Function0() {
            public final void run() {
                AudioChatActivity.this.initCall();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected AudioChatBinding createBinding(LayoutInflater layoutInflater) {
        return AudioChatBinding.inflate(layoutInflater);
    }

    @Override
    protected AudioChatPresenter createPresenter() {
        return new AudioChatPresenter();
    }

    /**
     * Reads type and mode, shows the peer, syncs the mic and hands-free icons with CallManager,
     * binds the buttons and then picks the starting layout from the current call state. The
     * listener is added before the state is read so later transitions are delivered. Buttons are
     * bound before the switch because the ON_INVITED branch may click the accept button
     * programmatically.
     */
    public final void initCall() {
        int typeExtra = getIntent().getIntExtra("type", -1);
        this.callType = typeExtra;
        int modeExtra = getIntent().getIntExtra("mode", -1);
        this.callMode = modeExtra;
        // finish() does not return, so the rest of the method still runs with the -1 values, which
        // match none of the type or mode checks below.
        if (typeExtra == -1 || modeExtra == -1) {
            SoundPlayer.Companion.getInstance().stop();
            finish();
        }
        int mode = this.callMode;
        int type = this.callType;
        // Both branches show the peer; only type 1 with mode 2 also replaces the status text with
        // a matching prompt.
        if (mode != 2 || type != 1) {
            showUserInfo(CallManager.INSTANCE.getUser());
        } else {
            showUserInfo(CallManager.INSTANCE.getUser());
            AudioChatBinding acb = getBinding();
            TextView textView = acb != null ? acb.statusText : null;
            if (textView != null) {
                textView.setText("正在匹配语音对象");
            }
        }
        CallManager callManager = CallManager.INSTANCE;
        callManager.resetDisplayMode();
        callManager.addListener(this);
        AudioChatBinding acb2 = getBinding();
        ImageView imageView = acb2 != null ? acb2.micButton : null;
        if (imageView != null) {
            // Icons mirror the current CallManager flags, so a reopened screen matches an ongoing
            // call. The two icon listeners use the same drawables when these are toggled.
            Sdk27PropertiesKt.setImageResource(imageView, callManager.isMicOn() ? R.drawable.takeoff2 : R.drawable.closemi2);
        }
        AudioChatBinding acb3 = getBinding();
        ImageView imageView2 = acb3 != null ? acb3.handsFreeButton : null;
        if (imageView2 != null) {
            Sdk27PropertiesKt.setImageResource(imageView2, callManager.isHandsFreeOn() ? R.drawable.audio_mod : R.drawable.can_mod);
        }
        bindClickListeners();
        CallManager.CallState state = callManager.getState();
        switch (state) {
            // No call yet. Type 1 creates a fresh room id, and only with mode 1 does it show the
            // loading dialog and ask the presenter to create the room for the invitee; a missing
            // user or id sends 0. Type 2 with no call closes the screen.
            case IDLE: {
                int currentType = this.callType;
                if (currentType == 1) {
                    String createZegoRoomId = UserSession.INSTANCE.createZegoRoomId();
                    if (this.callMode == 1) {
                        AudioUser invitee = callManager.getUser();
                        Log.d("jss", "请求创建语音通话房间 roomId:" + createZegoRoomId + " 被邀请者id:" + (invitee != null ? invitee.getId() : null));
                        LoadingDialogHolder.instance.showDialog(this, false);
                        AudioChatPresenter presenter = getPresenter();
                        if (presenter != null) {
                            int userId = 0;
                            AudioUser user = callManager.getUser();
                            if (user != null) {
                                Integer id = user.getId();
                                if (id != null) {
                                    userId = id;
                                }
                            }
                            presenter.createCallRoom(createZegoRoomId, userId, 1);
                            return;
                        }
                    }
                    return;
                } else if (currentType == 2) {
                    SoundPlayer.Companion.getInstance().stop();
                    finish();
                    return;
                } else {
                    return;
                }
            }
            // For an existing call the layout follows the state, matching what onStateChanged does
            // for later transitions.
            case CALLING:
                showCallingState();
                return;
            case TO_INVITED:
                showWaitingState();
                return;
            case ON_INVITED:
                showInvitingState();
                // Type 2 in mode 2 answers automatically by clicking the accept button, which
                // relies on bindClickListeners having run above.
                if (this.callType == 2 && this.callMode == 2) {
                    AudioChatBinding acb4 = getBinding();
                    View acceptView = acb4 != null ? acb4.acceptButton : null;
                    if (acceptView != null) {
                        acceptView.performClick();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Accept, hang-up, mic and hands-free get a listener only when the binding and view exist;
     * cancel, gift and recharge pass a possibly null view straight to ClickUtils.
     */
    private final void bindClickListeners() {
        View view;
        AudioChatBinding acb = getBinding();
        if (!(acb == null || (view = acb.acceptButton) == null)) {
            // Accept shows the loading dialog, silences the sound and runs HangUpAction only
            // through MatchGate.runIfSuccess. The dialog is dismissed later by showCallingState,
            // onCallEnded or onDestroy.
            ClickUtils.setOnViewClick(view, new Function0() {
                public final void run() {
                    LoadingDialogHolder.instance.showDialog(AudioChatActivity.this, false);
                    SoundPlayer.Companion.getInstance().stop();
                    MatchGate.INSTANCE.runIfSuccess(new HangUpAction(AudioChatActivity.this));
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            });
        }
        AudioChatBinding acb2 = getBinding();
        if (!(acb2 == null || (view = acb2.hangUpButton) == null)) {
            ClickUtils.setOnViewClick(view, new Function0() {
                public final void run() {
                    LoadingDialogHolder.instance.showDialog(AudioChatActivity.this, false);
                    SoundPlayer.Companion.getInstance().stop();
                    // Mode 1 uses hangUpCall(false); every other mode uses finishCall(true, "").
                    // This handler itself does not finish the activity.
                    if (AudioChatActivity.this.callMode == 1) {
                        CallManager.INSTANCE.hangUpCall(false);
                        return;
                    }
                    CallManager.INSTANCE.finishCall(true, "");
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            });
        }
        AudioChatBinding acb3 = getBinding();
        ImageView view2 = acb3 != null ? acb3.micButton : null;
        if (view2 != null) {
            ClickUtils.setOnViewClick(view2, new Function0() {
                public final void run() {
                    // Passes a listener that redraws the mic icon with the on/off flag CallManager
                    // reports after toggling.
                    CallManager.INSTANCE.toggleMicrophone(new SwitchVideoIconListener(AudioChatActivity.this));
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            });
        }
        AudioChatBinding acb4 = getBinding();
        ImageView view3 = acb4 != null ? acb4.handsFreeButton : null;
        if (view3 != null) {
            ClickUtils.setOnViewClick(view3, new Function0() {
                public final void run() {
                    // Passes a listener that redraws the hands-free icon with the flag reported
                    // after toggling.
                    CallManager.INSTANCE.toggleHandsFree(new SwitchAudioIconListener(AudioChatActivity.this));
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            });
        }
        AudioChatBinding binding = getBinding();
        ClickUtils.setOnViewClick(binding != null ? binding.cancelButton : null, new Function0() {
            public final void run() {
                // Cancel calls the same CallManager method as the back key does in the CALLING and
                // TO_INVITED states, passing this activity and null.
                CallManager.INSTANCE.checkPermissionsAndStart(AudioChatActivity.this, null);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
        AudioChatBinding binding2 = getBinding();
        ClickUtils.setOnViewClick(binding2 != null ? binding2.giftButton : null, new Function0() {
            public final void run() {
                AudioUser user = CallManager.INSTANCE.getUser();
                // Gift sheet for the current peer; without a user the dialog receives null.
                new GiftSheetDialog(AudioChatActivity.this, user != null ? user.convertToUser() : null, 2, false, 0).show();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
        AudioChatBinding binding3 = getBinding();
        ClickUtils.setOnViewClick(binding3 != null ? binding3.rechargeButton : null, new Function0() {
            public final void run() {
                // Posted to the main thread, where ShowVoicePriceAction computes how many minutes
                // the balance pays for.
                AppUtilsKt.runOnMain(null, new ShowVoicePriceAction(AudioChatActivity.this));
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Layout for an answered call: accept is hidden, and the calling layout, mic, hands-free,
     * timer text and cancel are shown. It also dismisses any loading dialog shown by the accept or
     * hang-up handlers or by the room request in initCall.
     */
    private final void showCallingState() {
        ImageView imageView;
        FrameLayout fl;
        TextView tv;
        ImageView imageView2;
        ImageView imageView3;
        TextView timeText;
        ConstraintLayout callingLayout;
        AudioChatBinding binding = getBinding();
        if (!(binding == null || (fl = binding.acceptButton) == null)) {
            AppUtilsKt.hideView(fl);
        }
        AudioChatBinding binding2 = getBinding();
        if (!(binding2 == null || (callingLayout = binding2.callingLayout) == null)) {
            AppUtilsKt.showView(callingLayout);
        }
        AudioChatBinding binding3 = getBinding();
        if (!(binding3 == null || (imageView3 = binding3.micButton) == null)) {
            AppUtilsKt.showView(imageView3);
        }
        AudioChatBinding binding4 = getBinding();
        if (!(binding4 == null || (imageView2 = binding4.handsFreeButton) == null)) {
            AppUtilsKt.showView(imageView2);
        }
        AudioChatBinding binding5 = getBinding();
        if (!(binding5 == null || (timeText = binding5.callingText) == null)) {
            AppUtilsKt.showView(timeText);
        }
        AudioChatBinding binding6 = getBinding();
        if (!(binding6 == null || (imageView = binding6.cancelButton) == null)) {
            AppUtilsKt.showView(imageView);
        }
        AudioChatBinding binding7 = getBinding();
        if (!(binding7 == null || (tv = binding7.statusText) == null)) {
            tv.setText("通话中");
        }
        LoadingDialogHolder.instance.dismissDialog();
    }

    /**
     * Layout for an incoming invite: accept is offered, and the calling layout, cancel and timer
     * text are hidden. Mic and hands-free visibility is not touched here.
     */
    private final void showInvitingState() {
        ImageView imageView;
        FrameLayout fl;
        TextView timeText;
        ConstraintLayout callingLayout;
        AudioChatBinding binding = getBinding();
        if (!(binding == null || (fl = binding.acceptButton) == null)) {
            AppUtilsKt.showView(fl);
        }
        AudioChatBinding binding2 = getBinding();
        TextView textView = null;
        if (!(binding2 == null || (callingLayout = binding2.callingLayout) == null)) {
            AppUtilsKt.hideView(callingLayout);
        }
        AudioChatBinding binding3 = getBinding();
        if (!(binding3 == null || (imageView = binding3.cancelButton) == null)) {
            AppUtilsKt.hideView(imageView, true);
        }
        AudioChatBinding binding4 = getBinding();
        if (!(binding4 == null || (timeText = binding4.callingText) == null)) {
            AppUtilsKt.hideView(timeText);
        }
        AudioChatBinding binding5 = getBinding();
        if (binding5 != null) {
            textView = binding5.statusText;
        }
        if (textView != null) {
            textView.setText("正在邀请你语音通话");
        }
    }

    /**
     * Layout while this side waits: cancel, mic and hands-free are shown and accept is hidden. The
     * status text depends on callMode: mode 1 gets the invitation message, every other mode the
     * waiting-for-match message.
     */
    private final void showWaitingState() {
        ImageView imageView;
        FrameLayout fl;
        ImageView imageView2;
        ImageView imageView3;
        TextView tv;
        AudioChatBinding binding = getBinding();
        if (!(binding == null || (imageView = binding.cancelButton) == null)) {
            AppUtilsKt.showView(imageView);
        }
        AudioChatBinding binding2 = getBinding();
        TextView textView = null;
        if (!(binding2 == null || (fl = binding2.acceptButton) == null)) {
            AppUtilsKt.hideView(fl);
        }
        AudioChatBinding binding3 = getBinding();
        if (!(binding3 == null || (imageView3 = binding3.micButton) == null)) {
            AppUtilsKt.showView(imageView3);
        }
        AudioChatBinding binding4 = getBinding();
        if (!(binding4 == null || (imageView2 = binding4.handsFreeButton) == null)) {
            AppUtilsKt.showView(imageView2);
        }
        if (this.callMode == 1) {
            AudioChatBinding binding5 = getBinding();
            if (!(binding5 == null || (tv = binding5.statusText) == null)) {
                tv.setText("正在邀请语音通话");
                return;
            }
            return;
        }
        AudioChatBinding binding6 = getBinding();
        if (binding6 != null) {
            textView = binding6.statusText;
        }
        if (textView != null) {
            textView.setText("正在等待匹配");
        }
    }

    @Override
    public void onStateChanged(CallManager.CallState status) {
        switch (status) {
            case IDLE:
                SoundPlayer.Companion.getInstance().stop();
                finish();
                return;
            case CALLING:
                SoundPlayer.Companion.getInstance().stop();
                showCallingState();
                return;
            case TO_INVITED:
                showWaitingState();
                return;
            case ON_INVITED:
                showInvitingState();
                return;
            default:
                return;
        }
    }

    @Override
    public void showUserInfo(AudioUser user) {
        PortraitView portraitView;
        ImageView avatarBackground;
        AudioChatBinding binding = getBinding();
        if (!(binding == null || (portraitView = binding.portraitView) == null)) {
            PortraitView.loadAvatar$default(portraitView, user != null ? user.getAvatar() : null, null, false, 6, null);
        }
        AudioChatBinding binding2 = getBinding();
        if (!(binding2 == null || (avatarBackground = binding2.avatarBackground) == null)) {
            AppUtilsKt.loadImage(avatarBackground, user != null ? user.getAvatar() : null, true);
        }
        AudioChatBinding binding3 = getBinding();
        if (!(binding3 == null || (avatarBackground = binding3.avatarBackground) == null)) {
            // SRC_ATOP draws the colour resource only over the opaque pixels of the loaded image.
            avatarBackground.setColorFilter(getResources().getColor(2131099788), PorterDuff.Mode.SRC_ATOP);
        }
        if (user != null) {
            AudioChatBinding binding4 = getBinding();
            TextView nickText = binding4 != null ? binding4.nickText : null;
            if (nickText != null) {
                nickText.setText(user.getNick());
            }
            String city = user.getCity();
            int femaleIcon = 2131233025;
            if (city != null && !StringsKt.isBlank(city)) {
                ImageView genderIcon;
                ConstraintLayout layout;
                AudioChatBinding binding5 = getBinding();
                if (!(binding5 == null || (genderIcon = binding5.genderIconWithCity) == null)) {
                    // Both branches choose between the same two drawable ids by isBoy(); only the
                    // target view differs.
                    genderIcon.setImageResource(user.isBoy() ? 2131233024 : femaleIcon);
                }
                AudioChatBinding binding6 = getBinding();
                TextView ageText = binding6 != null ? binding6.ageTextWithCity : null;
                if (ageText != null) {
                    ageText.setText(user.getAge() + "岁");
                }
                AudioChatBinding binding7 = getBinding();
                TextView cityText = binding7 != null ? binding7.cityText : null;
                if (cityText != null) {
                    cityText.setText(user.getCity());
                }
                AudioChatBinding binding8 = getBinding();
                if (!(binding8 == null || (layout = binding8.genderAgeWithCityLayout) == null)) {
                    AppUtilsKt.showView(layout);
                }
                AudioChatBinding binding9 = getBinding();
                if (!(binding9 == null || (layout = binding9.cityLayout) == null)) {
                    AppUtilsKt.showView(layout);
                }
                AudioChatBinding binding10 = getBinding();
                if (!(binding10 == null || (layout = binding10.genderAgeLayout) == null)) {
                    AppUtilsKt.hideView(layout);
                }
            } else {
                ImageView genderIcon;
                ConstraintLayout layout;
                AudioChatBinding binding5 = getBinding();
                if (!(binding5 == null || (genderIcon = binding5.genderIcon) == null)) {
                    genderIcon.setImageResource(user.isBoy() ? 2131233024 : femaleIcon);
                }
                AudioChatBinding binding6 = getBinding();
                TextView ageText = binding6 != null ? binding6.ageText : null;
                if (ageText != null) {
                    ageText.setText(user.getAge() + "岁");
                }
                AudioChatBinding binding7 = getBinding();
                if (!(binding7 == null || (layout = binding7.genderAgeWithCityLayout) == null)) {
                    AppUtilsKt.hideView(layout);
                }
                AudioChatBinding binding8 = getBinding();
                if (!(binding8 == null || (layout = binding8.cityLayout) == null)) {
                    AppUtilsKt.hideView(layout);
                }
                AudioChatBinding binding9 = getBinding();
                if (!(binding9 == null || (layout = binding9.genderAgeLayout) == null)) {
                    AppUtilsKt.showView(layout);
                }
            }
        }
    }

    @Override
    public void onCallEnded() {
        AppUtilsKt.runOnMain(null, EmptyCancelAction.instance);
    }

    @Override
    public void onRoomJoined(String roomId) {
        CallManager.INSTANCE.startInvitedCall(1, roomId, null, null);
    }

    @Override
    public void onBackPressed() {
        CallManager callManager = CallManager.INSTANCE;
        switch (callManager.getState()) {
            case CALLING:
            case TO_INVITED:
                callManager.checkPermissionsAndStart(this, null);
                return;
            case ON_INVITED:
                if (callManager.getAudioType() == CallManager.AudioType.C2C) {
                    callManager.hangUpCall(false);
                } else {
                    callManager.finishCall(true, "");
                }
                super.onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so CallManager stops calling back into this activity, then stops the
        // sound and any loading dialog still showing.
        CallManager.INSTANCE.removeListener(this);
        SoundPlayer.Companion.getInstance().stop();
        LoadingDialogHolder.instance.dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable error) {
        CallManager.INSTANCE.hangUp();
        SoundPlayer.Companion.getInstance().stop();
        finish();
    }

    @Override
    public void onMediaStateChanged(boolean audioOn, boolean videoOn) {
        CallTimerListener.DefaultImpls.onMediaStateChanged(this, audioOn, videoOn);
    }

    @Override
    public void showCallDuration(String time) {
        TextView textView;
        LottieAnimationView lottieAnimationView;
        LottieAnimationView lottieAnimationView2;
        AudioChatBinding binding = getBinding();
        if (!(binding == null || (textView = binding.statusText) == null)) {
            textView.setText(time);
        }
        AudioChatBinding binding2 = getBinding();
        if (!(binding2 == null || (lottieAnimationView2 = binding2.waitingAnim) == null)) {
            lottieAnimationView2.cancelAnimation();
        }
        AudioChatBinding binding3 = getBinding();
        if (binding3 != null && (lottieAnimationView = binding3.waitingAnim) != null) {
            AppUtilsKt.hideView(lottieAnimationView);
        }
    }
}
