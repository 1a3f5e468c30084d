package com.renvelix.tm.ui.message.chat;

import static android.os.Looper.getMainLooper;
import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.layout;
import static com.renvelix.tm.AppTestSupport.next;
import static com.renvelix.tm.AppTestSupport.nextIntent;
import static com.renvelix.tm.AppTestSupport.register;
import static com.renvelix.tm.AppTestSupport.screenshot;
import static com.renvelix.tm.AppTestSupport.start;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static com.renvelix.tm.AppTestSupport.x;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.chat.UnreadCounter;
import app.conversation.ConversationAdapter;
import app.conversation.ConversationListFragment;
import app.json.ApiClient;
import app.recentchat.RecentChatFragment;
import app.json.ApiService;
import app.ui.binding.ContactsScreenBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.SwipeListBinding;
import app.ui2.AppUtilsKt;

import call.CallBlocker;

import com.renvelix.tm.AppTestSupport;
import com.renvelix.tm.R;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity;
import com.renvelix.tm.ui.message.chat.audioVideo.VideoChatActivity;
import com.renvelix.tm.ui.message.official.OfficialActivity;
import com.renvelix.tm.ui.mine.coin.BuyCoinActivity;
import com.renvelix.tm.ui.mine.look.LookMeActivity;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.Calls;
import server.State;

