package com.renvelix.tm.ui.message.chat;

import static android.os.Looper.getMainLooper;
import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.fragmentBinding;
import static com.renvelix.tm.AppTestSupport.layout;
import static com.renvelix.tm.AppTestSupport.register;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.chat.AuthStore;
import app.chat.UnreadCounter;
import app.conversation.ConversationAdapter;
import app.conversation.ConversationListFragment;
import app.json.ApiClient;
import app.json.ApiService;
import app.ui.binding.ContactsScreenBinding;
import app.ui2.AppUtilsKt;

import call.CallBlocker;

import com.renvelix.tm.R;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import message.MessageFragment;

import org.junit.After;
import org.junit.Before;
import com.renvelix.tm.AppTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * After login, the message tab and a chat with another user: an empty text is not sent, a text is
 * shown in the chat and in the conversation list; the peer's messages, delivered through the IM
 * stand-in, show in the open chat, and once it is closed raise the unread count and a
 * notification; pinning moves the conversation up, deleting takes it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {
    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    @Before
    public void resetIm() {
        ImServer.reset();
    }

    /** Leaves no login behind for the tests that follow. */
    @After
    public void logout() {
        app.chat.UserSession.INSTANCE.logout2(false);
        ImServer.reset();
    }

    @Test
    public void chat() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        // The peer has an account and an IM profile (its nick name as JSON, as the app reads it).
        int peerId = register(api, "13700000001", "小红", null, "女").getUserId();
        String peer = AppUtilsKt.formatPiDanId(peerId);
        ImServer.setNickName(peer, "{\"nick\":\"小红\",\"avatar\":\"\"}");
        // Logged in through the app's own stores, then on the IM as the main screen does it.
        AuthStore.INSTANCE.clearAuth();
        AuthStore.INSTANCE.saveAuth(register(api, "13700000002", "小明", null, "男"));
        app.chat.UserSession.INSTANCE.saveUser(api.getUser(null, true).blockingFirst().requireData());
        String me = AuthStore.INSTANCE.getTencentId();
        CallBlocker.INSTANCE.init(application, 1400096202);
        V2TIMManager.getInstance().login(me, "", null);

        // The message tab with the conversation list.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageFragment.Companion.newInstance()).commitNow();
        RecyclerView list = conversationList(host.get());
        ConversationAdapter conversations = (ConversationAdapter) list.getAdapter();

        // The chat with the peer, opened as the list's rows open it.
        ChatActivity.launcher.launchWithId(host.get(), peerId, null, false, false);
        Intent intent = shadowOf(application).getNextStartedActivity();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity.ChatBinding screen = binding(chat.get());
        waitFor(() -> "小红".equals(screen.getTitleText().getText().toString()));

        // A blank text does nothing: nothing shown, nothing sent, the input keeps it.
        screen.getInputEdit().setText("   ");
        screen.getSendButton().performClick();
        idle(1000);
        assertEquals(0, screen.getRecyclerView().getAdapter().getItemCount());
        assertTrue(ImServer.messages(me, peer).isEmpty());
        assertEquals("   ", screen.getInputEdit().getText().toString());

        // A text shows in the chat, reaches the peer and leads the conversation list.
        screen.getInputEdit().setText("你好");
        screen.getSendButton().performClick();
        waitFor(() -> ImServer.messages(peer, me).size() == 1 && screen.getRecyclerView().getAdapter().getItemCount() == 1);
        assertEquals("你好", ImServer.messages(peer, me).get(0).getTextElem().getText());
        assertEquals("你好", rowText(screen.getRecyclerView(), 0, R.id.chatText));
        waitFor(() -> conversations.getData().size() == 1);
        assertEquals(peer, conversations.getData().get(0).getUserID());
        assertEquals("你好", rowText(list, 0, R.id.tv_summary));
        assertEquals("小红", rowText(list, 0, R.id.tv_nm));

        // The peer answers while the chat is open: it shows there and counts as read.
        ImServer.sendText(peer, me, "在吗");
        waitFor(() -> screen.getRecyclerView().getAdapter().getItemCount() == 2);
        assertEquals("在吗", rowText(screen.getRecyclerView(), 1, R.id.chatText));
        idle(500);
        assertEquals(0, ImServer.conversations(me).get(0).getUnreadCount());

        // With the chat closed and the app in the background, a message raises the unread count and a notification.
        chat.pause().stop().destroy();
        background(application);
        ImServer.sendText(peer, me, "人呢");
        waitFor(() -> UnreadCounter.INSTANCE.getUnreadCount() == 1 && conversations.getData().get(0).getUnreadCount() == 1);
        assertEquals("1", rowText(list, 0, R.id.tv_c_unread));
        List<Notification> posted = shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("人呢", shadowOf(posted.get(0)).getContentText().toString());

        // Another user writes: that conversation now leads; pinning the first one moves it back up.
        String other = AppUtilsKt.formatPiDanId(peerId + 1000);
        ImServer.setNickName(other, "{\"nick\":\"小兰\",\"avatar\":\"\"}");
        ImServer.sendText(other, me, "hi");
        waitFor(() -> conversations.getData().size() == 2 && other.equals(conversations.getData().get(0).getUserID()));
        row(list, 1).findViewById(R.id.tv_top_func).performClick();
        waitFor(() -> peer.equals(conversations.getData().get(0).getUserID()) && conversations.getData().get(0).isPinned());
        assertTrue(ImServer.conversations(me).get(0).isPinned());

        // Deleting, once confirmed, takes the conversation out of the list and the IM.
        row(list, 0).findViewById(R.id.sml_func1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.action_button).performClick();
        waitFor(() -> conversations.getData().size() == 1);
        assertEquals(other, conversations.getData().get(0).getUserID());
        idle(500);
        assertEquals(1, ImServer.conversations(me).size());
        assertTrue(ImServer.messages(me, peer).isEmpty());
    }

    private static RecyclerView conversationList(FragmentActivity host) throws Exception {
        idle(500);
        for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof ConversationListFragment) {
                    return ((ContactsScreenBinding) fragmentBinding(child)).recyclerView;
                }
            }
        }
        throw new AssertionError("no conversation list in the message tab");
    }

    /** The row at position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " is not shown");
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The app's process as the system reports it once the user has left the app. */
    private static void background(Application app) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
