/*
 * Drives the Home tab, voice matching and the user's own profile under Robolectric, logging a man
 * in through a local API server and checking the server's state after each action. Activities are
 * built here by start, which keeps every controller in a static map so that the cleanup after each
 * test can destroy them; next takes the intent the app sent and builds that activity. Taps go by
 * visible word and climb to the nearest clickable parent, and dialogs are waited for by type.
 * Server records are read and changed in place through State, Home and Calls.
 */
package app.recommend;

import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.field;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.fragmentBinding;
import static com.renvelix.tm.AppTestSupport.idle;
import static com.renvelix.tm.AppTestSupport.layout;
import static com.renvelix.tm.AppTestSupport.nextIntent;
import static com.renvelix.tm.AppTestSupport.register;
import static com.renvelix.tm.AppTestSupport.screenshot;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static com.renvelix.tm.AppTestSupport.waitForFragment;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import app.mine.MineFragment;
import app.ui.binding.SwipeRefreshBinding;
import com.renvelix.tm.ui.TextEditorActivity;
import com.renvelix.tm.ui.mine.intro.EditIntroActivity;
import com.renvelix.tm.ui.mine.grade.GradeContainerActivity;
import com.renvelix.tm.ui.mine.profile.ProfileActivity;
import com.renvelix.tm.ui.mine.profile.interest.InterestSelectActivity;
import com.renvelix.tm.view.dialog.angel.UserAngelHideDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.call.room.CallManager;
import app.floatview.FloatViewTracker;
import app.json.ApiClient;
import app.json.ApiResponse;
import app.json.ApiService;
import app.ui.binding.ButtonListBinding2;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.ScrollingContentBinding;
import app.ui.binding.SwipeListBinding2;

import com.renvelix.tm.R;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.entity.User;
import app.chat.UserSession;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.mine.coin.BuyCoinActivity;
import com.renvelix.tm.ui.home.user.UserActivity;
import com.renvelix.tm.ui.message.chat.audioVideo.AudioChatActivity;
import im.zego.zegoexpress.ZegoRoomPeer;
import com.renvelix.tm.view.dialog.UserFilterSheetDialog;
import com.renvelix.tm.view.dialog.customdialog.CommonTipDialog;
import com.renvelix.tm.view.dialog.customdialog.SayHiDialog;

import feed.ui.UserFeedFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.renvelix.tm.AppTestSupport;

import org.junit.After;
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
import server.Home;
import server.State;