/**
 * The message tab and the chat, started from the launcher with a stored login while two peers
 * write: the tab lists both conversations with their names, last messages and unread counts; a
 * tap on a row opens the chat, where texts are charged at the peer's price, the peer's answer
 * shows, a gift shows as a gift message on both sides and the call chooser's words open a call.
 * Then the list's own jobs: a message in the background raises the unread count and a
 * notification, pinning moves a conversation up, deleting takes it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {
    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private State.Account me;
    private String meIm;
    private int peerId;
    private String peer;
    private String other;

    /** Two peers with profiles (小红 asks 10 coins a message), and me (小明, 100 coins) logged in. */
    @Before
    public void accounts() {
        // A fresh IM store; the reset also drops the app's IM listeners, which the app adds at its start.
        ImServer.reset();
        CallBlocker.INSTANCE.init(ApplicationProvider.getApplicationContext(), 1400096202);
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        peerId = register(api, "13700000001", "小红", null, "女").getUserId();
        int otherId = register(api, "13700000003", "小兰", null, "女").getUserId();
        int myId = register(api, "13700000002", "小明", null, "男").getUserId();
        State state = ApiServer.current().state;
        synchronized (state) {
            state.accounts.get(peerId).user.addProperty("word_price", 10);
            me = state.accounts.get(myId);
            me.resources.addProperty("coin", 100);
        }
        peer = AppUtilsKt.formatPiDanId(peerId);
        other = AppUtilsKt.formatPiDanId(otherId);
        meIm = AppUtilsKt.formatPiDanId(myId);
    }

    /** Closes the screens and leaves no login behind for the tests that follow. */
    @After
    public void logout() throws Exception {
        for (ActivityController<? extends Activity> controller : started) controller.pause().stop().destroy();
        AppTestSupport.idle(); // what they posted to the main thread runs before the looper's queue is dropped
        app.chat.UserSession.INSTANCE.logout2(false);
        ImServer.reset();
    }

    @Test
    public void messagesTabOpensTheChatWhereTextsGiftsAndCallsGo() throws Exception {
        ImServer.sendText(peer, meIm, "你好呀");
        ImServer.sendText(other, meIm, "在吗");
        ImServer.sendText(other, meIm, "人呢");
        ContainerActivity main = openMessagesTab();
        View tab = main.getWindow().getDecorView();

        // Both conversations on screen, newest first, with the peers' names, last messages and unread counts.
        waitFor(() -> find(tab, "小红") != null && find(tab, "小兰") != null);
        assertRow(tab, "小兰", "人呢", "2");
        assertRow(tab, "小红", "你好呀", "1");
        assertTrue(find(tab, "谁看了我").isShown());
        assertTrue(find(tab, "官方消息").isShown());
        screenshot(main, ContainerActivity.class, "chat-1-messages-tab");

        // A tap on the row opens the chat with 小红.
        AppTestSupport.clickOnScreen(tab, "小红");
        ChatActivity chat = open(ChatActivity.class);
        View screen = chat.getWindow().getDecorView();
        ChatActivity.ChatBinding views = binding(chat);
        waitFor(() -> "小红".equals(views.getTitleText().getText().toString()) && find(screen, "你好呀") != null);

        // A blank text goes nowhere and costs nothing; two texts go out, each charged at 小红's price.
        views.getInputEdit().setText("   ");
        click(screen, "发送");
        idle(500);
        assertEquals(1, ImServer.messages(peer, meIm).size());
        assertEquals(100, Calls.coin(me));
        views.getInputEdit().setText("你好");
        click(screen, "发送");
        waitFor(() -> ImServer.messages(peer, meIm).size() == 2);
        views.getInputEdit().setText("交个朋友");
        click(screen, "发送");
        waitFor(() -> ImServer.messages(peer, meIm).size() == 3 && find(screen, "交个朋友") != null);
        assertEquals("交个朋友", ImServer.messages(peer, meIm).get(2).getTextElem().getText());
        assertEquals(80, Calls.coin(me));

        // 小红 answers: it shows in the open chat, counted as read.
        ImServer.sendText(peer, meIm, "好呀");
        waitFor(() -> find(screen, "好呀") != null);
        idle(300);
        assertEquals(0, unread(peer));

        // A gift from the chat's gift sheet (the first gift, a rose for 10 coins) shows as a gift message on both sides.
        click(screen, "礼物");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.detailText) != null);
        idle(1000);
        Dialog gifts = ShadowDialog.getLatestDialog();
        // Each gift shows its own picture: the server's solid icon in the gift's colour.
        View sheet = gifts.getWindow().getDecorView();
        String[] names = {"玫瑰", "爱心", "跑车"};
        for (int id = 1; id <= 3; id++) {
            int expected = giftColour(id);
            View label = find(sheet, names[id - 1]);
            waitFor(() -> AppTestSupport.sameColour(expected, iconColour(label, R.id.ivGiftIcon)));
        }
        click(sheet, "赠送");
        waitFor(() -> find(screen, "玫瑰") != null);
        waitFor(() -> AppTestSupport.sameColour(giftColour(1), iconColour(find(screen, "玫瑰"), R.id.chatContent)));
        assertEquals(70, Calls.coin(me));
        V2TIMMessage received = ImServer.messages(peer, meIm).get(ImServer.messages(peer, meIm).size() - 1);
        assertFalse(received.isSelf());
        assertTrue(new String(received.getCustomElem().getData(), StandardCharsets.UTF_8).contains("玫瑰"));
        gifts.dismiss();
        screenshot(chat, ChatActivity.class, "chat-2-chat");

        // The two texts took intimacy to the threshold: the chooser's words open a voice and a video call.
        click(screen, "语音通话");
        View chooser = popup(chat, "选择通话方式");
        screenshot(chat, ChatActivity.class, "chat-3-call-chooser");
        click(chooser, "语音通话");
        assertNotNull(nextIntent(AudioChatActivity.class));
        click(screen, "视频通话");
        click(popup(chat, "选择通话方式"), "视频通话");
        assertNotNull(nextIntent(VideoChatActivity.class));

        // Back on the tab, 小红 leads the recent chats.
        click(screen, "返回");
        // A TabLayout tab takes the tap itself (performClick) rather than through a click listener.
        View recentTab = find(tab, "最近聊天");
        while (!recentTab.isClickable()) recentTab = (View) recentTab.getParent();
        recentTab.performClick();
        RecyclerView recent = ((SwipeListBinding) AppTestSupport.fragmentBinding(AppTestSupport.find(main.getSupportFragmentManager().getFragments(), RecentChatFragment.class))).recyclerView;
        waitFor(() -> recent.getAdapter().getItemCount() > 0 && "小红".equals(rowText(recent, 0, R.id.tv_nick)));
        screenshot(main, ContainerActivity.class, "chat-7-recent-chats");
    }

    @Test
    public void textsTheServerRefusesAreNeitherShownNorSent() throws Exception {
        // 小兰 has blocked me; I have 5 coins, less than 小红's price.
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        int otherId = register(api, "13700000003", "小兰", null, "女").getUserId();
        api.updateBlackList(otherId, me.id, 0).blockingFirst().requireData();
        register(api, "13700000002", "小明", null, "男");
        synchronized (ApiServer.current().state) {
            me.resources.addProperty("coin", 5);
        }
        ImServer.sendText(peer, meIm, "你好呀");
        ImServer.sendText(other, meIm, "在吗");
        ContainerActivity main = openMessagesTab();
        View tab = main.getWindow().getDecorView();
        waitFor(() -> find(tab, "小红") != null && find(tab, "小兰") != null);

        AppTestSupport.clickOnScreen(tab, "小红");
        ChatActivity chat = open(ChatActivity.class);
        assertRefused(chat, "小红", "金币不足，请先充值");
        assertEquals(1, ImServer.messages(peer, meIm).size());
        assertEquals(5, Calls.coin(me));
        // A gift dearer than my coins brings the coin tip, whose 前去充值 opens the buy-coins screen.
        click(chat.getWindow().getDecorView(), "礼物");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.detailText) != null);
        idle(1000);
        Dialog gifts = ShadowDialog.getLatestDialog();
        click(gifts.getWindow().getDecorView(), "赠送");
        waitFor(() -> ShadowDialog.getLatestDialog() != gifts && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前去充值") != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前去充值");
        assertNotNull(nextIntent(BuyCoinActivity.class));

        AppTestSupport.clickOnScreen(tab, "小兰");
        assertRefused(open(ChatActivity.class), "小兰", "您已被对方拉黑，消息发送失败");
        assertEquals(1, ImServer.messages(other, meIm).size());
    }

    /** A text sent in the chat is refused with the server's message and doesn't show. */
    private static void assertRefused(ChatActivity chat, String peerName, String message) throws Exception {
        View screen = chat.getWindow().getDecorView();
        ChatActivity.ChatBinding views = binding(chat);
        waitFor(() -> peerName.equals(views.getTitleText().getText().toString()));
        views.getInputEdit().setText("你好");
        click(screen, "发送");
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find(screen, "你好"));
    }

    @Test
    public void inAppCardUnreadWhileAwayPinAndDelete() throws Exception {
        ImServer.sendText(peer, meIm, "你好呀");
        ContainerActivity main = openMessagesTab();
        View tab = main.getWindow().getDecorView();
        RecyclerView list = conversationList(main);
        waitFor(() -> find(tab, "小红") != null);
        Application application = ApplicationProvider.getApplicationContext();

        // In the app, a message from 小兰 shows the in-app card with her name; its word opens her chat.
        ImServer.sendText(other, meIm, "hi");
        View[] card = new View[1];
        waitFor(() -> (card[0] = windowShowing("去聊天")) != null);
        assertTrue(find(card[0], "小兰").isShown() && find(card[0], "hi").isShown());
        click(card[0], "去聊天");
        assertEquals(AppUtilsKt.parsePiDanId(other), nextIntent(ChatActivity.class).getIntExtra("id", 0));

        // With the app in the background, a message raises the unread count and posts a notification with the peer's name.
        background(application);
        ImServer.sendText(peer, meIm, "人呢");
        waitFor(() -> UnreadCounter.INSTANCE.getUnreadCount() == 3 && "人呢".equals(rowText(list, 0, R.id.tv_summary)));
        assertRow(tab, "小红", "人呢", "2");
        List<Notification> posted = shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("小红", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("人呢", shadowOf(posted.get(0)).getContentText().toString());

        // Pinning 小兰's conversation moves it back up.
        click(row(list, 1), "置顶");
        waitFor(() -> "小兰".equals(rowText(list, 0, R.id.tv_nm)));
        assertTrue(ImServer.conversations(meIm).get(0).isPinned());

        // Deleting, once confirmed, takes the conversation out of the list and the IM.
        click(row(list, 0), "删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> ((ConversationAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("小红", rowText(list, 0, R.id.tv_nm));
        idle(500);
        assertEquals(1, ImServer.conversations(meIm).size());
        assertTrue(ImServer.messages(meIm, other).isEmpty());
    }

    @Test
    public void manageMarksAllReadAndDeletesTheTickedConversations() throws Exception {
        ImServer.sendText(peer, meIm, "你好呀");
        ImServer.sendText(other, meIm, "在吗");
        ContainerActivity main = openMessagesTab();
        View tab = main.getWindow().getDecorView();
        RecyclerView list = conversationList(main);
        waitFor(() -> find(tab, "小红") != null && find(tab, "小兰") != null);

        // 全部已读 clears every unread count, in the IM and on the rows.
        AppTestSupport.clickOnScreen(tab, "管理");
        click(popup(main, "全部已读"), "全部已读");
        waitFor(() -> unread(peer) == 0 && unread(other) == 0 && !row(list, 0).findViewById(R.id.tv_c_unread).isShown()
                && !row(list, 1).findViewById(R.id.tv_c_unread).isShown());

        // 批量删除 lists the conversations; the ticked one goes, once confirmed, from the IM and the tab.
        AppTestSupport.clickOnScreen(tab, "管理");
        click(popup(main, "批量删除"), "批量删除");
        View picker = popup(main, "全选");
        waitFor(() -> find(picker, "小红") != null);
        screenshot(main, ContainerActivity.class, "chat-6-batch-delete");
        click(picker, "小红");
        click(picker, "批量删除(1)");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitFor(() -> ((ConversationAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("小兰", rowText(list, 0, R.id.tv_nm));
        assertEquals(1, ImServer.conversations(meIm).size());
        assertTrue(ImServer.messages(meIm, peer).isEmpty());
    }

    @Test
    public void entriesOpenWhoViewedMeAndOfficialMessages() throws Exception {
        // 小红 has looked at my profile; the operators have published a notice.
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        register(api, "13700000001", "小红", null, "女");
        api.submitInterview(me.id).blockingFirst().requireData();
        register(api, "13700000002", "小明", null, "男");
        ApiServer.publishOfficial(0, "新版本上线", "快来体验新功能", "", "", "");
        ContainerActivity main = openMessagesTab();
        View tab = main.getWindow().getDecorView();

        AppTestSupport.clickOnScreen(tab, "谁看了我");
        Activity viewers = open(LookMeActivity.class);
        waitFor(() -> find(viewers.getWindow().getDecorView(), "小红") != null);
        screenshot(viewers, LookMeActivity.class, "chat-4-who-viewed-me");

        AppTestSupport.clickOnScreen(tab, "官方消息");
        Activity official = open(OfficialActivity.class);
        waitFor(() -> find(official.getWindow().getDecorView(), "# 新版本上线") != null);
        screenshot(official, OfficialActivity.class, "chat-5-official");
    }


    @Test
    public void voiceMessagesPlayTheirOwnFileWhenTheirRowIsTapped() throws Exception {
        // 小红 sends me a 3″ voice message, I sent her a 5″ one: each is a recording on its sender's side.
        java.io.File heard = java.io.File.createTempFile("voice", ".m4a");
        java.io.File said = java.io.File.createTempFile("voice", ".m4a");
        java.nio.file.Files.write(heard.toPath(), new byte[] {1, 2, 3});
        java.nio.file.Files.write(said.toPath(), new byte[] {4, 5});
        ImServer.send(meIm, peer, com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createSoundMessage(said.getPath(), 5));
        V2TIMMessage voice = com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createSoundMessage(heard.getPath(), 3);
        ImServer.send(peer, meIm, voice);
        String fetched = ApplicationProvider.getApplicationContext().getCacheDir() + "/" + voice.getSoundElem().getUUID();
        for (String path : new String[] {fetched, said.getPath()}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        ContainerActivity main = openMessagesTab();
        View tab = main.getWindow().getDecorView();
        waitFor(() -> find(tab, "小红") != null);
        AppTestSupport.clickOnScreen(tab, "小红");
        ChatActivity chat = open(ChatActivity.class);
        View screen = chat.getWindow().getDecorView();
        waitFor(() -> find(screen, "3″") != null && find(screen, "5″") != null);
        screenshot(chat, ChatActivity.class, "chat-8-voice");

        // Each row holds its length in a play area with room; mine stands on the right, hers on the left.
        View received = (View) find(screen, "3″").getParent();
        View sent = (View) find(screen, "5″").getParent();
        assertEquals(R.id.ll_container, received.getId());
        assertEquals(R.id.ll_container, sent.getId());
        assertTrue(received.getHeight() > 0 && received.getWidth() > 0 && sent.getHeight() > 0);
        assertTrue(x(received) < screen.getWidth() / 2 && x(sent) + sent.getWidth() > screen.getWidth() / 2 && x(sent) > x(received));

        // A tap on her row plays her message's file, fetched from the IM; a tap on mine plays my recording.
        click(screen, "3″");
        waitFor(() -> playing(chat) != null);
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(fetched), shadowOf(playing(chat)).getDataSource());
        assertEquals(3, java.nio.file.Files.readAllBytes(new java.io.File(fetched).toPath())[2]);
        click(screen, "5″");
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(said.getPath()), shadowOf(playing(chat)).getDataSource());
    }

    private static android.media.MediaPlayer playing(ChatActivity chat) {
        return chat2.ChatPresenter.getPlayer(chat.getPresenter());
    }

    /** Launches the app as a user does (the stored login goes to the main screen) and taps the messages tab. */
    private ContainerActivity openMessagesTab() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        ContainerActivity main = open(ContainerActivity.class);
        // The home tab's say-hi dialog shows over the main screen at the first start of the day; its close icon (an icon only) closes it.
        View[] sayHi = new View[1];
        waitFor(() -> (sayHi[0] = find(main.getWindow().getDecorView(), com.renvelix.tm.view.dialog.customdialog.SayHiDialog.class)) != null);
        View close = sayHi[0].findViewById(R.id.secondIcon);
        assertTrue(close.isShown() && close.getWidth() > 0);
        close.performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), com.renvelix.tm.view.dialog.customdialog.SayHiDialog.class) == null);
        // The tab's word, not the messages page's own title 消息 on the pager's page beside.
        AppTestSupport.clickOnScreen(main.getWindow().getDecorView(), "消息");
        assertEquals(2, ((GalleryBinding) binding(main)).pagerOne.getCurrentItem());
        return main;
    }

    private <A extends Activity> A open(Class<A> type) throws Exception {
        return type.cast(open(nextIntent(type)));
    }

    private Activity open(android.content.Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The row showing the name shows the last message and the unread count, each with room on screen. */
    /** The colour the server stand-in gives gift id's icon. */
    private static int giftColour(int id) {
        return android.graphics.Color.HSVToColor(new float[]{(id % 12) / 12f * 360, 0.7f, 0.85f});
    }

    /** The colour of the picture that shares a cell or row with the label. */
    private static int iconColour(View label, int iconId) {
        View cell = label;
        while (cell.findViewById(iconId) == null) cell = (View) cell.getParent();
        return AppTestSupport.colourOf(cell.findViewById(iconId));
    }

    private static void assertRow(View root, String name, String summary, String unread) {
        View nameView = find(root, name);
        View row = (View) nameView.getParent();
        assertEquals(R.id.layout_content, row.getId());
        assertTrue(row.getHeight() > 0 && row.hasOnClickListeners());
        TextView last = row.findViewById(R.id.tv_summary);
        TextView count = row.findViewById(R.id.tv_c_unread);
        assertEquals(summary, last.getText().toString());
        assertEquals(unread, count.getText().toString());
        assertTrue(last.isShown() && last.getWidth() > 0 && count.isShown() && count.getWidth() > 0);
    }

    /** The window (such as the in-app message card) showing the text. */
    private static View windowShowing(String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (find(root, text) != null) return root;
        }
        return null;
    }

    /** The popup that XPopup shows over the activity (a view added to its window) showing the text. */
    private static View popup(Activity activity, String text) throws Exception {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = decor.getChildCount() - 1; i > 0; i--) {
                if (find(decor.getChildAt(i), text) != null) return (found[0] = decor.getChildAt(i)) != null;
            }
            return false;
        });
        return found[0];
    }

    private int unread(String from) {
        return ImServer.conversations(meIm).stream().filter(c -> from.equals(c.getUserID())).findFirst().get().getUnreadCount();
    }

    private static RecyclerView conversationList(ContainerActivity main) throws Exception {
        ConversationListFragment fragment = (ConversationListFragment) AppTestSupport.find(main.getSupportFragmentManager().getFragments(), ConversationListFragment.class);
        return ((ContactsScreenBinding) AppTestSupport.fragmentBinding(fragment)).recyclerView;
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

    /** Before any texts the intimacy is too low for a call: the chooser's 语音通话 brings the notice, whose 知道了 button closes it. */
    @Test
    public void callBelowTheIntimacyBringsTheNotice() throws Exception {
        ChatActivity chat = chatWithPeer();
        View screen = chat.getWindow().getDecorView();
        click(screen, "语音通话");
        click(popup(chat, "选择通话方式"), "语音通话");
        View notice = popup(chat, "亲密度不足");
        View text = find(notice, "双方亲密度达到2℃后才能语音或视频通话，多聊天、送礼物可以提升亲密度");
        View confirm = find(notice, "知道了");
        ViewGroup card = (ViewGroup) confirm.getParent();
        assertEquals(0xFF, ((android.graphics.drawable.ColorDrawable) card.getBackground()).getAlpha());
        assertTrue(confirm.getBackground() != null && confirm.getWidth() > text.getWidth() / 2 && confirm.getHeight() > 0);
        assertEquals(card.getChildCount() - 1, card.indexOfChild(confirm));
        screenshot(chat, ChatActivity.class, "chat-8-intimacy-notice");
        click(notice, "知道了");
        waitFor(() -> find(screen, "亲密度不足") == null);
        assertTrue(ImServer.invitations().isEmpty());
    }

    /** A lucky gift sent from the chat's gift sheet until it wins: the lucky tab's records icon opens the wins under their title, with their total by its word. */
    @Test
    public void luckyGiftRecordsShowTheWinsAndTheirTotal() throws Exception {
        synchronized (ApiServer.current().state) {
            me.resources.addProperty("coin", 2000);
        }
        View screen = chatWithPeer().getWindow().getDecorView();
        click(screen, "礼物");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.detailText) != null);
        idle(1000);
        Dialog gifts = ShadowDialog.getLatestDialog();
        View sheet = gifts.getWindow().getDecorView();
        click(sheet, "幸运礼物");
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        for (int sent = ImServer.messages(peer, meIm).size(); api.getBlindBoxRecordList(0, 20).blockingFirst().requireData().getTotal() == 0; ) {
            click(sheet, "赠送");
            int before = sent++;
            waitFor(() -> ImServer.messages(peer, meIm).size() > before);
        }
        com.renvelix.tm.entity.LuckGiftRecord wins = api.getBlindBoxRecordList(0, 20).blockingFirst().requireData();
        AppTestSupport.tap(gifts.findViewById(R.id.iconImage_2));
        Activity records = open(com.renvelix.tm.ui.party.audio.luck.LuckGiftDetailActivity.class);
        View page = records.getWindow().getDecorView();
        waitFor(() -> find(page, String.valueOf(wins.getTotal())) != null);
        AppTestSupport.assertTitleBar(page, "幸运礼物记录", null);
        View back = records.findViewById(R.id.thirdImage);
        assertTrue(((android.widget.ImageView) back).getDrawable() != null && back.getWidth() > 0 && back.getTop() == 0 && back.getLeft() == 0);
        View total = find(page, String.valueOf(wins.getTotal()));
        assertEquals(find(page, "累计获得金币").getParent(), total.getParent());
        RecyclerView list = find(page, RecyclerView.class);
        int[] totalAt = new int[2];
        int[] listAt = new int[2];
        total.getLocationInWindow(totalAt);
        list.getLocationInWindow(listAt);
        assertTrue(totalAt[1] < listAt[1]);
        assertEquals(wins.getGiftList().size(), ((adapter.GiftAdapter) list.getAdapter()).getData().size());
        assertNotNull(find(page, "+" + wins.getGiftList().get(0).getCoin() + "金币  " + wins.getGiftList().get(0).getCreateTime()));
        screenshot(records, com.renvelix.tm.ui.party.audio.luck.LuckGiftDetailActivity.class, "chat-9-lucky-records");
        AppTestSupport.tap(back);
        assertTrue(records.isFinishing());
    }

    /** The chat with 小红, opened from her row on the messages tab. */
    private ChatActivity chatWithPeer() throws Exception {
        ImServer.sendText(peer, meIm, "你好呀");
        View tab = openMessagesTab().getWindow().getDecorView();
        waitFor(() -> find(tab, "小红") != null);
        AppTestSupport.clickOnScreen(tab, "小红");
        ChatActivity chat = open(ChatActivity.class);
        waitFor(() -> find(chat.getWindow().getDecorView(), "你好呀") != null);
        return chat;
    }

    /** A long press on a text offers 复制 and 删除; 删除 takes the message out of the chat and the IM. */
    @Test
    public void longPressDeletesTheMessage() throws Exception {
        View screen = chatWithPeer().getWindow().getDecorView();
        find(screen, "你好呀").performLongClick();
        View[] menu = new View[1];
        waitFor(() -> (menu[0] = windowShowing("复制")) != null);
        click(menu[0], "删除");
        waitFor(() -> find(screen, "你好呀") == null);
        assertTrue(ImServer.messages(meIm, peer).isEmpty());
    }

    /** A custom message without data (not a gift or a red packet) still brings the in-app card, under the plain label. */
    @Test
    public void inAppCardForACustomMessageWithoutData() throws Exception {
        openMessagesTab();
        ImServer.sendCustom(other, meIm, "");
        View[] card = new View[1];
        waitFor(() -> (card[0] = windowShowing("去聊天")) != null);
        assertTrue(find(card[0], "小兰").isShown() && find(card[0], "[一条消息]").isShown());
    }
}
