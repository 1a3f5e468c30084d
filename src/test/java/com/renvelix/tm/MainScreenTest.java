/*
 * Drives the logged-in main screen in Robolectric against the ApiServer that the class rule runs,
 * covering the Me tab and its settings pages, the IM unread badge, the update dialog and its
 * download, and the restart of an account the server has marked. Each test first puts its state on
 * the server or in AuthStore (a seeded login, a registered account, a newer version record) and
 * only then starts the launcher intent, because the screens read that state as they start. The
 * AppTestSupport helpers start activities, wait for the next intent the app sends, and click views
 * by the words they show. closeScreens closes every screen a test started, so that no screen stays
 * subscribed into the next test.
 */
package com.renvelix.tm;

import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.fragmentBinding;
import static com.renvelix.tm.AppTestSupport.next;
import static com.renvelix.tm.AppTestSupport.nextIntent;
import static com.renvelix.tm.AppTestSupport.register;
import static com.renvelix.tm.AppTestSupport.screenshot;
import static com.renvelix.tm.AppTestSupport.start;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.chat.AuthStore;
import app.json.ApiClient;
import app.json.ApiService;
import app.mine.MineFragment;
import app.ui.binding.GalleryBinding;
import app.ui.binding.SwipeRefreshBinding;

import com.google.gson.JsonObject;
import com.renvelix.tm.entity.UserSession;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.ui.WebBrowserActivity;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.entry.EntryActivity;
import com.renvelix.tm.ui.entry.flash.FlashActivity;
import com.renvelix.tm.ui.mine.setting.SettingsActivity;
import com.renvelix.tm.ui.mine.setting.about.AboutOursActivity;
import com.renvelix.tm.ui.mine.setting.privacy.PrivacyActivity;
import com.renvelix.tm.ui.mine.setting.privacyuser.UserPrivacyActivity;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.State;

