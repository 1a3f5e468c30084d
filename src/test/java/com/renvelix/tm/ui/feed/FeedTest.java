/*
 * Exercises the feed tab against the ApiServer class rule: publishing, likes, comments, reminders,
 * deleting, reporting, topics, video trimming, the nearby page's location prompt, paging and
 * blocking. A second account acts through call, which sends form requests over OkHttp with its own
 * bearer token, while the logged-in account drives the screens. openFeedTab takes each test from
 * the launcher to the feed tab and closes the say-hi dialog on the way. The lookups feedList,
 * feeds, page and row reach FeedFragment's child FeedFragment2 pages through their mode argument,
 * and scrolledTo and onScreen bring a post into view, as a user would, before it is checked or
 * tapped.
 */
package com.renvelix.tm.ui.feed;

import static com.renvelix.tm.AppTestSupport.assertTitleBar;
import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.tap;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.field;
import static com.renvelix.tm.AppTestSupport.idle;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.fragmentBinding;
import static com.renvelix.tm.AppTestSupport.layout;
import static com.renvelix.tm.AppTestSupport.next;
import static com.renvelix.tm.AppTestSupport.register;
import static com.renvelix.tm.AppTestSupport.screenshot;
import static com.renvelix.tm.AppTestSupport.start;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static com.renvelix.tm.AppTestSupport.y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.content.ClipData;
import android.graphics.Rect;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.feedlist.ThumbListAdapter;
import app.json.ApiClient;
import app.json.ApiService;
import app.search.TopicSearchAdapter;
import app.ui.binding.FeedItemBinding;
import app.ui.binding.RefreshableListScreenBinding;
import app.ui.binding.ScrollingContentBinding;
import app.ui.binding.SearchListBinding;
import app.ui.binding.TopicFeedBinding;
import app.ui.binding.TopicSearchBinding;
import app.ui.binding.ViewPagerScreenBinding;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.Feed;
import com.renvelix.tm.entity.Thumb;
import com.renvelix.tm.entity.Topic;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.feed.detail.FeedDetailActivity;
import com.renvelix.tm.ui.feed.photo.TrimVideoActivity;
import com.renvelix.tm.ui.feed.publish.FeedPublishActivity;
import com.renvelix.tm.ui.feed.remind.RemindActivity;
import com.renvelix.tm.ui.feed.search.TopicSearchActivity;
import com.renvelix.tm.ui.feed.topic.TopicActivity;
import com.renvelix.tm.ui.home.user.UserActivity;
import com.renvelix.tm.ui.mine.dynamic.DynamicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.renvelix.tm.AppTestSupport;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The feed tab after login: publishing with no text and no media is refused; a post with a topic
 * shows in the feed and in the user's own posts; another account's like shows
 * in the post's detail (with its comment counted) and in the likes-received reminders; the user
 * deletes the post and reports the other account's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedTest {
    /**
     * A single client serves every call. It holds no login of its own, so each request carries its
     * account's token in the Authorization header.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    /** Closes the screens the test started: the main screens stay registered for the app's events otherwise, and a like posted in a later test is sent once by each. */
    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
    }

    @Test
    public void feed() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The storage and media permissions are granted up front. The jpg mapping lets MimeTypeMap
        // give the photo files their type, since Robolectric's map starts without it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        // Another account, which posts first; then the user, whose login stays stored.
        String other = register(api, "13600000001", "小红", null, "女").getToken();
        int otherPost = post(other, "小红的动态");
        com.renvelix.tm.entity.UserSession session = register(api, "13600000002", "小明", null, "男");
        int me = session.getUserId();
        String token = session.getToken();

        // From the start to the feed tab: its first page leads with the other account's post.
        ContainerActivity main = openFeedTab(app);
        View screen = main.getWindow().getDecorView();
        // The first page must be loaded and lead with the other account's post id before the test
        // goes on.
        waitFor(() -> !feeds(main).getData().isEmpty() && feeds(main).getData().get(0).getId() == otherPost);

        // Publishing with no text and no picture is refused as the screen says.
        AppTestSupport.clickOnScreen(screen, "发布");
        FeedPublishActivity publish = next(FeedPublishActivity.class);
        click(publish.getWindow().getDecorView(), "发布");
        waitFor(() -> "请输入想说的话".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal is also checked on the server: 小明's post list is still empty.
        assertTrue(api.getDynamicFeedBySearcher(0, me, 10).blockingFirst().requireData().isEmpty());

        // The user leaves the screen and posts with a topic the way the app's publish does (FeedTest#feedByWords walks it).
        publish.finish();
        // The post is sent with the topic id 2, whose name the assertion below reads as 旅行日记.
        call(token, "POST", "api/Dynamic", "feed_type", "3", "content", "今天天气真好", "topics", "2");

        // Tapping the feed tab again reloads it: the post leads, with its topic.
        AppTestSupport.clickOnScreen(screen, "动态");
        // The new post has taken first place once the top id differs from otherPost.
        waitFor(() -> feeds(main).getData().get(0).getId() != otherPost);
        Feed mine = feeds(main).getData().get(0);
        assertEquals("今天天气真好", mine.getContent());
        assertEquals(me, mine.getUserId());
        assertEquals("旅行日记", mine.getTopics().get(0).getName());

        // Among the user's own posts, as the Mine tab opens them.
        AppTestSupport.clickOnScreen(screen, "我的");
        waitForFragment(main, app.mine.MineFragment.class);
        AppTestSupport.clickOnScreen(screen, "我的动态");
        DynamicActivity own = next(DynamicActivity.class);
        // The own-posts list is reached through the binding's field named list.
        RecyclerView ownList = (RecyclerView) field(binding(own), "list");
        // The list must hold exactly one post, the one just published.
        waitFor(() -> ownList.getAdapter() != null && ((FeedAdapter) ownList.getAdapter()).getData().size() == 1);
        assertEquals(mine.getId(), ((FeedAdapter) ownList.getAdapter()).getData().get(0).getId());
        // The title bar shows the user's nickname.
        assertTitleBar(own.getWindow().getDecorView(), "小明", null);
        screenshot(own, DynamicActivity.class, "feed_my_posts");
        AppTestSupport.clickOnScreen(screen, "动态");
        waitFor(() -> feeds(main).getData().get(0).getId() == mine.getId());

        // The other account likes and comments: the detail shows the like and counts the comment.
        call(other, "POST", "api/Like", "dynamic_id", String.valueOf(mine.getId()), "type", "0");
        // Both calls are sent as the other account: one like of type 0 and one comment on the
        // user's post.
        call(other, "POST", "api/Comment", "dynamic_id", String.valueOf(mine.getId()), "content", "真好看");
        // The row's comment icon (an icon only, tapped where the row shows it) opens the detail.
        tap(row(main, 0).findViewById(R.id.reply));
        FeedDetailActivity detail = next(FeedDetailActivity.class);
        FeedItemBinding post = binding(detail);
        // The header's subtitleText is the like count, which is 1 for the other account's like.
        waitFor(() -> "1".equals(post.headerPart.subtitleText.getText().toString()));
        assertEquals("今天天气真好", post.titleText.getText().toString());
        // The comment count is read from the detail's feed field.
        assertEquals(1, ((Feed) field(detail, "feed")).getCommentCount());

        // The reminders list the like; the feed tab's bell is an icon only.
        tap(((ViewPagerScreenBinding) fragmentBinding(waitForFragment(main, FeedFragment.class))).imageRight);
        RemindActivity remind = next(RemindActivity.class);
        // The reminders list lives in a FeedListFragment, and its ThumbListAdapter holds one entry
        // per like received.
        RecyclerView likes = ((SearchListBinding) fragmentBinding(waitForFragment(remind, app.feedlist.FeedListFragment.class))).recyclerView;
        ThumbListAdapter thumbs = (ThumbListAdapter) likes.getAdapter();
        waitFor(() -> thumbs.getData().size() == 1);
        Thumb thumb = thumbs.getData().get(0);
        assertEquals("小红", thumb.getUserNick());
        assertEquals(mine.getId(), thumb.getFeedId());
        // Laying out the root creates the view holder that findViewHolderForAdapterPosition
        // returns.
        layout(likes.getRootView());
        // The row's nick shows the liker's name followed by 赞了你.
        assertEquals("小红 赞了你", ((TextView) likes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nick)).getText().toString());
        assertTitleBar(remind.getWindow().getDecorView(), "点赞", null);
        screenshot(remind, RemindActivity.class, "feed_reminders");

        // The user deletes the post from its detail's more icon (an icon only): the screen closes and the post is gone.
        tap(post.footerPart.thumbnail);
        // 删除 in the more sheet opens a second dialog, and 确定 there confirms the deletion.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        // After the deletion, the feed leads with the other account's post again and the server
        // lists no posts of the user.
        waitFor(() -> feeds(main).getData().get(0).getId() == otherPost);
        assertTrue(api.getDynamicFeedBySearcher(0, me, 10).blockingFirst().requireData().isEmpty());

        // The other account's post is reported from its detail with a reason.
        tap(row(main, 0).findViewById(R.id.reply));
        FeedDetailActivity otherDetail = next(FeedDetailActivity.class);
        FeedItemBinding otherScreen = binding(otherDetail);
        waitFor(() -> "小红的动态".equals(otherScreen.titleText.getText().toString()));
        assertEquals(otherPost, ((Feed) field(otherDetail, "feed")).getId());
        tap(otherScreen.footerPart.thumbnail);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        // The first entry of feed_report_reasons is clicked by its own text, so the test follows
        // the resource array rather than a fixed word.
        String reason = app.getResources().getStringArray(R.array.feed_report_reasons)[0];
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reason);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * As a user taps by the words on screen, with two accounts posting: each sub-tab picked by its word shows both
     * posts; a like in the detail raises the count and a second tap takes it back; the feed tab's publish entry
     * stores text, two pictures and two topics; the topic search opens from the feed list and finds a topic.
     */
    @Test
    public void feedByWords() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        String other = register(api, "13600000011", "小红", null, "女").getToken();
        int otherPost = post(other, "小红的动态");
        com.renvelix.tm.entity.UserSession session = register(api, "13600000012", "小明", null, "男");
        int minePost = post(session.getToken(), "小明的动态");

        ContainerActivity main = openFeedTab(app);
        View root = main.getWindow().getDecorView();
        FeedFragment tab = waitForFragment(main, FeedFragment.class);
        // The sub-tab words select pager positions 0, 1 and 2, which page() turns into the modes
        // 0, 5 and 1.
        String[] words = {"推荐", "附近", "最新"};
        for (int page = 0; page < words.length; page++) {
            AppTestSupport.clickOnScreen(root, words[page]);
            assertEquals(page, ((ViewPagerScreenBinding) fragmentBinding(tab)).pager.getCurrentItem());
            RecyclerView rows = ((RefreshableListScreenBinding) fragmentBinding(page(tab, page))).listView;
            // Each page must hold both posts, and once scrolled to each post its text must lie
            // within the window, so that a pager's other pages don't count.
            waitFor(() -> scrolledTo(rows, otherPost) && onScreen(root, "小红的动态") != null);
            waitFor(() -> scrolledTo(rows, minePost) && onScreen(root, "小明的动态") != null);
        }
        AppTestSupport.clickOnScreen(root, "推荐");
        screenshot(main, ContainerActivity.class, "feed_tab");

        // The like in the other account's post detail, and a second tap that takes it back.
        RecyclerView list = ((RefreshableListScreenBinding) fragmentBinding(page(tab, 0))).listView;
        assertTrue(scrolledTo(list, otherPost));
        // The comment icon and, in the detail, the like icon are icons only, tapped where the screen shows them.
        tap(rowOf(onScreen(root, "小红的动态")).findViewById(R.id.reply));
        FeedDetailActivity detail = next(FeedDetailActivity.class);
        FeedItemBinding post = binding(detail);
        // The detail opens with a like count of 0. A tap makes it 1 on screen and on the server,
        // and a second tap empties the subtitle and sets the server back to 0.
        waitFor(() -> "0".equals(post.headerPart.subtitleText.getText().toString()));
        tap(post.headerPart.icon);
        waitFor(() -> "1".equals(post.headerPart.subtitleText.getText().toString()));
        assertEquals(1, api.getDynamicDetail(otherPost).blockingFirst().requireData().getThumbCount());
        screenshot(detail, FeedDetailActivity.class, "feed_detail");
        tap(post.headerPart.icon);
        // With no likes the subtitle is empty rather than 0, even though it showed 0 when the
        // detail opened.
        waitFor(() -> "".equals(post.headerPart.subtitleText.getText().toString()));
        assertEquals(0, api.getDynamicDetail(otherPost).blockingFirst().requireData().getThumbCount());
        detail.finish();

        // Publishing from the feed tab's entry: text, two topics picked in the dialog, two pictures.
        AppTestSupport.clickOnScreen(root, "发布");
        FeedPublishActivity publish = next(FeedPublishActivity.class);
        View form = publish.getWindow().getDecorView();
        ((TopicSearchBinding) binding(publish)).searchInput.setText("周末去爬山");
        click(form, "# 添加话题");
        View topics = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(topics, "健身打卡") != null);
        click(topics, "美食探店");
        click(topics, "健身打卡");
        // Picked topics show in the dialog as # followed by the name, in the order they were
        // clicked.
        assertEquals(List.of("# 美食探店", "# 健身打卡"), texts(topics, "# "));
        click(topics, "完成");
        File[] photos = {new File(app.getCacheDir(), "a.jpg"), new File(app.getCacheDir(), "b.jpg")};
        ClipData picked = null;
        for (File photo : photos) {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            // The first file starts the ClipData with the image/jpeg type, and later files are
            // added to it, giving a single pick of several items.
            if (picked == null) picked = new ClipData("photos", new String[]{"image/jpeg"}, item);
            else picked.addItem(item);
        }
        RecyclerView media = ((TopicSearchBinding) binding(publish)).recyclerView;
        layout(form);
        // The add-picture tile is an icon only.
        tap(media.getChildAt(0).findViewById(R.id.coverImage));
        Intent album = new Intent();
        album.setClipData(picked);
        // The album's answer goes to the GET_CONTENT request, with both files in its ClipData.
        shadowOf(publish).receiveResult(waitForResultRequest(publish, Intent.ACTION_GET_CONTENT).intent, Activity.RESULT_OK, album);
        // The count of 3 is the two pictures together with the add tile.
        waitFor(() -> media.getAdapter().getItemCount() == 3);
        screenshot(publish, FeedPublishActivity.class, "feed_publish");
        click(form, "发布");
        waitFor(publish::isFinishing);
        List<Feed> mine = api.getDynamicFeedBySearcher(0, session.getUserId(), 10).blockingFirst().requireData();
        // The user now has two posts, the earlier 小明的动态 and this one; index 0 is the new post.
        assertEquals(2, mine.size());
        assertEquals("周末去爬山", mine.get(0).getContent());
        // The images come back as one comma-joined string, so two parts mean both uploads were
        // stored.
        assertEquals(2, mine.get(0).getImages().split(",").length);
        assertEquals(List.of("美食探店", "健身打卡"), mine.get(0).getTopics().stream().map(Topic::getName).collect(Collectors.toList()));

        // A topic of the post, tapped in the reloaded feed, opens its page, whose entry publishes into that topic.
        AppTestSupport.clickOnScreen(root, "动态");
        RecyclerView latest = ((RefreshableListScreenBinding) fragmentBinding(page(tab, 0))).listView;
        // The reloaded first page must hold the new post, with its topic # 健身打卡 inside the window.
        waitFor(() -> scrolledTo(latest, mine.get(0).getId()) && onScreen(root, "# 健身打卡") != null);
        AppTestSupport.clickOnScreen(root, "# 健身打卡");
        TopicActivity topicPage = next(TopicActivity.class);
        // The page reads from the top: its title bar with the topic's name, the count and description, the tabs, its posts.
        View topicScreen = topicPage.getWindow().getDecorView();
        waitFor(() -> find(topicScreen, "周末去爬山") != null);
        screenshot(topicPage, TopicActivity.class, "feed_topic");
        app.ui.binding.CollapsingHeaderBinding header = binding(topicPage);
        TextView hot = (TextView) find(topicScreen, "最热");
        // countText must end with 人参与, and the description must be shown with a width.
        assertTrue(header.countText.getText().toString().endsWith("人参与") && header.subtitleText.isShown() && header.subtitleText.getWidth() > 0);
        // From top to bottom the order must be: topic name, count, description, the 最热 tab, then
        // the post.
        assertTrue(y(find(topicScreen, "健身打卡")) < y(header.countText) && y(header.countText) < y(header.subtitleText)
                && y(header.subtitleText) < y(hot) && y(hot) < y(find(topicScreen, "周末去爬山")));
        // The 最新 tab must have width, and 最热's text colour must have a luminance below 0.7.
        assertTrue(find(topicScreen, "最新").getWidth() > 0 && android.graphics.Color.luminance(hot.getCurrentTextColor()) < 0.7f);
        click(topicPage.getWindow().getDecorView(), "参与话题");
        FeedPublishActivity intoTopic = next(FeedPublishActivity.class);
        // The publish screen opened from the topic page starts with # 健身打卡 as its only topic
        // beginning with # 健.
        assertEquals(List.of("# 健身打卡"), texts(intoTopic.getWindow().getDecorView(), "# 健"));
        intoTopic.finish();
        tap(header.container); // the title bar closes the page; its back mark is a picture only
        assertTrue(topicPage.isFinishing());

        // The topic search from the feed list finds the topic, now with the one post.
        AppTestSupport.clickOnScreen(root, "搜索话题");
        TopicSearchActivity search = next(TopicSearchActivity.class);
        TopicFeedBinding searchScreen = binding(search);
        searchScreen.searchInput.setText("健身");
        TopicSearchAdapter found = (TopicSearchAdapter) searchScreen.listView.getAdapter();
        waitFor(() -> found.getData().size() == 1);
        assertEquals("健身打卡", found.getData().get(0).getName());
        // getNum returns an Integer, and the one post gives it the value 1.
        assertEquals(Integer.valueOf(1), found.getData().get(0).getNum());
        waitFor(() -> find(search.getWindow().getDecorView(), "健身打卡") != null);
    }

    /**
     * Trimming as the picker opens it for a video over 60 s: a 90 s video plays, "完成" cuts the chosen first 60 s
     * with ffmpeg and hands the new file back; a source ffmpeg can't read leaves the screen open with no result.
     */
    @Test
    public void trimsVideo() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File video = new File(app.getCacheDir(), "long.mp4");
        // ffmpeg, which the machine must have on its path, makes a 90 s, 64×48 test-pattern video
        // at 5 frames per second with a keyframe every 5 frames, that is, once a second. Its
        // output is discarded, and only the exit code 0 is required.
        Process make = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=90:size=64x48:rate=5",
                "-c:v", "mpeg4", "-g", "5", video.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, make.waitFor());

        // paths names the source, and max 60 is the longest allowed length in seconds, which the
        // screen shows as 已选取 60s.
        Intent launch = new Intent(app, TrimVideoActivity.class).putExtra("paths", video.getPath()).putExtra("max", 60);
        TrimVideoActivity trim = Robolectric.buildActivity(TrimVideoActivity.class, launch).setup().get();
        View screen = trim.getWindow().getDecorView();
        prepare(find(screen, VideoView.class));
        waitFor(() -> find(screen, "已选取 60s") != null);
        screenshot(trim, TrimVideoActivity.class, "feed_trim");
        click(screen, "完成");
        assertTrue(trim.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(trim).getResultCode());
        File cut = new File(shadowOf(trim).getResultIntent().getStringExtra("paths"));
        // ffprobe prints only the container's duration in seconds.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", cut.getPath()).start();
        String seconds = new String(probe.getInputStream().readAllBytes()).trim();
        assertEquals(0, probe.waitFor());
        // The cut must last 60 s, within half a second.
        assertEquals(60.0, Double.parseDouble(seconds), 0.5);

        // Three bytes that ffmpeg can't read as a video.
        File broken = new File(app.getCacheDir(), "broken.mp4");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write(new byte[]{1, 2, 3});
        }
        TrimVideoActivity failed = Robolectric.buildActivity(TrimVideoActivity.class,
                new Intent(launch).putExtra("paths", broken.getPath())).setup().get();
        prepare(find(failed.getWindow().getDecorView(), VideoView.class));
        waitFor(() -> find(failed.getWindow().getDecorView(), "已选取 60s") != null);
        click(failed.getWindow().getDecorView(), "完成");
        // Clicking 完成 on the unreadable source leaves the screen open.
        assertTrue(!failed.isFinishing());
    }

    /** Without the location permission the nearby page asks for it; once granted, "开启定位" loads the nearby posts. */
    @Test
    public void nearbyAsksForLocation() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        String token = register(api, "13600000021", "小白", null, "女").getToken();
        int post = post(token, "附近的动态");

        ContainerActivity main = openFeedTab(app);
        View root = main.getWindow().getDecorView();
        FeedFragment tab = waitForFragment(main, FeedFragment.class);
        AppTestSupport.clickOnScreen(root, "附近");
        // Without the permission, the nearby page shows both 开启定位 and 未开启定位.
        waitFor(() -> onScreen(root, "开启定位") != null && onScreen(root, "未开启定位") != null);
        RefreshableListScreenBinding nearby = fragmentBinding(page(tab, 1));
        // The list stays GONE while the prompt is shown.
        assertEquals(View.GONE, nearby.listView.getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppTestSupport.clickOnScreen(root, "开启定位");
        waitFor(() -> scrolledTo(nearby.listView, post) && onScreen(root, "附近的动态") != null);
        // Once the nearby post is loaded and visible, contentLayout is GONE.
        assertEquals(View.GONE, nearby.contentLayout.getVisibility());
    }

    /** The device's player has opened the 90 s video: it reports its length and that it is prepared. */
    private static void prepare(VideoView player) throws Exception {
        // The VideoView is given its length of 90 000 ms, and its stored prepared listener is
        // called by hand with a new MediaPlayer. idle then lets the screen react before the test
        // looks for 已选取 60s.
        shadowOf(player).setDuration(90_000);
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        idle();
    }

    /** Closes the home tab's say-hi dialog, which shows over the main screen at the first start of the day, by its close icon (an icon only). */
    private static void closeSayHi(Activity main) throws Exception {
        // The one-element array lets the waitFor lambda hand the dialog view it found back out.
        View[] dialog = new View[1];
        waitFor(() -> (dialog[0] = find(main.getWindow().getDecorView(), com.renvelix.tm.view.dialog.customdialog.SayHiDialog.class)) != null);
        // The dialog is closed by its secondIcon, and the wait below holds until no SayHiDialog is
        // left in the window.
        tap(dialog[0].findViewById(R.id.secondIcon));
        waitFor(() -> find(main.getWindow().getDecorView(), com.renvelix.tm.view.dialog.customdialog.SayHiDialog.class) == null);
    }

    /** Whether the list holds the post; if so it is scrolled into view, as a user scrolls to it. */
    private static boolean scrolledTo(RecyclerView list, int feedId) {
        // The position is the post id's index in the adapter's data, or -1 when it is absent; for
        // example, ids [7, 5, 3] with 5 give 1.
        int position = ((FeedAdapter) list.getAdapter()).getData().stream().map(Feed::getId).collect(Collectors.toList()).indexOf(feedId);
        if (position < 0) return false;
        list.scrollToPosition(position);
        layout(list.getRootView());
        return true;
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The loop climbs the parents until the parent is the RecyclerView. A view outside any
        // list would climb past the root and fail on the cast.
        return view;
    }

    /** The feed tab's page at the pager position (0 recommended, 1 nearby, 2 latest). */
    private static FeedFragment2 page(FeedFragment tab, int position) {
        // The positions map to the mode arguments {0, 5, 1}: position 1 is mode 5 and position 2
        // is mode 1. get throws if no such child fragment is attached.
        return (FeedFragment2) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment2 && f.getArguments().getInt("mode") == new int[]{0, 5, 1}[position]).findFirst().get();
    }

    /** A view showing the text that lies inside the window's visible area (a pager's other pages are off it). */
    private static View onScreen(View root, String text) {
        layout(root);
        List<View> all = new ArrayList<>();
        collect(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), all);
        // getGlobalVisibleRect is false for views outside the window, so the first match that is
        // shown and inside the window is returned, or null if there is none.
        for (View view : all) if (view.isShown() && view.getGlobalVisibleRect(new Rect())) return view;
        return null;
    }

    /** The words of the shown texts under root that start with the prefix, in order. */
    private static List<String> texts(View root, String prefix) {
        layout(root);
        List<View> all = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(prefix), all);
        return all.stream().map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    /**
     * Walks depth first, testing a parent before its children, so the matches come out in
     * view-tree order.
     */
    private static void collect(View view, java.util.function.Predicate<View> match, List<View> into) {
        // A matching group is added and still searched, so nested matches are also collected.
        if (match.test(view)) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, into);
        }
    }

    /** The feed tab's first page (mode 0) as it stands now. */
    private static FeedFragment2 feedList(ContainerActivity main) throws Exception {
        FeedFragment tab = waitForFragment(main, FeedFragment.class);
        FeedFragment2[] page = new FeedFragment2[1];
        // The child has to be mode 0 and have a created view; it is polled because it may not
        // exist until the tab has set up its pager.
        waitFor(() -> (page[0] = (FeedFragment2) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment2 && f.getArguments().getInt("mode") == 0 && f.getView() != null)
                .findFirst().orElse(null)) != null);
        return page[0];
    }

    /**
     * The adapter of the first page's list. A failure is wrapped in AssertionError so that feeds
     * can be called inside the waitFor conditions without checked exceptions.
     */
    private static FeedAdapter feeds(ContainerActivity main) {
        try {
            return (FeedAdapter) ((RefreshableListScreenBinding) fragmentBinding(feedList(main))).listView.getAdapter();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The feed row at position, laid out as the screen shows it. */
    private static View row(ContainerActivity main, int position) throws Exception {
        RecyclerView rows = ((RefreshableListScreenBinding) fragmentBinding(feedList(main))).listView;
        layout(rows.getRootView());
        // The layout call creates the holder; a position that is not laid out would give null
        // here.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A request of another account (its own session), as its app would send it; answers the body. */
    /** Publishes a text post (feed_type 3) as the token's account; answers its dynamic_id. */
    private static int post(String token, String content) throws Exception {
        // The id is cut from the response text with a regex; for example, …"dynamic_id":42,… gives
        // 42. A body without that field is returned whole, and parseInt then fails.
        return Integer.parseInt(call(token, "POST", "api/Dynamic", "feed_type", "3", "content", content).replaceAll(".*\"dynamic_id\":(\\d+).*", "$1"));
    }

    /** From the launcher to the main screen's feed tab, the day's say-hi dialog closed. */
    private static ContainerActivity openFeedTab(Application app) throws Exception {
        // Starts at the launcher and waits for ContainerActivity, which needs the stored login
        // that the tests' last registration leaves behind.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ContainerActivity main = next(ContainerActivity.class);
        closeSayHi(main);
        AppTestSupport.clickOnScreen(main.getWindow().getDecorView(), "动态");
        return main;
    }

    /**
     * Sends one request as the token's account and returns the body text. form holds name and
     * value pairs in turn, so an odd count would index past its end.
     */
    private static String call(String token, String method, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // The pairs are added to the form body in order, for example feed_type=3 and then content.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(ApiServer.current().baseUrl() + path)
                .header("Authorization", "Bearer " + token).method(method, body.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body().string();
            // A body without "code":200 fails the test, with the body as the assertion's message.
            assertTrue(text, text.contains("\"code\":200"));
            return text;
        }
    }

    /** Waits for the activity to ask for a result with an intent of the action (earlier starts are passed over). */
    private static ShadowActivity.IntentForResult waitForResultRequest(Activity activity, String action) throws Exception {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // As in StartTest, a request that does not match the action is set back to null, so the
        // condition is false and the next request is polled.
        waitFor(() -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && (action.equals(request[0].intent.getAction()) || (request[0] = null) != null));
        return request[0];
    }

    /**
     * Polls the host's fragments until one of the type is present and has created its view.
     */
    private static <F extends Fragment> F waitForFragment(androidx.fragment.app.FragmentActivity host, Class<F> type) throws Exception {
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = find(host.getSupportFragmentManager().getFragments(), type)) != null && found[0].getView() != null);
        return type.cast(found[0]);
    }

    /** With more posts than a page holds, scrolling to the end of the feed tab shows the next page's posts. */
    @Test
    public void feedLoadsNextPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        String other = register(api, "13600000031", "小刚", null, "男").getToken();
        int oldest = post(other, "第1条动态");
        // Eleven posts come from the other account. The first page holds ten, so the oldest,
        // posted first, only arrives with the next page.
        for (int i = 2; i <= 11; i++) post(other, "第" + i + "条动态");
        register(api, "13600000032", "小丽", null, "女");

        ContainerActivity main = openFeedTab(app);
        waitFor(() -> feeds(main).getData().size() == 10);
        RecyclerView rows = ((RefreshableListScreenBinding) fragmentBinding(feedList(main))).listView;
        // The list is scrolled to its last row, the way a user reaches the end of the feed.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        layout(rows.getRootView());
        waitFor(() -> scrolledTo(rows, oldest) && onScreen(main.getWindow().getDecorView(), "第1条动态") != null);
    }

    /** Blocking a user from the profile that the avatar in the feed tab opens takes all of their posts off the feed. */
    @Test
    public void blockingTakesTheirPostsOffTheFeed() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        com.renvelix.tm.entity.UserSession her = register(api, "13600000041", "小芳", null, "女");
        post(her.getToken(), "小芳的第一条");
        post(her.getToken(), "小芳的第二条");
        register(api, "13600000042", "小军", null, "男");

        ContainerActivity main = openFeedTab(app);
        // The wait requires at least two posts with her id at index 1, so that her newest post, at
        // row 0, is the one whose avatar gets tapped.
        waitFor(() -> feeds(main).getData().size() >= 2 && feeds(main).getData().get(1).getUserId() == her.getUserId());
        tap(row(main, 0).findViewById(R.id.avatar)); // the avatar is a picture only
        UserActivity profile = next(UserActivity.class);
        waitFor(() -> find(profile.getWindow().getDecorView(), "小芳") != null);
        tap(((ScrollingContentBinding) binding(profile)).moreButton); // the more picture (it has no word)
        // The sheet's entry is clicked by the text of the string blacklist_and_report_title, and
        // 确定 in the next dialog confirms it.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.blacklist_and_report_title));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // None of her posts may remain in the first page's data.
        waitFor(() -> feeds(main).getData().stream().noneMatch(feed -> feed.getUserId() == her.getUserId()));
    }
}
