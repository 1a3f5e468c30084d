/*
 * Drives the Me tab and its settings end to end under Robolectric against a local API server
 * shared by the class, tapping the words on screen and checking both the screens and the server's
 * stored account records. Each test registers its own phone number, starts the app from its
 * launcher intent and steps forward with next, which hands over the activity the app asked to
 * start. Results between activities are handed back by hand with receiveResult, and dialogs are
 * read from the latest one shown. The helpers at the end reach the Me tab, the settings screen and
 * a row's switch.
 */
package app.mine;

import static com.renvelix.tm.AppTestSupport.assertTitleBar;
import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.tap;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.field;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.fragmentBinding;
import static com.renvelix.tm.AppTestSupport.idle;
import static com.renvelix.tm.AppTestSupport.layout;
import static com.renvelix.tm.AppTestSupport.next;
import static com.renvelix.tm.AppTestSupport.nextIntent;
import static com.renvelix.tm.AppTestSupport.screenshot;
import static com.renvelix.tm.AppTestSupport.start;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static com.renvelix.tm.AppTestSupport.waitForFragment;
import static com.renvelix.tm.AppTestSupport.x;
import static com.renvelix.tm.AppTestSupport.y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.chat.AuthStore;
import app.chat.TeenModeStore;
import app.json.ApiClient;
import app.json.ApiService;
import app.ui.binding.ActionCardBinding2;
import app.ui.binding.AlbumLayoutBinding;
import app.ui.binding.CodeInputBinding;
import app.ui.binding.DetailFormBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.InputBarBinding;
import app.ui.binding.SearchFieldBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SwipeRefreshBinding;
import app.ui.binding.SwitchPanelBinding;
import app.ui2.AppUtilsKt;

import ch.ielse.view.SwitchView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.renvelix.tm.AppTestSupport;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.TeenModeFeed;
import com.renvelix.tm.entity.UserSession;
import com.renvelix.tm.ui.TextEditorActivity;
import com.renvelix.tm.ui.WebBrowserActivity;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.entry.EntryActivity;
import com.renvelix.tm.ui.entry.flash.FlashActivity;
import com.renvelix.tm.ui.entry.phone.PhoneActivity;
import com.renvelix.tm.ui.entry.sms.SmsActivity;
import com.renvelix.tm.ui.mine.grade.GradeContainerActivity;
import com.renvelix.tm.ui.mine.profile.ProfileActivity;
import com.renvelix.tm.ui.mine.setting.SettingsActivity;
import com.renvelix.tm.ui.mine.setting.account.AccountActivity;
import com.renvelix.tm.ui.mine.setting.account.AccountDeleteActivity;
import com.renvelix.tm.ui.mine.setting.account.AccountDeleteActivity2;
import com.renvelix.tm.ui.mine.setting.account.AccountDeleteActivity3;
import com.renvelix.tm.ui.mine.setting.account.SignOffSuccessActivity;
import com.renvelix.tm.ui.mine.setting.blacklist.BlacklistActivity;
import com.renvelix.tm.ui.mine.setting.notify.NotificationActivity;
import com.renvelix.tm.ui.mine.setting.power.GradePowerActivity;
import com.renvelix.tm.ui.mine.setting.privacyuser.UserPrivacyActivity;
import com.renvelix.tm.ui.teenmode.TeenModeActivity;
import com.renvelix.tm.ui.teenmode.TeenModeCodeActivity;
import com.renvelix.tm.ui.teenmode.TeenModeFeedDetailActivity;
import com.renvelix.tm.ui.teenmode.TeenModeFragment;
import com.renvelix.tm.view.dialog.SelectPricePopup;
import com.renvelix.tm.view.ProgressArcView;

import databinding.GradePowerBinding;

import java.time.LocalDate;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;

import server.ApiServer;
import server.State;