/**
 * The Home tab and a user's profile, from the launcher and by the words on screen: the list shows the server's
 * women; the say-hi dialog greets the ticked users and a row's 搭讪 greets her; 筛选 narrows the list; a row opens the
 * profile with its photos, constellation and posts, and blocking puts the user on the blacklist; 语音匹配 needs coins,
 * waits in his room until 取消 and connects with a free woman invited into it; one's own profile offers to
 * hide the angel, edits nickname and interests and opens the level page worked out from wealth; the intro editor
 * refuses a text without a recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {
    /**
     * One server for the class; its seeded accounts are what the tests read, such as the women in
     * the list and the phones seenNow picks.
     */
    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    /** Closes the screens the test started: the main screens stay registered for the app's events otherwise, and a like posted in a later test is sent once by each. */
    @After
    public void closeScreens() throws Exception {
        // Each controller is taken through pause, stop and destroy in lifecycle order, skipping
        // any that a test has already destroyed.
        for (ActivityController<? extends Activity> controller : CONTROLLERS.values()) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // The map is static, so without clearing it the next test would still hold this test's
        // activities.
        CONTROLLERS.clear();
        AppTestSupport.idle(); // what they posted to the main thread runs before the looper's queue is dropped
    }

    /** A man logs in from the launcher and lands on the Home tab (the say-hi dialog may be showing). */
    private static ContainerActivity startAsMan(String phone, int coins) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        State state = ApiServer.current().state;
        // Registered as a man, so the Home list shows women.
        int self = register(ApiClient.INSTANCE.getMessageApi(), phone, "阿明", "1998-05-01", "男").getUserId();
        // The coin balance is set straight on the server's record; 0 makes matching stop at the
        // recharge tip.
        state.accounts.get(self).resources.addProperty("coin", coins);
        // The application was made before this login was stored; with a stored login its start sets the SDKs up.
        ((PickSugerApplication) app).initializeSdks();
        // Granted in advance, so no permission prompt comes between the launch and the Home tab.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // An enabled network provider lets the app's location lookup run.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ContainerActivity main = next(ContainerActivity.class);
        // Waits for the Home list's fragment; the say-hi dialog may still cover it.
        waitForFragment(main, RecommendFragment.class);
        return main;
    }

    /**
     * Checks the list against the server, the say-hi dialog and a row's 搭讪, the filter, one
     * woman's profile page and her feed, and blocking her.
     */
    @Test
    public void home() throws Exception {
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        State state = ApiServer.current().state;
        ContainerActivity main = startAsMan("13600000001", 0);
        int self = UserSession.INSTANCE.getUserId();
        View screen = main.getWindow().getDecorView();
        RecommendFragment list = waitForFragment(main, RecommendFragment.class);
        RecyclerView users = ((SwipeListBinding2) fragmentBinding(list)).list;
        // The women are counted from the server's state, as registered accounts whose sexual field
        // is 女, and the list has to show exactly that many.
        Set<Integer> women = new HashSet<>();
        for (State.Account account : state.accounts.values()) {
            if (account.registered() && "女".equals(account.user.get("sexual").getAsString())) women.add(account.id);
        }
        waitFor(() -> users.getAdapter() != null && shown(users).size() == women.size());
        for (User user : shown(users)) assertTrue(women.contains(user.getId()));

        // The say-hi dialog offers users not greeted yet, all ticked; one is unticked by a tap, and 一键搭讪 greets
        // the ticked ones only.
        SayHiDialog sayHi = waitForView(main, SayHiDialog.class);
        List<SayHiDialog.SelectableUser> offered = sayHi.getAdapter().getData();
        // More than one offered user, so one can be unticked and others still be greeted.
        assertTrue(offered.size() > 1);
        User unticked = offered.get(0).getUser();
        screenshot(main, ContainerActivity.class, "home-say-hi");
        // The first offered user is tapped by name, which unticks her.
        tap(sayHi, unticked.getNick());
        Set<Integer> ticked = new HashSet<>();
        // The ticks are read after that tap, so this set is what one-tap greeting should send.
        for (SayHiDialog.SelectableUser user : offered) if (user.isSelected()) ticked.add(user.getUser().getId());
        assertEquals(offered.size() - 1, ticked.size());
        tap(sayHi, "一键搭讪");
        // The server's greetings from the man must hold exactly the ticked users; getOrDefault
        // covers the time before any greeting is stored.
        waitFor(() -> Home.store(state).greetings.getOrDefault(self, Map.of()).keySet().equals(ticked));

        // The women are on screen, each row with its 搭讪 or 私聊 word; 搭讪 on the unticked one's row greets her.
        User first = shown(users).get(0);
        assertNotNull(shownWithSize(screen, first.getNick()));
        screenshot(main, ContainerActivity.class, "home");
        View row = null;
        // Searches the rows on screen for the unticked user's name and stops at the first match.
        for (int i = 0; i < users.getChildCount() && row == null; i++) {
            if (find(users.getChildAt(i), unticked.getNick()) != null) row = users.getChildAt(i);
        }
        assertNotNull(row);
        tap(row, "搭讪");
        waitFor(() -> Home.store(state).greetings.get(self).containsKey(unticked.getId()));

        // 筛选: 18 to 25 years old leaves only those users.
        tap(screen, "筛选");
        UserFilterSheetDialog filter = waitForView(main, UserFilterSheetDialog.class);
        tap(filter, "18-25");
        tap(filter, "确定");
        // The filter has worked when the list is not empty, is shorter than the full list and
        // everyone is 18 to 25; the emptiness check is needed because allAged holds for an empty
        // list.
        waitFor(() -> !shown(users).isEmpty() && shown(users).size() < women.size() && allAged(users, 18, 25));

        // Tapping a user opens their profile: the photos (and a video) of their gallery, and their posts under 动态.
        User picked = shown(users).get(0);
        tap(screen, picked.getNick());
        UserActivity profile = next(UserActivity.class);
        ScrollingContentBinding page = binding(profile);
        View profileScreen = profile.getWindow().getDecorView();
        // The server's gallery size is a lower bound for the pager, which may hold more pages than
        // photos.
        int gallery = state.accounts.get(picked.getId()).user.getAsJsonArray("gallery").size();
        waitFor(() -> page.galleryPager.getAdapter() != null && page.galleryPager.getAdapter().getCount() >= gallery);
        // Thumbnails and pages come from the same items, one of each per item.
        assertEquals(page.galleryPager.getAdapter().getCount(), page.thumbnailList.getAdapter().getItemCount());
        assertTrue(page.galleryPager.getHeight() > 0);
        waitFor(() -> find(profileScreen, "财富等级 Lv0") != null);
        // The seeded birthdays fall on 1 January.
        assertNotNull(find(profileScreen, "摩羯座"));
        // The photo on screen fills its page: its cover is as wide and as high as the pager and shows the picture.
        ImageView[] cover = new ImageView[1];
        // Each poll lays the screen out again and takes the page whose left edge equals the
        // pager's scroll position, which is the one on screen; the poll ends once that page's
        // cover has a picture.
        waitFor(() -> {
            AppTestSupport.layout(profileScreen);
            for (int i = 0; i < page.galleryPager.getChildCount(); i++) {
                View child = page.galleryPager.getChildAt(i);
                if (child.getLeft() == page.galleryPager.getScrollX()) cover[0] = child.findViewById(R.id.ivCover);
            }
            return cover[0] != null && cover[0].getDrawable() != null;
        });
        // The cover must match the pager exactly in both width and height.
        assertTrue(cover[0].getWidth() == page.galleryPager.getWidth() && cover[0].getHeight() == page.galleryPager.getHeight());
        screenshot(profile, UserActivity.class, "profile");
        tap(profileScreen, "动态");
        UserFeedFragment posts = waitForFragment(profile, UserFeedFragment.class);
        RecyclerView feed = ((RecyclerBinding) fragmentBinding(posts)).recyclerView;
        // Her feed is expected to load exactly two posts.
        waitFor(() -> feed.getAdapter() != null && ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().size() == 2);
        assertTrue(feed.getHeight() > 0);

        // Blocking them from the more menu puts them on the blacklist.
        AppTestSupport.tap(page.moreButton); // the more picture (it has no word)
        // The menu's item is found by its string resource rather than by a literal word.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.blacklist_and_report_title));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation is an AppCompat AlertDialog, and its 确定 carries out the block.
        assertTrue(confirm instanceof AlertDialog);
        tap(confirm.getWindow().getDecorView(), "确定");
        // Read back through the API until the picked user is on the man's blacklist.
        waitFor(() -> blacklist(api, self).contains(picked.getId()));
    }

    /** Without coins 语音匹配 stops at the recharge tip, whose word opens the buy-coins screen, and makes no request; the server refuses one as well. */
    @Test
    public void matchNeedsCoins() throws Exception {
        ContainerActivity main = startAsMan("13600000002", 0);
        closeSayHi(main);
        tap(main.getWindow().getDecorView(), "语音匹配");
        // The tip is found as a CommonTipDialog inside the latest dialog's window.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CommonTipDialog.class) != null);
        // No float view is attached, so no matching wait began.
        assertFalse(FloatViewTracker.INSTANCE.isAttached());
        // Asking the server directly, with a room named after the user, shows that it refuses too,
        // with 400 and its own message.
        ApiResponse<Object> match = ApiClient.INSTANCE.getMessageApi().getVoiceMatchStatus("room-" + UserSession.INSTANCE.getUserId()).blockingFirst();
        assertEquals(400, match.getCode());
        assertEquals("金币不足，请先充值", match.getMsg());
        // The tip's 前去充值 opens the buy-coins screen.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前去充值");
        assertNotNull(nextIntent(BuyCoinActivity.class));
    }

    /**
     * A man's 语音匹配 waits in his own room (语音匹配中); after 取消 nobody is invited into it, and a later man's request
     * is offered to a free woman instead. Matching again invites a free woman into his room; when her side joins it
     * (the call engine stand-in playing her), his call connects and is charged a minute's price; hanging up ends it.
     */
    @Test
    public void matchMeetsSecondAccount() throws Exception {
        State state = ApiServer.current().state;
        ContainerActivity main = startAsMan("13600000003", 100);
        int self = UserSession.INSTANCE.getUserId();
        View screen = main.getWindow().getDecorView();
        closeSayHi(main);
        tap(screen, "语音匹配");
        waitFor(() -> find(screen, "取消") != null);
        assertNotNull(find(screen, "语音匹配中"));
        // The room the app made for this wait; the server's match entry for it is kept so the test
        // can check later that it was left untouched.
        String cancelled = CallManager.INSTANCE.currentRoomId();
        int[] before = Home.store(state).matched.get(cancelled);
        tap(screen, "取消");
        assertFalse(FloatViewTracker.INSTANCE.isAttached());
        // After 取消 the server's room record has to reach status 5.
        waitFor(() -> Calls.data(state).rooms.get(cancelled) != null && Calls.data(state).rooms.get(cancelled).status == 5);

        // Both accounts get fresh sessions; the other one, seen later, asks for a match below as a
        // man with 100 coins, and her is the free woman he is expected to get.
        State.Account her = seenNow(state, "19900000001");
        State.Account other = seenNow(state, "19900000006");
        other.resources.addProperty("coin", 100);
        // A raw HTTP request carrying the other account's bearer token, so the match is asked for
        // as him and not as the logged-in man.
        HttpURLConnection http = (HttpURLConnection) new URL(ApiServer.current().baseUrl() + "api/match/v1/voice?room=his-room").openConnection();
        http.setRequestProperty("Authorization", "Bearer " + other.token);
        assertEquals(200, http.getResponseCode());
        // Closing the stream releases the connection.
        http.getInputStream().close();
        // The new room pairs the other man with her, and the cancelled room's entry is still the
        // very same array, so no one was invited into it.
        assertArrayEquals(new int[]{other.id, her.id}, Home.store(state).matched.get("his-room"));
        assertSame(before, Home.store(state).matched.get(cancelled));

        // Seen after every other account, so she is the first pick for the next match.
        State.Account free = seenNow(state, "19900000002");
        tap(screen, "语音匹配");
        // Waits until the server has a match for the room the app is now waiting in.
        waitFor(() -> Home.store(state).matched.containsKey(CallManager.INSTANCE.currentRoomId()));
        String room = CallManager.INSTANCE.currentRoomId();
        assertArrayEquals(new int[]{self, free.id}, Home.store(state).matched.get(room));
        screenshot(main, ContainerActivity.class, "match-waiting");
        // join brings the woman's side into the room with a stream named after the room and her
        // id, which lets the man's call connect.
        ZegoRoomPeer.join(room, String.valueOf(free.id), room + "_zego_stream_" + free.id);
        AudioChatActivity call = next(AudioChatActivity.class);
        // Connected and charged one minute: 100 coins fall to 70, so a minute costs 30.
        waitFor(() -> CallManager.INSTANCE.getState() == CallManager.CallState.CALLING && Calls.coin(state.accounts.get(self)) == 70);
        // The woman is credited 30 integration for the same minute.
        assertEquals(30.0, free.resources.get("integration").getAsDouble(), 0.001);
        screenshot(call, AudioChatActivity.class, "match-call");
        AppTestSupport.tap(call.findViewById(R.id.hang_up_button)); // the hang-up picture (it has no word)
        // Hanging up leaves the call manager idle and the server's room at status 3.
        waitFor(() -> CallManager.INSTANCE.isIdle() && Calls.data(state).rooms.get(room).status == 3);
        // Seventy seconds pass on the main looper, longer than a minute; the balance staying at 70
        // shows that no further minute is charged after hanging up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(70, Calls.coin(state.accounts.get(self)));
    }

    /**
     * Counts seenNow calls across all the tests of the class and is never reset.
     */
    private static int seen;

    /** A seeded user signed in (so the push reaches them) and seen last, so the server's match picks them first. */
    private static State.Account seenNow(State state, String phone) {
        // Looked up by phone among the seeded accounts.
        State.Account account = state.byPhone.get(phone);
        // A new session, so that pushes reach this account.
        state.newSession(account);
        // Seconds since the epoch plus 1000 plus a growing count: each call gives a later time
        // than every earlier call, even within the same second, and one ahead of accounts logging
        // in now.
        account.user.addProperty("last_login_time", System.currentTimeMillis() / 1000 + 1000 + ++seen);
        return account;
    }

    /**
     * From the Me tab to his own profile: with nobody paying him the angel row offers to hide it; 编辑资料 edits
     * the nickname and the interests by their rows, and 保存 saves them on the server; the wealth level row opens
     * the level page with the level worked out from his wealth.
     */
    @Test
    public void editProfileAndLevels() throws Exception {
        State state = ApiServer.current().state;
        ContainerActivity main = startAsMan("13600000004", 0);
        State.Account me = state.accounts.get(UserSession.INSTANCE.getUserId());
        // The 2500 wealth is set before the profile opens, so its level row reads Lv4.
        me.resources.addProperty("wealth", 2500f);
        closeSayHi(main);
        tap(main.getWindow().getDecorView(), "我的");
        MineFragment mine = waitForFragment(main, MineFragment.class);
        AppTestSupport.tap(((SwipeRefreshBinding) fragmentBinding(mine)).coverImage); // his own profile's entry is his picture only
        UserActivity profile = next(UserActivity.class);
        View profileScreen = profile.getWindow().getDecorView();
        ScrollingContentBinding page = binding(profile);
        // Waits until both the level and the angel button are showing.
        waitFor(() -> find(profileScreen, "财富等级 Lv4") != null && page.angelHideButton.isShown());
        AppTestSupport.tap(page.angelHideButton); // the angel row's picture (it has no word)
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), UserAngelHideDialog.class));
        // Dismissed by hand, since only its presence is checked.
        ShadowDialog.getLatestDialog().dismiss();

        tap(profileScreen, "编辑资料");
        ProfileActivity edit = next(ProfileActivity.class);
        View editScreen = edit.getWindow().getDecorView();
        waitFor(() -> find(editScreen, "阿明") != null);
        screenshot(edit, ProfileActivity.class, "edit-profile");
        tap(editScreen, "昵称");
        // The editor is started from the recorded intent and its result handed back by hand,
        // because Robolectric doesn't pass results between activities built separately.
        Intent editorIntent = nextIntent(TextEditorActivity.class);
        TextEditorActivity editor = (TextEditorActivity) start(editorIntent);
        find(editor.getWindow().getDecorView(), EditText.class).setText("阿明明");
        tap(editor.getWindow().getDecorView(), "保存");
        shadowOf(edit).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> find(editScreen, "阿明明") != null);

        tap(editScreen, "运动");
        Intent interestIntent = nextIntent(InterestSelectActivity.class);
        InterestSelectActivity interests = (InterestSelectActivity) start(interestIntent);
        View interestScreen = interests.getWindow().getDecorView();
        waitFor(() -> find(interestScreen, "游泳") != null);
        tap(interestScreen, "游泳");
        // Back press ends the selector, and its result is then handed to the edit screen.
        interests.onBackPressed();
        shadowOf(edit).receiveResult(interestIntent, shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());
        waitFor(() -> find(editScreen, "游泳") != null);
        tap(editScreen, "保存");
        // The save is complete once both the nickname and the tags on the server's record carry
        // the new values.
        waitFor(() -> "阿明明".equals(me.user.get("nick_name").getAsString()) && me.user.has("tags") && me.user.get("tags").toString().contains("游泳"));
        // The edit screen is taken out of the map and destroyed here, so only the profile stays
        // open for the level row.
        CONTROLLERS.remove(edit).pause().stop().destroy();

        // The wealth level row: 2500 wealth is level 4 (from 2000), 2500 short of level 5 (from 5000).
        tap(profileScreen, "财富等级 Lv4");
        GradeContainerActivity grade = next(GradeContainerActivity.class);
        View gradeScreen = grade.getWindow().getDecorView();
        // LV4 shows once the level page has loaded; the gap to level 5 is checked after it.
        waitFor(() -> find(gradeScreen, "LV4") != null);
        assertNotNull(find(gradeScreen, "升级还需2500财富值"));
        screenshot(grade, GradeContainerActivity.class, "levels");
    }

    /** The intro editor refuses a text without a recording: 提交 shows the tip and nothing is saved. */
    @Test
    public void introNeedsRecording() throws Exception {
        ContainerActivity main = startAsMan("13600000005", 0);
        State.Account me = ApiServer.current().state.accounts.get(UserSession.INSTANCE.getUserId());
        closeSayHi(main);
        tap(main.getWindow().getDecorView(), "我的");
        waitForFragment(main, MineFragment.class);
        tap(main.getWindow().getDecorView(), "我的交友宣言");
        EditIntroActivity intro = next(EditIntroActivity.class);
        View screen = intro.getWindow().getDecorView();
        // The record button has to be laid out with a size, not merely present.
        assertNotNull(shownWithSize(screen, "录制语音"));
        find(screen, EditText.class).setText("周末一起去看海");
        tap(screen, "提交");
        assertEquals("你还没有录制语音呢", ShadowToast.getTextOfLatestToast());
        // The server's record has no introduction field, so nothing was sent.
        assertFalse(me.user.has("introduction"));
    }

    /** The say-hi dialog's close picture (it has no word). */
    private static void closeSayHi(Activity main) throws Exception {
        // The dialog's private binding field is read by reflection to reach its close picture.
        AppTestSupport.tap(((ButtonListBinding2) field(waitForView(main, SayHiDialog.class), "binding")).image);
    }

    /** The shown view with the word, laid out with a size a finger can hit. */
    private static View shownWithSize(View root, String word) {
        View view = find(root, word);
        // Null also for a view that has no size yet, so callers can tell a shown view from one
        // that is merely present.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        return view;
    }

    /** Taps the word on screen: the view showing it, or the nearest clickable view holding it. */
    private static void tap(View root, String word) throws Exception {
        // Finds the shown view, then climbs to the nearest clickable parent; the climb stops at
        // the root, where the parent is no longer a View, and taps whatever it reached.
        View view = shownWithSize(root, word);
        assertNotNull("nothing on screen shows " + word, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        AppTestSupport.tap(view);
    }

    private static boolean allAged(RecyclerView users, int min, int max) {
        for (User user : shown(users)) {
            // The bounds are inclusive, and an empty list passes.
            if (user.getAge() < min || user.getAge() > max) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static List<User> shown(RecyclerView users) {
        // The adapter's data is the users shown, in list order.
        return ((RecommendAdapter) users.getAdapter()).getData();
    }

    private static Set<Integer> blacklist(ApiService api, int self) {
        Set<Integer> ids = new HashSet<>();
        // Only the first page of the blacklist is read.
        for (User user : api.getBlackList(0, self).blockingFirst().requireData()) ids.add(user.getId());
        return ids;
    }

    /**
     * Keyed by activity, so a test can take one controller out and end that screen early.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.HashMap<>();

    private static Activity start(Intent intent) throws Exception {
        // The intent must name its component class; the class is loaded by that name and has to be
        // an Activity, otherwise this throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Waits for the app to start an activity of the given type (skipping others) and starts it. */
    private static <A extends Activity> A next(Class<A> type) throws Exception {
        return type.cast(start(nextIntent(type)));
    }

    private static <V> V waitForView(Activity activity, Class<V> type) throws Exception {
        // Holds what the latest lookup found, since the lambda can't assign a local; the lookup
        // runs again on every poll.
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), type)) != null);
        return type.cast(found[0]);
    }
}
