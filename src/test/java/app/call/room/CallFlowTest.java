package app.call.room;

import static com.renvelix.tm.AppTestSupport.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.renvelix.tm.R;
import com.renvelix.tm.AppTestSupport;
import com.renvelix.tm.ui.message.chat.ChatActivity;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.view.match.MatchCallingView;
import com.google.gson.JsonObject;
import android.content.Intent;
import app.floatview.FloatViewTracker;
import com.renvelix.tm.ui.party.audio.luck.LuckGiftDetailActivity;
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity;
import com.pelnono.base.tool.svga.SvgaView;
import com.opensource.svgaplayer.SVGADrawable;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity;
import com.tencent.imsdk.v2.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.chat.AuthStore;
import app.chat.UserResourceStore;
import app.json.ApiClient;
import app.json.ApiService;
import app.ui2.AppUtilsKt;
import callapi.CallController;
import callmodel.CallModel;
import im.zego.zegoexpress.ZegoRoomPeer;
import server.ApiServer;
import server.Calls;
import server.State;

/**
 * Calls from the chat's chooser through the server, IM and ZEGO stand-ins: a man with coins calls a woman, the call
 * connects when she accepts, each minute is charged at her price, a gift is paid and shows its effect, hanging up by
 * its control ends the call and its charging, and his next call is charged only for its own minutes; a balance under
 * a minute's price brings the countdown dialog and its recharge sheet; an invited call connects when accepted, and
 * a man's match request invites a verified woman into his room (the invite follows to the next screen), where he
 * pays her; a caller without coins is stopped before anyone is invited; a
 * call he hangs up brings the rating popup to the main screen, where a bad rating needs a tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PickSugerApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallFlowTest {
    private Application application;
    private State state;
    private State.Account caller;
    private State.Account peer;
    private int invitationsBefore;

    @Before
    public void setUp() throws Exception {
        application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, ApiServer.start(0));
        state = ApiServer.current().state;
        ImServer.reset();
        ZegoRoomPeer.reset();

        ApiService api = ApiClient.INSTANCE.getMessageApi();
        api.sendSmsCode("13800000001", null, null, null).blockingFirst();
        com.renvelix.tm.entity.UserSession session = api.loginByPhone("13800000001", ApiServer.smsCode("13800000001"), "", null, null, null).blockingFirst().requireData();
        AuthStore.INSTANCE.saveAuth(session);
        caller = state.accounts.get(session.getUserId());
        caller.user.addProperty("nick_name", "甲");
        caller.user.addProperty("sexual", "男");
        // He has bought coins before, so the chooser lets him call without intimacy.
        caller.user.addProperty("recharge", 1);
        peer = state.accountFor("13800000002");
        peer.user.addProperty("nick_name", "乙");
        peer.user.addProperty("sexual", "女");
        peer.user.addProperty("voice_price", 50);
        peer.user.addProperty("video_price", 80);
        app.chat.UserSession.INSTANCE.saveUser(api.getUser(null, true).blockingFirst().requireData());

        // The IM login of the main screen, then the call events go to CallManager.
        boolean[] loggedIn = {false};
        CallController.getInstance(application, application).login(1400096202, "PiDan_" + caller.id, new CallController.LoginCallback() {
            @Override
            public void onSuccess() {
                loggedIn[0] = true;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        waitFor(() -> loggedIn[0]);
        CallManager.INSTANCE.registerEngineListener();
    }

    @After
    public void tearDown() {
        if (!CallManager.INSTANCE.isIdle()) {
            CallManager.INSTANCE.endCall();
            idle();
        }
        AppTestSupport.closeAll();
        ApiServer.current().stop();
    }

    @Test
    public void callIsChargedPerMinuteTakesAGiftAndStopsChargingWhenHungUp() throws Exception {
        setCoins(caller, 300);
        AudioChatActivity screen = (AudioChatActivity) callFromChat(R.id.secondRow);
        String roomId = connect();
        assertEquals(String.valueOf(roomId + "_zego_stream_" + caller.id), ZegoRoomPeer.publishedStream(roomId));

        // The timer runs; at its first second the minute is charged at the peer's price.
        advance(2);
        waitFor(() -> Calls.coin(caller) == 250);
        assertEquals(50.0, peer.resources.get("integration").getAsDouble(), 0.001);
        assertEquals(AppUtilsKt.formatDuration(2), ((TextView) screen.findViewById(R.id.status_text)).getText().toString());
        waitFor(() -> UserResourceStore.INSTANCE.getCoin2() == 250);
        AppTestSupport.screenshot(screen, AudioChatActivity.class, "call_voice");

        // A gift sent by its word from the call's gift sheet is paid from the caller's coins (the first gift: 10
        // coins) and its effect plays over the call. The voice call's gift button is an icon only.
        tap(screen.findViewById(R.id.gift_button));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.detailText) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        advance(1);
        AppTestSupport.click(sheet.getWindow().getDecorView(), "赠送");
        waitFor(() -> Calls.coin(caller) == 240);
        assertEquals(60.0, peer.resources.get("integration").getAsDouble(), 0.001);
        SvgaView effect = AppTestSupport.find((View) screen.findViewById(android.R.id.content), SvgaView.class);
        assertNotNull(effect);
        assertTrue(((android.widget.ImageView) effect.findViewById(R.id.svga_image)).getDrawable() instanceof SVGADrawable);
        assertEquals("× 1", ((TextView) effect.findViewById(R.id.gift_count)).getText().toString());
        // The lucky-gift tab shows the record button (an icon only), which opens the lucky-gift records.
        AppTestSupport.click(sheet.getWindow().getDecorView(), "幸运礼物");
        View record = sheet.findViewById(R.id.iconImage_2);
        assertTrue(record.isShown());
        save(sheet.getWindow().getDecorView(), "call_gift_sheet");
        tap(record);
        assertEquals(LuckGiftDetailActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        sheet.dismiss();

        // At 62 s the second minute has been charged; hanging up by its control ends the room and the charging.
        advance(60);
        waitFor(() -> Calls.coin(caller) == 190);
        hangUp(screen.findViewById(R.id.hang_up_button));
        waitFor(() -> Calls.data(state).rooms.get(roomId).status == 3);
        assertEquals(100, Calls.data(state).rooms.get(roomId).charged);
        assertNull(ZegoRoomPeer.publishedStream(roomId));
        assertTrue(screen.isFinishing());
        advance(60);
        assertEquals(190, Calls.coin(caller));

        // His next call of 62 s is charged for its own two minutes only.
        Activity second = callFromChat(R.id.secondRow);
        String next = connect();
        advance(62);
        waitFor(() -> Calls.coin(caller) == 90);
        hangUp(second.findViewById(R.id.hang_up_button));
        waitFor(() -> Calls.data(state).rooms.get(next).status == 3);
        advance(3);
        assertEquals(100, Calls.data(state).rooms.get(next).charged);
        assertEquals(90, Calls.coin(caller));
    }

    @Test
    public void callEndedByTheCallerBringsTheRatingPopupWhereABadRatingNeedsATag() throws Exception {
        setCoins(caller, 300);
        UserResourceStore.INSTANCE.refresh(true, null);
        // The application was made before this login was stored; with a stored login its start sets the SDKs (push among
        // them) up, and the main screen binds the push account.
        ((PickSugerApplication) application).initializeSdks();
        Activity main = AppTestSupport.start(new Intent(application, ContainerActivity.class));
        AppTestSupport.idle();
        Activity screen = callFromChat(R.id.secondRow);
        String roomId = connect();
        advance(2);
        waitFor(() -> Calls.coin(caller) == 250);

        // He hangs up by its control and goes back to the main screen; the server's push (type 40) brings the rating
        // popup there a second later.
        hangUp(screen.findViewById(R.id.hang_up_button));
        waitFor(() -> Calls.data(state).rooms.get(roomId).status == 3);
        AppTestSupport.backTo(main);
        advance(1);
        View root = main.getWindow().getDecorView();
        waitFor(() -> AppTestSupport.find(root, "评价本次通话") != null);
        for (String word : new String[]{"满意", "不满意", "声音好听", "聊天愉快", "热情大方", "善解人意", "提交"}) {
            assertNotNull(word, AppTestSupport.find(root, word));
        }
        AppTestSupport.screenshot(main, ContainerActivity.class, "call_evaluate");

        // 不满意 shows the bad tags; with none ticked, 提交 is refused and nothing is sent.
        AppTestSupport.click(root, "不满意");
        for (String word : new String[]{"态度冷淡", "敷衍了事", "言语粗俗", "照片不符", "其他问题"}) {
            assertNotNull(word, AppTestSupport.find(root, word));
        }
        assertNull(AppTestSupport.find(root, "声音好听"));
        AppTestSupport.click(root, "提交");
        assertEquals("请选择标签~", ShadowToast.getTextOfLatestToast());
        advance(1);
        assertTrue(Calls.data(state).rooms.get(roomId).evaluations.isEmpty());

        // With a tag ticked (a check box, tapped itself) the rating of her in this room is recorded and the popup closes.
        AppTestSupport.find(root, "照片不符").performClick();
        AppTestSupport.click(root, "提交");
        waitFor(() -> !Calls.data(state).rooms.get(roomId).evaluations.isEmpty());
        JsonObject evaluation = Calls.data(state).rooms.get(roomId).evaluations.get(0);
        assertEquals(caller.id, evaluation.get("user_id").getAsInt());
        assertEquals(String.valueOf(peer.id), evaluation.get("which").getAsString());
        assertEquals(2, evaluation.get("evaluation").getAsInt());
        assertEquals("照片不符", evaluation.get("message").getAsString());
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppTestSupport.find(root, "评价本次通话"));
    }

    @Test
    public void videoCallShowsItsControlsAndHangsUpByItsWord() throws Exception {
        setCoins(caller, 300);
        VideoChatActivity screen = (VideoChatActivity) callFromChat(R.id.thirdRow);
        String roomId = connect();
        advance(2);
        waitFor(() -> Calls.coin(caller) == 220);
        AppTestSupport.screenshot(screen, VideoChatActivity.class, "call_video");
        for (String word : new String[]{"挂断", "礼物", "充值"}) assertNotNull(word, AppTestSupport.find(screen.getWindow().getDecorView(), word));
        AppTestSupport.click(screen.getWindow().getDecorView(), "挂断");
        waitFor(() -> Calls.data(state).rooms.get(roomId).status == 3);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void balanceUnderAMinutesPriceBringsTheCountdownDialog() throws Exception {
        setCoins(caller, 60);
        callFromChat(R.id.secondRow);
        connect();
        advance(2);
        waitFor(() -> UserResourceStore.INSTANCE.getCoin2() == 10);
        assertEquals(10, Calls.coin(caller));
        advance(29);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值") != null);

        // Its recharge word opens the recharge sheet with its pay button.
        Dialog countdown = ShadowDialog.getLatestDialog();
        AppTestSupport.click(countdown.getWindow().getDecorView(), "去充值");
        waitFor(() -> ShadowDialog.getLatestDialog() != countdown
                && AppTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即充值") != null);
        save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "call_recharge_sheet");
    }

    @Test
    public void invitedCallConnectsWhenAcceptedByItsWord() throws Exception {
        setCoins(caller, 300);
        UserResourceStore.INSTANCE.refresh(true, null);
        AppTestSupport.start(new Intent(application, ContainerActivity.class));
        AppTestSupport.idle();

        // She calls him from her room; the invitation opens his call screen.
        String room = "call_" + peer.id;
        ZegoRoomPeer.join(room, String.valueOf(peer.id), room + "_zego_stream_" + peer.id);
        JsonObject data = new JsonObject();
        data.addProperty(CallModel.KEY_VERSION, 1);
        data.addProperty(CallModel.KEY_CALL_TYPE, 1);
        data.addProperty(CallModel.KEY_ROOM_ID, room);
        ImServer.invite("PiDan_" + peer.id, "PiDan_" + caller.id, data.toString(), 30);
        AudioChatActivity screen = AppTestSupport.next(AudioChatActivity.class);
        assertEquals(CallManager.CallState.ON_INVITED, CallManager.INSTANCE.getState());
        AppTestSupport.screenshot(screen, AudioChatActivity.class, "call_voice_invited");

        // He accepts by its word: the room is connected on the server and he pays her price each minute.
        AppTestSupport.click(screen.getWindow().getDecorView(), "接听");
        waitFor(() -> CallManager.INSTANCE.getState() == CallManager.CallState.CALLING);
        waitFor(() -> Calls.data(state).rooms.get(room) != null && Calls.data(state).rooms.get(room).status == 2);
        advance(2);
        waitFor(() -> Calls.coin(caller) == 250);
        assertEquals(50.0, peer.resources.get("integration").getAsDouble(), 0.001);
    }

    @Test
    public void matchedInviteFollowsToTheNextScreenAndConnectsWhenAccepted() throws Exception {
        // Here the app's user is a verified woman on the main screen, from the launcher with her stored login, and the
        // peer a man with coins.
        caller.user.addProperty("sexual", "女");
        caller.user.addProperty("real", 1);
        peer.user.addProperty("sexual", "男");
        setCoins(peer, 300);
        app.chat.UserSession.INSTANCE.saveUser(ApiClient.INSTANCE.getMessageApi().getUser(null, true).blockingFirst().requireData());
        // The application was made before this login was stored; with a stored login its start sets the SDKs (push among
        // them) up, and the main screen binds the push account.
        ((PickSugerApplication) application).initializeSdks();
        AppTestSupport.start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        Activity main = AppTestSupport.next(ContainerActivity.class);
        AppTestSupport.idle();

        // His voice match request waits in his room; the server's push (type 22) invites her into it, over her screen.
        String room = "match_" + peer.id;
        ZegoRoomPeer.join(room, String.valueOf(peer.id), room + "_zego_stream_" + peer.id);
        state.newSession(peer);
        HttpURLConnection http = (HttpURLConnection) new URL(ApiServer.current().baseUrl() + "api/match/v1/voice?room=" + room).openConnection();
        http.setRequestProperty("Authorization", "Bearer " + peer.token);
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
        waitFor(FloatViewTracker.INSTANCE::isAttached);
        View home = main.getWindow().getDecorView();
        assertNotNull(AppTestSupport.find(home, "乙"));
        assertNotNull(AppTestSupport.find(home, "请求与您语音通话"));
        assertEquals(CallManager.CallState.ON_INVITED, CallManager.INSTANCE.getState());
        AppTestSupport.screenshot(main, ContainerActivity.class, "call_match_invite");

        // The invite follows to a screen opened next, and is accepted there by its call icon.
        ChatActivity.launcher.launchWithId(main, peer.id, null, false, false);
        ChatActivity chat = (ChatActivity) AppTestSupport.start(AppTestSupport.nextIntent(null));
        MatchCallingView invite = AppTestSupport.find(chat.getWindow().getDecorView(), MatchCallingView.class);
        assertNotNull(invite);
        View accept = invite.findViewById(R.id.match_end_icon);
        assertTrue(accept.isShown() && accept.getWidth() > 0);
        tap(accept);
        AudioChatActivity screen = (AudioChatActivity) AppTestSupport.start(AppTestSupport.nextIntent(AudioChatActivity.class));

        // Joined to his room: the call connects, her stream is published, and he pays her a minute's price.
        waitFor(() -> CallManager.INSTANCE.getState() == CallManager.CallState.CALLING);
        waitFor(() -> CallManager.INSTANCE.buildStreamId(room).equals(ZegoRoomPeer.publishedStream(room)));
        advance(2);
        waitFor(() -> Calls.coin(peer) == 270);
        synchronized (state) { // the charge credits her points just after his coins go, under the lock
            assertEquals(30.0, caller.resources.get("integration").getAsDouble(), 0.001);
        }
        // The voice call's hang-up button is an icon only.
        tap(screen.findViewById(R.id.hang_up_button));
        waitFor(() -> CallManager.INSTANCE.isIdle() && Calls.data(state).rooms.get(room).status == 3);
    }

    @Test
    public void callerWithoutCoinsIsStoppedBeforeTheInvitation() throws Exception {
        setCoins(caller, 10);
        Activity screen = callFromChat(R.id.secondRow);
        waitFor(screen::isFinishing);
        assertTrue(CallManager.INSTANCE.isIdle());
        assertTrue(ImServer.invitations().isEmpty());
        assertTrue(Calls.data(state).rooms.isEmpty());
        assertEquals(10, Calls.coin(caller));
    }

    @Test
    public void callHungUpBeforeItIsAnsweredIsCancelled() throws Exception {
        setCoins(caller, 300);
        Activity screen = callFromChat(R.id.secondRow);
        waitFor(() -> ImServer.invitations().size() > invitationsBefore);
        String roomId = CallManager.INSTANCE.getRoomId();
        // He hangs up by its control (an icon only) before she answers: the invitation is cancelled and the call ends.
        tap(screen.findViewById(R.id.hang_up_button));
        waitFor(() -> CallManager.INSTANCE.isIdle());
        assertEquals("cancelled", ImServer.lastInvitation().getState());
        waitFor(() -> Calls.data(state).rooms.get(roomId).status == 5);
        assertTrue(screen.isFinishing());
    }

    /** The chat with the peer, its call button, and the chooser's row (voice: secondRow, video: thirdRow). */
    private Activity callFromChat(int row) throws Exception {
        UserResourceStore.INSTANCE.refresh(true, null);
        invitationsBefore = ImServer.invitations().size();
        ChatActivity.launcher.launchWithId(application, peer.id, null, false, false);
        ChatActivity chat = (ChatActivity) AppTestSupport.start(AppTestSupport.nextIntent(null));
        ChatActivity.ChatBinding binding = AppTestSupport.binding(chat);
        waitFor(() -> "乙".equals(binding.getTitleText().getText().toString()));
        View screen = chat.getWindow().getDecorView();
        AppTestSupport.click(screen, "语音通话");
        String choice = row == R.id.secondRow ? "语音通话（50金币/分钟）" : "视频通话（80金币/分钟）";
        waitFor(() -> AppTestSupport.find(screen, choice) != null);
        assertEquals(row, ((View) AppTestSupport.find(screen, choice).getParent()).getId());
        AppTestSupport.click(screen, choice);
        return AppTestSupport.start(AppTestSupport.nextIntent(null));
    }

    /** The invitation reaches the peer, who accepts and joins the room with her stream: the call connects. */
    private String connect() {
        waitFor(() -> ImServer.invitations().size() > invitationsBefore);
        ImServer.Invitation invitation = ImServer.lastInvitation();
        assertEquals("PiDan_" + peer.id, invitation.getInvitees().get(0));
        String roomId = CallManager.INSTANCE.getRoomId();
        assertEquals(CallManager.CallState.TO_INVITED, CallManager.INSTANCE.getState());
        assertEquals(1, Calls.data(state).rooms.get(roomId).status);
        ImServer.accept(invitation.getId(), "PiDan_" + peer.id, invitation.getData());
        ZegoRoomPeer.join(roomId, String.valueOf(peer.id), roomId + "_zego_stream_" + peer.id);
        waitFor(() -> CallManager.INSTANCE.getState() == CallManager.CallState.CALLING);
        return roomId;
    }

    /** Hangs up by the voice call's hang-up button, an icon only. */
    private void hangUp(View control) throws Exception {
        tap(control);
        waitFor(() -> CallManager.INSTANCE.isIdle());
        ImServer.Invitation hangUp = ImServer.lastInvitation();
        assertEquals("PiDan_" + caller.id, hangUp.getInviter());
        assertTrue(hangUp.getData().contains(CallModel.KEY_DURATION));
    }

    private static void advance(int seconds) {
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Saves a dialog's window as target/screens/NAME.png. */
    private static void save(View root, String name) throws Exception {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        AppTestSupport.layout(root);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void setCoins(State.Account account, int coins) {
        synchronized (state) {
            account.resources.addProperty("coin", coins);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the server's answers arrive on OkHttp's threads. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