/**
 * The Me tab after login: it shows the user; a new nickname and birthday are saved on the server and show again
 * after a restart. From the settings: the cache is cleared; a blocked user is taken off the blacklist; a price, a
 * privacy switch and a notification setting stick; teen mode turns on with a password (the teen-mode pager shows),
 * refuses a wrong one and is left by its exit link with the right one; logging out returns to the entry screen;
 * deleting an account by its rows ends on the sign-off screen, and that account's next login is refused.
 * Everything is tapped by its word on screen; a target with no word (an icon, a switch) is tapped where it shows.

 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest {
    /**
     * One API server for all the tests of the class: as a class rule, the ExternalResource runs
     * its setup once before the first test and its teardown after the last.
     */
    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    /** Closes the screens the test started: the main screens stay registered for the app's events otherwise, and a like posted in a later test is sent once by each. */
    @After
    public void closeScreens() {
        // Runs after every test, a failing one included, so a failed assertion doesn't leave
        // screens listening into the next test.
        AppTestSupport.closeAll();
    }

    /**
     * The test application; its package manager supplies the launcher intent below.
     */
    private final Application context = ApplicationProvider.getApplicationContext();
    /**
     * Client for the same API the app calls, used to set up data such as block lists and to read
     * back what the app saved.
     */
    private final ApiService api = ApiClient.INSTANCE.getMessageApi();
    /**
     * The intent the home screen would send; starting it runs the app's own launch path, so where
     * it lands depends on the stored login and teen-mode state.
     */
    private final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

    /**
     * Edits the nickname and birthday from the profile screen, then checks them on the server's
     * record and again after the session is reloaded. The record is fetched before the edits and
     * read after them, so the server must change that same JSON object.
     */
    @Test
    public void profile() throws Exception {
        JsonObject user = register(api, "13700000001", "小美");

        // The Me tab shows the user.
        SwipeRefreshBinding tab = meTab(launcher);
        assertTrue(tab.nameText.getText().toString().contains("小美"));

        // A new nickname (through the text editor) and birthday (the picker opens 25 years back) are saved.
        tap(tab.avatarImage); // the edit-profile entry is an icon only
        ProfileActivity profile = next(ProfileActivity.class);
        AlbumLayoutBinding form = binding(profile);
        click(root(profile), "昵称");
        // The nickname row starts the text editor for a result; the request is taken from the
        // shadow so its intent can be matched when the result is handed back.
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        // Robolectric only records a started activity and doesn't run it, so start builds the
        // editor from the recorded intent.
        TextEditorActivity editor = (TextEditorActivity) start(request.intent);
        InputBarBinding input = binding(editor);
        // Typed straight into the editor's field; the save button then returns the text as the
        // editor's result.
        input.inputField.setText("小美美");
        screenshot(editor, TextEditorActivity.class, "text-editor");
        click(root(editor), "保存");
        // Hands the editor's result code and intent back to the profile screen as its result
        // callback would receive them; without this the profile never learns the new nickname and
        // the server check below fails.
        shadowOf(profile).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        click(root(profile), "生日");
        tap(profile.findViewById(R.id.iv_cancel)); // the picker's done icon (an icon only)
        // The picker opens 25 years back, so accepting it unchanged gives that date;
        // LocalDate.toString writes it as year-month-day, the form the row and the server field
        // are compared in.
        String birthday = LocalDate.now().minusYears(25).toString();
        // The row changes only after the picker closes, so it is polled rather than read at once.
        waitFor(() -> birthday.equals(form.firstLineText.getText().toString()));
        click(root(profile), "保存");
        // Holds the test until the save has gone through and the screen has closed, before the
        // server's record is read.
        waitFor(profile::isFinishing);
        assertEquals("小美美", user.get("nick_name").getAsString());
        assertEquals(birthday, user.get("birthday").getAsString());

        // Restarted with the stored profile, the tab and the editor show them again.
        app.chat.UserSession.INSTANCE.clear();
        // clear then init drops the in-memory session and loads it again from what the app stored,
        // so the tab below reads the saved profile and not the one held in memory.
        app.chat.UserSession.INSTANCE.init(context);
        tab = meTab(launcher);
        assertTrue(tab.nameText.getText().toString().contains("小美美"));
        tap(tab.avatarImage);
        // A fresh profile screen, so the birthday it shows comes from the reloaded data and not
        // from the edited form.
        assertEquals(birthday, ((AlbumLayoutBinding) binding(next(ProfileActivity.class))).firstLineText.getText().toString());
    }

    /**
     * Walks the settings rows one after another from a single settings screen that stays open
     * beneath each subscreen; each change is checked both on screen and on the server's record of
     * the user.
     */
    @Test
    public void settings() throws Exception {
        // Two men to be blocked, and below them the woman who blocks them, with her birthday left
        // null.
        UserSession first = AppTestSupport.register(api, "13700000011", "阿杰", "1998-05-01", "男");
        UserSession second = AppTestSupport.register(api, "13700000012", "阿明", "1996-11-20", "男");
        int self = AppTestSupport.register(api, "13700000010", "小雅", null, "女").getUserId();
        // The server's live record of her; the assertions below read from it the fields the app's
        // saves change.
        JsonObject user = ApiServer.current().state.accounts.get(self).user;
        // Blocked through the API before the app starts, so the blacklist screen has two entries
        // to load; blockingFirst waits for each reply.
        api.updateBlackList(self, first.getUserId(), 0).blockingFirst();
        api.updateBlackList(self, second.getUserId(), 0).blockingFirst();
        SettingsActivity settingsScreen = settingsOf(meTab(launcher));
        screenshot(settingsScreen, SettingsActivity.class, "settings");
        // The settings root is kept and reused: every subscreen is opened from it, since the
        // settings screen stays open underneath.
        View settings = root(settingsScreen);

        // Clearing the cache.
        click(settings, "清除缓存");
        // The toast is the only sign that the cache was cleared, so the latest toast text is
        // polled.
        waitFor(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));

        // The blacklist shows both blocked users; one is taken off it.
        click(settings, "黑名单");
        BlacklistActivity blacklist = next(BlacklistActivity.class);
        // Waits for one name so the list has loaded, then checks the other at once.
        waitFor(() -> find(root(blacklist), "阿明") != null);
        assertNotNull(find(root(blacklist), "阿杰"));
        screenshot(blacklist, BlacklistActivity.class, "settings-blacklist");
        // find takes the first matching view; the checks below show that this is the row of 阿杰.
        click(root(blacklist), "移出黑名单");
        // Removal asks for confirmation in a dialog, and only 确定 there goes on with it.
        click(dialogView(), "确定");
        // The server's list is polled until one entry is left; only then does the screen show
        // which one remains.
        waitFor(() -> api.getBlackList(0, self).blockingFirst().requireData().size() == 1);
        assertNull(find(root(blacklist), "阿杰"));
        assertNotNull(find(root(blacklist), "阿明"));

        // A price: 10 coins a message, picked on the wheel and saved, shows again when the screen reopens.
        idle(); // the settings rows ignore a second tap within half a second
        click(settings, "收费设置");
        GradePowerActivity power = next(GradePowerActivity.class);
        GradePowerBinding prices = binding(power);
        // wordOptions, read by reflection, is set once the price choices have loaded, and 免费 is
        // the price shown before any is picked; until both hold, the picker has nothing to offer.
        waitFor(() -> field(power, "wordOptions") != null && "免费".equals(prices.wordPriceText.getText().toString()));
        assertTitleBar(root(power), "收费设置", "保存");
        click(root(power), "私信价格");
        // The popup sits in the activity's own view tree, so it is found under the screen's root
        // and not as a dialog.
        SelectPricePopup popup = find(root(power), SelectPricePopup.class);
        // Index 1 on the wheel is the choice that shows as 10金币/条 below.
        find(popup, WheelView.class).setCurrentItem(1);
        screenshot(power, GradePowerActivity.class, "settings-price");
        click(popup, "确定");
        waitFor(() -> "10金币/条".equals(prices.wordPriceText.getText().toString()));
        // The price reaches the server only on 保存, so word_price is checked after the toast
        // confirms the save.
        click(root(power), "保存");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user.get("word_price").getAsInt());
        // Waits past the settings rows' half-second guard before the same row is tapped again.
        idle();
        click(settings, "收费设置");
        GradePowerBinding reopened = binding(next(GradePowerActivity.class));
        // A freshly opened price screen, so this text shows that the saved price was loaded back.
        waitFor(() -> "10金币/条".equals(reopened.wordPriceText.getText().toString()));

        // A privacy switch: hiding the distance.
        click(settings, "隐私设置");
        UserPrivacyActivity privacy = next(UserPrivacyActivity.class);
        // Waits for the loaded privacy settings before the tap, so the switch starts from the
        // stored state.
        waitFor(() -> field(privacy, "userPrivacy") != null);
        SwitchPanelBinding switches = binding(privacy);
        // The switch has no word of its own, so it is found in the row of its label.
        tap(switchBeside(root(privacy), "隐藏距离"));
        // Both sides are polled together: the switch turns on and the server stores 1 in
        // distance_hide.
        waitFor(() -> switches.switchThree.isOpened() && user.get("distance_hide").getAsInt() == 1);
        idle();
        click(settings, "隐私设置");
        SwitchPanelBinding switchesAgain = binding(next(UserPrivacyActivity.class));
        waitFor(switchesAgain.switchThree::isOpened);

        // A notification setting: the automatic greetings, turned off after the warning that names them.
        click(settings, "消息通知");
        NotificationActivity notify = next(NotificationActivity.class);
        SettingsBinding greet = binding(notify);
        // The greeting switch starts on, so the tap below has to turn it off.
        waitFor(greet.firstSwitch::isOpened);
        screenshot(notify, NotificationActivity.class, "settings-notify");
        tap(switchBeside(root(notify), "自动打招呼"));
        // Turning it off first opens a dialog with this warning, and its 确定 has to be tapped for
        // the change to go on.
        assertNotNull(find(dialogView(), "温馨提示：关闭后将不再自动向男性用户打招呼，确定关闭吗？"));
        click(dialogView(), "确定");
        waitFor(() -> user.get("stop_send_message").getAsInt() == 1);
        idle();
        click(settings, "消息通知");
        SettingsBinding greetAgain = binding(next(NotificationActivity.class));
        // Lets the reopened screen load its settings first, since the assertion below doesn't
        // poll.
        idle();
        assertFalse(greetAgain.firstSwitch.isOpened());
    }

    /**
     * Turns teen mode on from settings, opens a post of the teen feed, then leaves by the exit
     * link; TeenModeStore is checked after each password entry as the record of whether the mode
     * is on.
     */
    @Test
    public void teenMode() throws Exception {
        register(api, "13700000020", "小青");
        View settings = root(settingsOf(meTab(launcher)));

        // Teen mode on with a password: the main screen shows the teen-mode pager.
        click(settings, "青少年模式");
        TeenModeActivity teen = next(TeenModeActivity.class);
        screenshot(teen, TeenModeActivity.class, "teen-off");
        click(root(teen), "开启青少年模式");
        // The same four digits twice: first to set the password, then to confirm it; the mode is
        // on only after the second.
        enterCode(next(TeenModeCodeActivity.class), "1234", "下一步");
        enterCode(next(TeenModeCodeActivity.class), "1234", "下一步");
        assertTrue(TeenModeStore.INSTANCE.isTeenModeOn());
        ContainerActivity teenMain = next(ContainerActivity.class);
        // pagerTwo showing marks the teen-mode layout of the main screen; pagerOne, checked at the
        // end, marks the usual one.
        assertEquals(View.VISIBLE, ((GalleryBinding) binding(teenMain)).pagerTwo.getVisibility());
        waitForFragment(teenMain, TeenModeFragment.class);

        // The teen feed: a post opens its detail.
        TeenModeFeed post = api.getYouthFeed(0).blockingFirst().requireData().get(0);
        // The first post of the server's teen feed is fetched directly above so that its title and
        // content can be looked for on screen.
        waitFor(() -> find(root(teenMain), post.getTitle()) != null);
        screenshot(teenMain, ContainerActivity.class, "teen-main");
        click(root(teenMain), post.getTitle());
        TeenModeFeedDetailActivity detail = next(TeenModeFeedDetailActivity.class);
        assertNotNull(find(root(detail), post.getContent()));
        screenshot(detail, TeenModeFeedDetailActivity.class, "teen-feed-detail");

        // Left by the exit link: a wrong password is refused, the right one turns teen mode off.
        click(root(teenMain), "退出青少年模式");
        TeenModeActivity teenOn = next(TeenModeActivity.class);
        assertNotNull(find(root(teenOn), "青少年模式已开启"));
        click(root(teenOn), "关闭青少年模式");
        TeenModeCodeActivity close = next(TeenModeCodeActivity.class);
        assertNotNull(find(root(close), "忘记密码？通过短信验证关闭"));
        screenshot(close, TeenModeCodeActivity.class, "teen-close");
        // The closing screen's title bar carries its title and no right-hand word.
        assertTitleBar(root(close), "青少年模式", null);
        // A wrong code shows the error toast and leaves the mode on, and the same screen then
        // takes the right one.
        enterCode(close, "4321", "关闭模式");
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(TeenModeStore.INSTANCE.isTeenModeOn());
        enterCode(close, "1234", "关闭模式");
        assertFalse(TeenModeStore.INSTANCE.isTeenModeOn());
        // Turning the mode off starts a new main screen, this time with the usual pager.
        assertEquals(View.VISIBLE, ((GalleryBinding) binding(next(ContainerActivity.class))).pagerOne.getVisibility());
    }

    /** A forgotten teen-mode password: a wrong SMS code is refused, the one sent to the user's phone turns teen mode off. */
    @Test
    public void teenModeSmsUnlock() throws Exception {
        String phone = "13700000021";
        register(api, phone, "小芸");
        // The password and the mode are set in the store before launch, so the launcher goes
        // straight to the teen main screen without the set-password steps.
        TeenModeStore.INSTANCE.setPassword("1234");
        TeenModeStore.INSTANCE.setTeenModeEnabled(true);
        start(launcher);
        ContainerActivity teenMain = next(ContainerActivity.class);
        // The exit link lives in the teen fragment, so the root of its activity is searched.
        click(root(waitForFragment(teenMain, TeenModeFragment.class).requireActivity()), "退出青少年模式");
        click(root(next(TeenModeActivity.class)), "关闭青少年模式");
        click(root(next(TeenModeCodeActivity.class)), "忘记密码？通过短信验证关闭");
        TeenModeCodeActivity sms = next(TeenModeCodeActivity.class);
        assertNotNull(find(root(sms), "请输入四位验证码"));
        EditText code = find(((CodeInputBinding) binding(sms)).codeInput, EditText.class);
        // A code that surely differs from the one sent: the sent code plus one, wrapped to four
        // digits, so 0999 gives 1000 and 9999 gives 0000. Filling in the four digits submits them
        // with no button, so the test only waits for the refusal toast.
        code.setText(String.format("%04d", (Integer.parseInt(ApiServer.smsCode(phone)) + 1) % 10_000));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TeenModeStore.INSTANCE.isTeenModeOn());
        code.setText(ApiServer.smsCode(phone));
        // Polled, since the right code turns the mode off only after the check goes through.
        waitFor(() -> !TeenModeStore.INSTANCE.isTeenModeOn());
        assertEquals(View.VISIBLE, ((GalleryBinding) binding(next(ContainerActivity.class))).pagerOne.getVisibility());
    }

    /**
     * Logs one account out, then deletes a second one through the reason screens, including the
     * paths that cancel or refuse, and checks that the deleted account's next login is refused.
     */
    @Test
    public void logoutAndDeleteAccount() throws Exception {
        register(api, "13700000030", "小兰");
        View settings = root(settingsOf(meTab(launcher)));

        // Logging out returns to the entry screen.
        click(settings, "退出登录");
        // The confirmation dialog repeats the word 退出登录, so the same word is clicked again inside
        // it.
        click(dialogView(), "退出登录");
        // Logging out passes through the flash screen before the entry screen, so both are taken
        // in order.
        next(FlashActivity.class);
        next(EntryActivity.class);
        assertEquals("", AuthStore.INSTANCE.getToken());

        // Another account deletes itself by its rows and ends on the sign-off screen; the dialog closes.
        String phone = "13700000031";
        JsonObject leaving = register(api, phone, "小丽");
        click(root(settingsOf(meTab(launcher))), "账号与安全");
        AccountActivity account = next(AccountActivity.class);
        screenshot(account, AccountActivity.class, "account");
        click(root(account), "注销账号");
        AccountDeleteActivity reasons = next(AccountDeleteActivity.class);
        screenshot(reasons, AccountDeleteActivity.class, "account-delete");
        click(root(reasons), "出于安全/隐私考虑");
        // The dialog the first reason opens, kept so the test can check that it closes.
        Dialog dismissed = ShadowDialog.getLatestDialog();
        click(dialogView(), "取消");
        assertFalse(dismissed.isShowing());
        // The status is still 0 after 取消, so cancelling changed nothing on the server.
        assertEquals(0, leaving.get("status").getAsInt());
        click(root(reasons), "其他原因");
        AccountDeleteActivity3 typed = next(AccountDeleteActivity3.class);
        // An empty typed reason is refused with a toast, and no dialog is showing afterwards.
        click(root(typed), "提交");
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The reasons screen is still open under the typed-reason screen, so it is clicked again.
        click(root(reasons), "对APP不满意");
        AccountDeleteActivity2 narrower = next(AccountDeleteActivity2.class);
        screenshot(narrower, AccountDeleteActivity2.class, "account-delete-2");
        click(root(narrower), "没找到合适的人");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertNotNull(find(dialogView(), "注销后账号将无法恢复，确定注销吗？"));
        click(dialogView(), "确认注销");
        // Built by hand instead of with next, so the test holds the controller and can move the
        // screen through its lifecycle later.
        ActivityController<SignOffSuccessActivity> signOff =
                Robolectric.buildActivity(SignOffSuccessActivity.class, nextIntent(SignOffSuccessActivity.class)).setup();
        assertFalse(confirm.isShowing());
        // The confirmed deletion moves the account's status on the server from 0 to 98.
        assertEquals(98, leaving.get("status").getAsInt());
        screenshot(signOff.get(), SignOffSuccessActivity.class, "account-signed-off");
        // The screen's only word closes it.
        click(root(signOff.get()), "账号已注销");
        assertTrue(signOff.get().isFinishing());
        // Takes the finished screen through pause and stop, since its controller is held here and
        // not by the helpers.
        signOff.pause().stop();

        // Logging in again is refused, and a restart lands on the entry screen.
        next(FlashActivity.class);
        EntryActivity entry = next(EntryActivity.class);
        tap(((ActionCardBinding2) binding(entry)).badgeImage); // the agreement's tick (an icon only)
        click(root(entry), "登录");
        SearchFieldBinding phoneForm = binding(next(PhoneActivity.class));
        phoneForm.input.setText(phone);
        tap(phoneForm.iconRight); // the phone form's next arrow (an icon only)
        SmsActivity sms = next(SmsActivity.class);
        ((DetailFormBinding) binding(sms)).inputField.setText(ApiServer.smsCode(phone));
        // The deleted account still gets an SMS code, but its login is refused with this toast.
        waitFor(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh launch lands on the entry screen again, so no login was kept.
        start(launcher);
        next(EntryActivity.class);
    }

    /** A cancelled permission request (no answers) is a refusal. */
    @Test
    public void cancelledPermissionRequestIsRefused() throws Exception {
        // A bare ComponentActivity is enough to host the permission request.
        Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // One-element arrays let the callbacks set flags that the test reads afterwards.
        boolean[] denied = {false};
        boolean[] granted = {false};
        // The callbacks are Kotlin functions returning Unit, so each lambda returns Unit.INSTANCE.
        AppUtilsKt.checkPermissionsForView(activity, 3, null, () -> {
            denied[0] = true;
            return Unit.INSTANCE;
        }, () -> {
            granted[0] = true;
            return Unit.INSTANCE;
        });
        // The request code the helper used, read from the shadow so the answer goes to that same
        // request.
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Empty permission and result arrays are what a cancelled request delivers.
        activity.onRequestPermissionsResult(request, new String[0], new int[0]);
        // Runs whatever the result handling posted before the flags are read.
        idle();
        assertTrue(denied[0]);
        assertFalse(granted[0]);
    }


    /** 我的 → 我的等级: the tabs at the top with words that show, the wealth level and its progress in order, the help and back icons. */
    @Test
    public void levels() throws Exception {
        // With 2500 wealth the account sits between LV4 at 2000 and LV5 at 5000: 500 into a step
        // of 3000, and 2500 short of the next level.
        UserSession session = AppTestSupport.register(api, "13700000031", "小丽", null, "女");
        State.Account account = ApiServer.current().state.accounts.get(session.getUserId());
        // The account record belongs to the server running in the same process, and the write is
        // made while holding the state object's monitor.
        synchronized (ApiServer.current().state) {
            account.resources.addProperty("wealth", 2500f);
        }
        click(meTab(launcher).getRoot(), "我的等级");
        GradeContainerActivity levels = next(GradeContainerActivity.class);
        View screen = root(levels);
        // Both parts of the wealth value must show before the layout is checked.
        waitFor(() -> find(screen, "2500") != null && find(screen, "/5000") != null);
        screenshot(levels, GradeContainerActivity.class, "mine-levels");

        // The tab words stand at the top, dark on the light page; the level, the value with its goal and the gap read in order below.
        TextView wealth = (TextView) find(screen, "财富等级");
        TextView charm = (TextView) find(screen, "魅力等级");
        for (TextView tab : new TextView[] {wealth, charm}) {
            // A width above zero means the tab was laid out; a luminance below 0.7 means its text
            // is dark.
            assertTrue(tab.getWidth() > 0 && Color.luminance(tab.getCurrentTextColor()) < 0.7f);
        }
        View value = find(screen, "2500");
        View goal = find(screen, "/5000");
        View gap = find(screen, "升级还需2500财富值");
        assertTrue(y(wealth) < y(value) && y(value) < y(gap) && y(find(screen, "LV4")) < y(gap));
        // The goal starts where the value ends, and the bottoms of the two line up within 20
        // pixels.
        assertTrue(x(value) + value.getWidth() <= x(goal) && Math.abs(y(value) + value.getHeight() - y(goal) - goal.getHeight()) < 20);
        assertTrue(x(find(screen, "LV4")) < x(find(screen, "LV5")));
        // The arc takes the way from LV4 (2000) to LV5 (5000) as a percentage: 500 of 3000.
        ProgressArcView arc = find(screen, ProgressArcView.class);
        // progress is read by reflection as a Float; 100f keeps the division in floating point, so
        // 100f * 500 / 3000 is about 16.67, where int division would give 16.
        waitFor(() -> Math.abs((Float) field(arc, "progress") - 100f * 500 / 3000) < 0.1f);

        // The help icon opens the level help; the back icon closes the screen.
        tap(levels.findViewById(R.id.bottomIcon));
        // The help icon starts the web screen, with the page's title passed as an extra.
        assertEquals("等级说明", nextIntent(WebBrowserActivity.class).getStringExtra("title"));
        tap(levels.findViewById(R.id.expandCollapse));
        // The back icon finishes the level screen.
        assertTrue(levels.isFinishing());
    }

    /** Logs the phone number in by SMS code and registers a woman's profile; answers her record on the server. */
    private static JsonObject register(ApiService api, String phone, String nick) {
        // Registers a woman with no birthday; the returned record is the server's own, so callers
        // read the app's saves straight from it.
        UserSession session = AppTestSupport.register(api, phone, nick, null, "女");
        return ApiServer.current().state.accounts.get(session.getUserId()).user;
    }

    /** From the start to the Me tab. */
    private static SwipeRefreshBinding meTab(Intent launcher) throws Exception {
        // A fresh launch every time; callers are logged in, so it reaches the main screen.
        start(launcher);
        ContainerActivity main = next(ContainerActivity.class);
        click(root(main), "我的");
        // Waits for MineFragment to attach and returns its view binding.
        return fragmentBinding(waitForFragment(main, MineFragment.class));
    }

    private static SettingsActivity settingsOf(SwipeRefreshBinding tab) throws Exception {
        // The settings screen opens from the tab's 设置 word.
        click(tab.getRoot(), "设置");
        return next(SettingsActivity.class);
    }

    /** The switch in the row of the label. */
    private static SwitchView switchBeside(View root, String label) {
        // The label's parent is taken as its row, so the switch has to sit under the same parent
        // as the label.
        View shown = find(root, label);
        assertNotNull("nothing shows " + label, shown);
        return find((View) shown.getParent(), SwitchView.class);
    }


    /** Types the four digits on the teen-mode code screen and taps the button's word. */
    private static void enterCode(TeenModeCodeActivity screen, String code, String button) throws Exception {
        CodeInputBinding codeScreen = binding(screen);
        // The digits go into the EditText inside the code input view.
        find(codeScreen.codeInput, EditText.class).setText(code);
        click(root(screen), button);
    }

    private static View root(Activity activity) {
        // The window's decor view, so views the activity adds outside its content, such as its
        // popups, are searched too.
        return activity.getWindow().getDecorView();
    }

    private static View dialogView() {
        // The last dialog Robolectric recorded, whether or not it is still showing; with no dialog
        // ever shown, the call on null throws.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
