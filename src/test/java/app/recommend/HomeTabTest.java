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
import static com.renvelix.tm.AppTestSupport.waitFor;
import static com.renvelix.tm.AppTestSupport.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.floatview.FloatViewTracker;
import app.json.ApiClient;
import app.json.ApiResponse;
import app.json.ApiService;
import app.ui.binding.ButtonListBinding2;
import app.ui.binding.CollapsingProfileBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.ScrollingContentBinding;
import app.ui.binding.SwipeListBinding2;

import com.renvelix.tm.R;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.home.user.UserActivity;
import com.renvelix.tm.view.dialog.UserFilterSheetDialog;
import com.renvelix.tm.view.dialog.customdialog.CommonTipDialog;
import com.renvelix.tm.view.dialog.customdialog.SayHiDialog;

import feed.ui.UserFeedFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

import server.ApiServer;
import server.Home;
import server.State;

/**
 * The Home tab after login, from the start: it lists the server's users; a filter narrows the list; the say-hi
 * dialog greets the users it offers and the server records the greetings; tapping a user opens their profile with
 * their photos and posts; blocking them puts them on the blacklist; a match with too few coins is stopped by the
 * coin gate (and the server refuses it too).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HomeTabTest {
    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    @Test
    public void home() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        State state = ApiServer.current().state;
        int self = register(api, "13600000001", "阿明", "1998-05-01", "男").getUserId();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // From the start to the Home tab, which lists the women the server has (the user is a man).
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ContainerActivity main = next(ContainerActivity.class);
        UserListContainerFragment home = waitForFragment(main, UserListContainerFragment.class);
        RecommendFragment list = waitForFragment(main, RecommendFragment.class);
        RecyclerView users = ((SwipeListBinding2) fragmentBinding(list)).list;
        Set<Integer> women = new HashSet<>();
        for (State.Account account : state.accounts.values()) {
            if (account.registered() && "女".equals(account.user.get("sexual").getAsString())) women.add(account.id);
        }
        waitFor(() -> users.getAdapter() != null && shown(users).size() == women.size());
        for (User user : shown(users)) assertTrue(women.contains(user.getId()));
        AppTestSupport.screenshot(main, ContainerActivity.class, "home-sayhi");

        // The say-hi dialog offers users not greeted yet; confirming greets them all and the server records it.
        SayHiDialog sayHi = waitForView(main, SayHiDialog.class);
        Set<Integer> offered = new HashSet<>();
        for (SayHiDialog.SelectableUser user : sayHi.getAdapter().getData()) offered.add(user.getUser().getId());
        assertFalse(offered.isEmpty());
        ((ButtonListBinding2) field(sayHi, "binding")).button.performClick();
        waitFor(() -> Home.store(state).greetings.getOrDefault(self, Map.of()).keySet().containsAll(offered));

        // The filter: 18 to 25 years old leaves only those users.
        ((CollapsingProfileBinding) fragmentBinding(home)).contentFrame.performClick();
        UserFilterSheetDialog filter = waitForView(main, UserFilterSheetDialog.class);
        ((RadioButton) filter.findViewById(R.id.filter_age_18_25)).setChecked(true);
        filter.findViewById(R.id.filter_confirm).performClick();
        waitFor(() -> !shown(users).isEmpty() && shown(users).size() < women.size() && allAged(users, 18, 25));
        AppTestSupport.screenshot(main, ContainerActivity.class, "home");

        // Tapping a user opens their profile: the photos (and a video) of their gallery, and their posts.
        User picked = shown(users).get(0);
        layout(users);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserActivity profile = next(UserActivity.class);
        ScrollingContentBinding page = binding(profile);
        int gallery = state.accounts.get(picked.getId()).user.getAsJsonArray("gallery").size();
        waitFor(() -> page.galleryPager.getAdapter() != null && page.galleryPager.getAdapter().getCount() >= gallery);
        assertEquals(page.galleryPager.getAdapter().getCount(), page.thumbnailList.getAdapter().getItemCount());
        page.contentPager.setCurrentItem(1);
        UserFeedFragment posts = waitForFragment(profile, UserFeedFragment.class);
        RecyclerView feed = ((RecyclerBinding) fragmentBinding(posts)).recyclerView;
        waitFor(() -> feed.getAdapter() != null && ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData().size() == 2);
        AppTestSupport.screenshot(profile, UserActivity.class, "profile");

        // Blocking them from the menu puts them on the blacklist.
        page.moreButton.performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.blacklist_and_report_title));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof AlertDialog);
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> blacklist(api, self).contains(picked.getId()));

        // Back on the Home tab.
        waitFor(profile::isFinishing);
        CONTROLLERS.remove(profile).pause().stop().destroy();
        CONTROLLERS.get(main).pause().resume();

        // Matching with no coins: the coin gate shows the recharge tip and no match request is made; the server
        // refuses one as well.
        ((CollapsingProfileBinding) fragmentBinding(home)).leftLayout.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CommonTipDialog.class) != null);
        assertFalse(FloatViewTracker.INSTANCE.isAttached());
        ApiResponse<Object> match = api.getVoiceMatchStatus("room-" + self).blockingFirst();
        assertEquals(400, match.getCode());
        assertEquals("金币不足，请先充值", match.getMsg());
    }

    private static boolean allAged(RecyclerView users, int min, int max) {
        for (User user : shown(users)) {
            if (user.getAge() < min || user.getAge() > max) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static List<User> shown(RecyclerView users) {
        return ((RecommendAdapter) users.getAdapter()).getData();
    }

    private static Set<Integer> blacklist(ApiService api, int self) {
        Set<Integer> ids = new HashSet<>();
        for (User user : api.getBlackList(0, self).blockingFirst().requireData()) ids.add(user.getId());
        return ids;
    }

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.HashMap<>();

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Waits for the app to start an activity of the given type (skipping others) and starts it. */
    private static <A extends Activity> A next(Class<A> type) throws Exception {
        return type.cast(start(nextIntent(type)));
    }

    private static <V> V waitForView(Activity activity, Class<V> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), type)) != null);
        return type.cast(found[0]);
    }
}