/**
 * The main screen after login, from the launcher: the Me tab with the avatar from the server, its
 * settings entry, the settings pages (About's agreement rows each open their own page) and the
 * logout row; the unread badge on 消息; the update dialog for a newer version; a cancelled
 * account's restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    /**
     * As a ClassRule, the server's set-up and tear-down run once around all the tests of this
     * class rather than around each test, and each test here registers a phone number that no
     * other test in the class uses.
     */
    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    /**
     * Builds the intent of the manifest's launcher entry, so each test enters the app the way the
     * home screen would, through the first screen rather than a chosen activity.
     */
    private static Intent launcher() {
        Application app = ApplicationProvider.getApplicationContext();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Logs in as the first seeded user of the server stand-in (one with an avatar and photos). */
    private static State.Account loginSeeded(ApiService api) {
        // Takes whichever account the accounts map iterates first, and throws
        // NoSuchElementException if the server holds none; that account's id later decides the
        // avatar colour the test expects.
        State.Account account = ApiServer.current().state.accounts.values().iterator().next();
        // The code has to be requested before the login, because ApiServer.smsCode reads back the
        // code the server issued for that phone.
        api.sendSmsCode(account.phone, null, null, null).blockingFirst().requireData();
        // Clearing first drops any login an earlier test stored, so the auth saved next belongs to
        // this account alone.
        AuthStore.INSTANCE.clearAuth();
        AuthStore.INSTANCE.saveAuth(api.loginByPhone(account.phone, ApiServer.smsCode(account.phone), "", null, null, null).blockingFirst().requireData());
        return account;
    }

    /**
     * Logs in the seeded account, opens the Me tab, checks the avatar colour, walks the settings
     * pages and then logs out through the confirmation dialog.
     */
    @Test
    public void meTabSettingsAndLogout() throws Exception {
        State.Account account = loginSeeded(ApiClient.INSTANCE.getMessageApi());
        start(launcher());
        ContainerActivity main = next(ContainerActivity.class);
        GalleryBinding gallery = binding(main);
        click((View) gallery.frameTwo.getParent(), "我的");
        // Pager index 3 is the Me page. The word 我的 is looked up inside the tab bar, which is
        // frameTwo's parent, so a 我的 elsewhere on screen is not clicked.
        assertEquals(3, gallery.pagerOne.getCurrentItem());

        // The avatar comes from the server's media route: the seeded user's own solid colour.
        MineFragment mine = AppTestSupport.waitForFragment(main, MineFragment.class);
        SwipeRefreshBinding me = fragmentBinding(mine);
        // The hue is (id mod 12) twelfths of 360 degrees, at saturation 0.5 and value 0.9. For
        // example, id 5 gives a hue of 150 degrees and id 17 gives the same colour.
        int expected = Color.HSVToColor(new float[]{(account.id % 12) / 12f * 360, 0.5f, 0.9f});
        // waitFor keeps polling because the image can arrive after the page is shown, and
        // sameColour compares the expected colour with the colour read from coverImage.
        waitFor(() -> AppTestSupport.sameColour(expected, AppTestSupport.colourOf(me.coverImage)));
        screenshot(main, ContainerActivity.class, "main-mine");

        // 设置 is searched in the whole main window, so the test finds the Me page's row, which is
        // showing now that the pager stands at index 3.
        click(main.getWindow().getDecorView(), "设置");
        SettingsActivity settings = next(SettingsActivity.class);
        screenshot(settings, SettingsActivity.class, "settings");
        // Its pages open by their words: About, permissions, privacy.
        click(settings.getWindow().getDecorView(), "关于我们");
        AboutOursActivity about = next(AboutOursActivity.class);
        screenshot(about, AboutOursActivity.class, "settings-about");
        // Each agreement row opens its own page under its own title.
        click(about.getWindow().getDecorView(), "用户协议");
        // The web page is only checked as an intent and is never launched, so the second agreement
        // row is clicked on the same About window.
        Intent page = nextIntent(WebBrowserActivity.class);
        assertEquals("用户协议", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/user.html"));
        click(about.getWindow().getDecorView(), "隐私政策");
        page = nextIntent(WebBrowserActivity.class);
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/privacy.html"));
        // The settings window is still live behind About, so its other rows are clicked on it
        // directly, without going back.
        click(settings.getWindow().getDecorView(), "权限设置");
        screenshot(next(PrivacyActivity.class), PrivacyActivity.class, "settings-permissions");
        click(settings.getWindow().getDecorView(), "隐私设置");
        screenshot(next(UserPrivacyActivity.class), UserPrivacyActivity.class, "settings-privacy");

        // Before logout the IM login is the account id after the prefix PiDan_; for example, id 3
        // gives PiDan_3.
        assertEquals("PiDan_" + account.id, V2TIMManager.getInstance().getLoginUser());
        click(settings.getWindow().getDecorView(), "退出登录");
        // The first 退出登录 only opens a confirmation dialog. The second click is made on the latest
        // dialog's own window, and it confirms the logout.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录");

        // Logged out: no token, no IM login, and the app starts over.
        assertNull(V2TIMManager.getInstance().getLoginUser());
        // A null token and an empty token both count as logged out.
        assertTrue(AuthStore.INSTANCE.getToken() == null || AuthStore.INSTANCE.getToken().isEmpty());
        // FlashActivity is the screen the launcher opens first, so an intent for it means the app
        // has started over.
        assertNotNull(nextIntent(FlashActivity.class));
    }

    /**
     * One account sends a text to the logged-in one through ImServer; the badge over 消息 must show
     * 1 and then go away once the text is marked read.
     */
    @Test
    public void messageRaisesUnreadBadgeAndReadingClearsIt() throws Exception {
        // A fresh IM store, without the listeners of screens that earlier test classes started.
        ImServer.reset();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        // The sender registers before the receiver, so the login that registration leaves stored,
        // and that the app starts with, is 小明's.
        UserSession other = register(api, "13600000002", "小红", null, "女");
        UserSession me = register(api, "13600000001", "小明", null, "男");
        // The app's start sets up the SDKs (IM listeners included) when a login is stored; the login here came after it.
        PickSugerApplication.getInstance().initializeSdks();
        start(launcher());
        ContainerActivity main = next(ContainerActivity.class);
        GalleryBinding gallery = binding(main);
        // With nothing unread, the badge is GONE rather than just empty.
        assertEquals(View.GONE, gallery.titleFour.getVisibility());

        // The text is sent only once the app's IM login is 小明's Tencent id, so it reaches a
        // receiver that is logged in and listening.
        waitFor(() -> me.getTencent_id().equals(V2TIMManager.getInstance().getLoginUser()));
        ImServer.sendText(other.getTencent_id(), me.getTencent_id(), "你好");
        // The badge must both be shown and read 1, the count for a single unread text.
        waitFor(() -> gallery.titleFour.isShown() && "1".equals(gallery.titleFour.getText().toString()));
        screenshot(main, ContainerActivity.class, "main-unread");
        // Read, the count falls to 0 and the badge goes.
        ImServer.markRead(me.getTencent_id(), other.getTencent_id());
        waitFor(() -> gallery.titleFour.getVisibility() == View.GONE);
    }

    /**
     * Publishes version 2.0 with a package on the server, lets the entry screen fetch it, and then
     * checks that the main screen downloads it for the installer and that settings offers it.
     */
    @Test
    public void newerVersionShowsUpdateDialogAndDownloads() throws Exception {
        ApiServer server = ApiServer.current();
        // The bytes are stored under a media key, and the version url points at the server's media
        // route for the same key, so the download must return exactly these bytes.
        byte[] apk = "a new version's package".getBytes();
        server.state.media.put("app/tm-2.0.apk", apk);
        JsonObject version = server.state.version;
        // These version fields are what the dialog and 检查更新 show, as in v2.0 更新 below.
        version.addProperty("version", "2.0");
        version.addProperty("content", "修复了一些问题");
        version.addProperty("url", server.baseUrl() + "media/app/tm-2.0.apk");

        // The entry screen asks the server for its version.
        AuthStore.INSTANCE.clearAuth();
        start(launcher());
        next(EntryActivity.class);
        waitFor(() -> app.chat.DataPrefs.INSTANCE.getVersion() != null);

        // Logged in, the main screen offers the update at once and downloads it from the server:
        // the system installer gets the file through utilcode's file provider.
        register(ApiClient.INSTANCE.getMessageApi(), "13600000003", "阿强", null, "男");
        // The registration stores a login, so this second start goes to the main screen.
        start(launcher());
        ContainerActivity main = next(ContainerActivity.class);
        // Intents started before the installer's are skipped until one with ACTION_VIEW arrives;
        // that one hands the package over.
        Intent install = nextIntent(null);
        while (!Intent.ACTION_VIEW.equals(install.getAction())) install = nextIntent(null);
        // The authority is the app id followed by utilcode.fileprovider, the provider through
        // which the installer gets the file.
        assertEquals("com.renvelix.tm.utilcode.fileprovider", install.getData().getAuthority());
        Application app = ApplicationProvider.getApplicationContext();
        // The file the installer gets (the entry screen may have offered and saved it as well) is the server's package.
        File saved = new File(new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "apk"), install.getData().getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

        // Settings' check offers it too.
        click((View) ((GalleryBinding) binding(main)).frameTwo.getParent(), "我的");
        click(main.getWindow().getDecorView(), "设置");
        SettingsActivity settings = next(SettingsActivity.class);
        ((View) find(settings.getWindow().getDecorView(), "检查更新").getParent()).performClick();
        // The update dialog's title is v, then the version name, then 更新, so version 2.0 shows as
        // v2.0 更新. The row for 检查更新 is clicked through the parent of its words, the view that
        // carries the click.
        assertNotNull(find(settings.getWindow().getDecorView(), "v2.0 更新"));
        screenshot(settings, SettingsActivity.class, "settings-update");
    }

    @Test
    public void cancelledAccountRestartsAtEntry() throws Exception {
        UserSession session = register(ApiClient.INSTANCE.getMessageApi(), "13600000004", "阿丽", null, "女");
        // The status is set on the server's user record after registration. The next start, made
        // with the stored login, must then send an intent for EntryActivity instead of opening the
        // main screen.
        ApiServer.current().state.accounts.get(session.getUserId()).user.addProperty("status", 98);
        start(launcher());
        assertNotNull(nextIntent(EntryActivity.class));
    }


    /** Closes the screens the tests started, so that they leave no EventBus subscriber behind. */
    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
    }

    /**
     * A version published after login reaches a restart with the stored login: the main screen's update dialog
     * downloads it for the installer, and 检查更新 offers it too.
     */
    @Test
    public void versionPublishedAfterLoginReachesAStoredLogin() throws Exception {
        // The registration comes first and the version second, so the stored login already exists
        // when the server starts offering 2.1.
        register(ApiClient.INSTANCE.getMessageApi(), "13600000005", "阿华", null, "男");
        ApiServer server = ApiServer.current();
        server.state.media.put("app/tm-2.1.apk", "version 2.1".getBytes());
        server.state.version.addProperty("version", "2.1");
        server.state.version.addProperty("content", "新增了一些功能");
        server.state.version.addProperty("url", server.baseUrl() + "media/app/tm-2.1.apk");
        start(launcher());
        ContainerActivity main = next(ContainerActivity.class);
        Intent install = nextIntent(null);
        while (!Intent.ACTION_VIEW.equals(install.getAction())) install = nextIntent(null);
        assertTrue(install.getData().getLastPathSegment().startsWith("21_")); // the dialog saves version 2.1 as 21_….apk
        click((View) ((GalleryBinding) binding(main)).frameTwo.getParent(), "我的");
        click(main.getWindow().getDecorView(), "设置");
        SettingsActivity settings = next(SettingsActivity.class);
        ((View) find(settings.getWindow().getDecorView(), "检查更新").getParent()).performClick();
        assertNotNull(find(settings.getWindow().getDecorView(), "v2.1 更新"));
        screenshot(settings, SettingsActivity.class, "settings-update-stored-login");
    }

    /** A newer version whose download host can't be reached: the update dialog says the download failed and closes. */
    @Test
    public void failedUpdateDownloadSaysSoAndCloses() throws Exception {
        register(ApiClient.INSTANCE.getMessageApi(), "13600000006", "阿明", null, "男");
        ApiServer server = ApiServer.current();
        server.state.version.addProperty("version", "2.2");
        server.state.version.addProperty("content", "修复了一些问题");
        server.state.version.addProperty("url", "http://127.0.0.1:1/app/tm-2.2.apk"); // no server listens on port 1
        start(launcher());
        ContainerActivity main = next(ContainerActivity.class);
        // The toast carries the download failure text; after it, the dialog titled v2.2 更新 must be
        // gone from the window.
        waitFor(() -> "下载失败，请尝试去应用商店更新最新版本".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> find(main.getWindow().getDecorView(), "v2.2 更新") == null);
    }
}
