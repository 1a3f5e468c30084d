package com.renvelix.tm.ui.feed;

import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.field;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.fragmentBinding;
import static com.renvelix.tm.AppTestSupport.layout;
import static com.renvelix.tm.AppTestSupport.next;
import static com.renvelix.tm.AppTestSupport.register;
import static com.renvelix.tm.AppTestSupport.start;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.feedlist.ThumbListAdapter;
import app.json.ApiClient;
import app.json.ApiService;
import app.search.TopicSearchAdapter;
import app.ui.binding.FeedItemBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.RefreshableListScreenBinding;
import app.ui.binding.SearchListBinding;
import app.ui.binding.TopicFeedBinding;
import app.ui.binding.TopicSearchBinding;
import app.ui.binding.ViewPagerScreenBinding;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.Feed;
import com.renvelix.tm.entity.Thumb;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.feed.detail.FeedDetailActivity;
import com.renvelix.tm.ui.feed.publish.FeedPublishActivity;
import com.renvelix.tm.ui.feed.remind.RemindActivity;
import com.renvelix.tm.ui.feed.search.TopicSearchActivity;
import com.renvelix.tm.ui.mine.dynamic.DynamicActivity;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.renvelix.tm.AppTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The feed tab after login: publishing with no text and no media is refused; a post with text, a
 * picture and a topic shows in the feed and in the user's own posts; another account's like shows
 * in the post's detail (with its comment counted) and in the likes-received reminders; the user
 * deletes the post and reports the other account's; a topic search finds a topic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    @Test
    public void feed() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        // Another account, which posts first; then the user, whose login stays stored.
        String other = register(api, "13600000001", "小红", null, "女").getToken();
        int otherPost = Integer.parseInt(call(other, "POST", "api/Dynamic", "feed_type", "3", "content", "小红的动态")
                .replaceAll(".*\"dynamic_id\":(\\d+).*", "$1"));
        int me = register(api, "13600000002", "小明", null, "男").getUserId();

        // From the start to the feed tab: its first page leads with the other account's post.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        ContainerActivity main = next(ContainerActivity.class);
        GalleryBinding tabs = binding(main);
        tabs.frameOne.performClick();
        waitFor(() -> !feeds(main).getData().isEmpty() && feeds(main).getData().get(0).getId() == otherPost);

        // Publishing with no text and no picture is refused as the screen says.
        ((ViewPagerScreenBinding) fragmentBinding(waitForFragment(main, FeedFragment.class))).frame.performClick();
        FeedPublishActivity publish = next(FeedPublishActivity.class);
        TopicSearchBinding form = binding(publish);
        form.addButton.performClick();
        waitFor(() -> "请输入想说的话".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.getDynamicFeedBySearcher(0, me, 10).blockingFirst().requireData().isEmpty());

        // Text, a topic picked in the topic dialog and a picture from the album.
        form.searchInput.setText("今天天气真好");
        form.topicContainer.performClick();
        View topics = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(topics, "旅行日记") != null);
        click(topics, "旅行日记");
        assertTrue(find(topics, "# 旅行日记") != null);
        click(topics, "完成");
        assertEquals("旅行日记", form.topicGroup.getTopicList().get(0).getName());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        layout(publish.getWindow().getDecorView());
        form.recyclerView.getChildAt(0).findViewById(R.id.coverImage).performClick();
        ShadowActivity.IntentForResult album = waitForResultRequest(publish, Intent.ACTION_GET_CONTENT);
        shadowOf(publish).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> form.recyclerView.getAdapter().getItemCount() == 2);
        form.addButton.performClick();
        waitFor(publish::isFinishing);

        // Tapping the feed tab again reloads it: the post leads, with its picture and topic.
        tabs.frameOne.performClick();
        waitFor(() -> feeds(main).getData().get(0).getId() != otherPost);
        Feed mine = feeds(main).getData().get(0);
        assertEquals("今天天气真好", mine.getContent());
        assertEquals(me, mine.getUserId());
        assertTrue(mine.getImages().startsWith("feed/image/"));
        assertEquals("旅行日记", mine.getTopics().get(0).getName());

        // Among the user's own posts, as the Mine tab opens them.
        tabs.frameTwo.performClick();
        View myPosts = (View) field(fragmentBinding(waitForFragment(main, app.mine.MineFragment.class)), "bottomBar");
        myPosts.performClick();
        DynamicActivity own = next(DynamicActivity.class);
        RecyclerView ownList = (RecyclerView) field(binding(own), "list");
        waitFor(() -> ownList.getAdapter() != null && ((FeedAdapter) ownList.getAdapter()).getData().size() == 1);
        assertEquals(mine.getId(), ((FeedAdapter) ownList.getAdapter()).getData().get(0).getId());
        tabs.frameOne.performClick();
        waitFor(() -> feeds(main).getData().get(0).getId() == mine.getId());

        // The other account likes and comments: the detail shows the like and counts the comment.
        call(other, "POST", "api/Like", "dynamic_id", String.valueOf(mine.getId()), "type", "0");
        call(other, "POST", "api/Comment", "dynamic_id", String.valueOf(mine.getId()), "content", "真好看");
        row(main, 0).findViewById(R.id.reply).performClick();
        FeedDetailActivity detail = next(FeedDetailActivity.class);
        FeedItemBinding post = binding(detail);
        waitFor(() -> "1".equals(post.headerPart.subtitleText.getText().toString()));
        assertEquals("今天天气真好", post.titleText.getText().toString());
        assertEquals(1, ((Feed) field(detail, "feed")).getCommentCount());

        // The reminders list the like.
        ((ViewPagerScreenBinding) fragmentBinding(waitForFragment(main, FeedFragment.class))).imageRight.performClick();
        RemindActivity remind = next(RemindActivity.class);
        RecyclerView likes = ((SearchListBinding) fragmentBinding(waitForFragment(remind, app.feedlist.FeedListFragment.class))).recyclerView;
        ThumbListAdapter thumbs = (ThumbListAdapter) likes.getAdapter();
        waitFor(() -> thumbs.getData().size() == 1);
        Thumb thumb = thumbs.getData().get(0);
        assertEquals("小红", thumb.getUserNick());
        assertEquals(mine.getId(), thumb.getFeedId());
        layout(likes.getRootView());
        assertEquals("小红 赞了你", ((TextView) likes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nick)).getText().toString());

        // The user deletes the post from its detail: the screen closes and the post is gone.
        post.footerPart.thumbnail.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        waitFor(() -> feeds(main).getData().get(0).getId() == otherPost);
        assertTrue(api.getDynamicFeedBySearcher(0, me, 10).blockingFirst().requireData().isEmpty());

        // The other account's post is reported from its detail with a reason.
        row(main, 0).findViewById(R.id.reply).performClick();
        FeedDetailActivity otherDetail = next(FeedDetailActivity.class);
        FeedItemBinding otherScreen = binding(otherDetail);
        waitFor(() -> "小红的动态".equals(otherScreen.titleText.getText().toString()));
        assertEquals(otherPost, ((Feed) field(otherDetail, "feed")).getId());
        otherScreen.footerPart.thumbnail.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        String reason = app.getResources().getStringArray(R.array.feed_report_reasons)[0];
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reason);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        // A topic search from the feed finds the topic (its count of posts back to 0 since the delete).
        ((RefreshableListScreenBinding) fragmentBinding(feedList(main))).footer.performClick();
        TopicSearchActivity search = next(TopicSearchActivity.class);
        TopicFeedBinding searchScreen = binding(search);
        searchScreen.searchInput.setText("旅行");
        TopicSearchAdapter found = (TopicSearchAdapter) searchScreen.listView.getAdapter();
        waitFor(() -> found.getData().size() == 1);
        assertEquals("旅行日记", found.getData().get(0).getName());
        assertEquals(Integer.valueOf(0), found.getData().get(0).getNum());
    }

    /** The feed tab's first page (mode 0) as it stands now. */
    private static FeedFragment2 feedList(ContainerActivity main) throws Exception {
        FeedFragment tab = waitForFragment(main, FeedFragment.class);
        FeedFragment2[] page = new FeedFragment2[1];
        waitFor(() -> (page[0] = (FeedFragment2) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment2 && f.getArguments().getInt("mode") == 0 && f.getView() != null)
                .findFirst().orElse(null)) != null);
        return page[0];
    }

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
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A request of another account (its own session), as its app would send it; answers the body. */
    private static String call(String token, String method, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request request = new Request.Builder().url(ApiServer.current().baseUrl() + path)
                .header("Authorization", "Bearer " + token).method(method, body.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body().string();
            assertTrue(text, text.contains("\"code\":200"));
            return text;
        }
    }

    /** Waits for the activity to ask for a result with an intent of the action (earlier starts are passed over). */
    private static ShadowActivity.IntentForResult waitForResultRequest(Activity activity, String action) throws Exception {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && (action.equals(request[0].intent.getAction()) || (request[0] = null) != null));
        return request[0];
    }

    private static <F extends Fragment> F waitForFragment(androidx.fragment.app.FragmentActivity host, Class<F> type) throws Exception {
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = find(host.getSupportFragmentManager().getFragments(), type)) != null && found[0].getView() != null);
        return type.cast(found[0]);
    }
}
