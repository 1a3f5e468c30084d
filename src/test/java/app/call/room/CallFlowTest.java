package app.call.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity;
import com.tencent.imsdk.v2.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
 * A voice call from the chat's call button through the server, IM and ZEGO stand-ins: the caller with coins reaches
 * the peer, the minute is charged, a gift is paid from the caller's coins and hanging up ends the call on both sides;
 * a caller without coins is stopped before anyone is invited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PickSugerApplication.class)
public class CallFlowTest {
    private Application application;
    private State state;
    private State.Account caller;
    private State.Account peer;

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
        peer = state.accountFor("13800000002");
        peer.user.addProperty("nick_name", "乙");
        peer.user.addProperty("sexual", "女");
        peer.user.addProperty("voice_price", 50);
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
        ApiServer.current().stop();
    }

    @Test
    public void callWithCoinsIsChargedTakesAGiftAndHangsUpOnBothSides() {
        setCoins(caller, 300);
        AudioChatActivity screen = openCall();

        // The invitation reaches the peer once the caller is in the room.
        waitFor(() -> ImServer.lastInvitation() != null);
        ImServer.Invitation invitation = ImServer.lastInvitation();
        assertEquals("PiDan_" + peer.id, invitation.getInvitees().get(0));
        String roomId = CallManager.INSTANCE.getRoomId();
        assertEquals(CallManager.CallState.TO_INVITED, CallManager.INSTANCE.getState());
        assertEquals(1, Calls.data(state).rooms.get(roomId).status);

        // The peer accepts and joins the room with its stream: the call connects.
        ImServer.accept(invitation.getId(), "PiDan_" + peer.id, invitation.getData());
        ZegoRoomPeer.join(roomId, String.valueOf(peer.id), roomId + "_zego_stream_" + peer.id);
        waitFor(() -> CallManager.INSTANCE.getState() == CallManager.CallState.CALLING);
        assertEquals(String.valueOf(roomId + "_zego_stream_" + caller.id), ZegoRoomPeer.publishedStream(roomId));

        // The timer runs; at its first second the minute is charged at the peer's price.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> Calls.coin(caller) == 250);
        assertEquals(50.0, peer.resources.get("integration").getAsDouble(), 0.001);
        assertEquals(AppUtilsKt.formatDuration(2), ((TextView) screen.findViewById(R.id.status_text)).getText().toString());
        waitFor(() -> UserResourceStore.INSTANCE.getCoin2() == 250);

        // A gift sent from the call's gift sheet is paid from the caller's coins (the first gift: 10 coins).
        screen.findViewById(R.id.gift_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.detailText) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.detailText).performClick();
        waitFor(() -> Calls.coin(caller) < 250);
        assertEquals(240, Calls.coin(caller));
        assertEquals(60.0, peer.resources.get("integration").getAsDouble(), 0.001);

        // Hanging up tells the peer (a hang-up signal with the call's length), ends the room and leaves ZEGO.
        screen.findViewById(R.id.hang_up_button).performClick();
        waitFor(() -> CallManager.INSTANCE.isIdle());
        ImServer.Invitation hangUp = ImServer.lastInvitation();
        assertEquals("PiDan_" + caller.id, hangUp.getInviter());
        assertTrue(hangUp.getData().contains(CallModel.KEY_DURATION));
        waitFor(() -> Calls.data(state).rooms.get(roomId).status == 3);
        assertNull(ZegoRoomPeer.publishedStream(roomId));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callerWithoutCoinsIsStoppedBeforeTheInvitation() {
        setCoins(caller, 10);
        AudioChatActivity screen = openCall();
        waitFor(screen::isFinishing);
        assertTrue(CallManager.INSTANCE.isIdle());
        assertTrue(ImServer.invitations().isEmpty());
        assertTrue(Calls.data(state).rooms.isEmpty());
        assertEquals(10, Calls.coin(caller));
    }

    /** The chat's voice call button: AppUtilsKt.startCall opens the call screen for the peer. */
    private AudioChatActivity openCall() {
        UserResourceStore.INSTANCE.refresh(true, null);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        User user = new Gson().fromJson(peer.user, User.class);
        AppUtilsKt.startCall(chat, user, false);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertNotNull(intent);
        assertFalse(intent.getComponent().getClassName().isEmpty());
        return Robolectric.buildActivity(AudioChatActivity.class, intent).setup().get();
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
