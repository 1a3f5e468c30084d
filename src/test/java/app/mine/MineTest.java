package app.mine;

import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.field;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.fragmentBinding;
import static com.renvelix.tm.AppTestSupport.idle;
import static com.renvelix.tm.AppTestSupport.next;
import static com.renvelix.tm.AppTestSupport.start;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static com.renvelix.tm.AppTestSupport.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import app.chat.AuthStore;
import app.chat.TeenModeStore;
import app.json.ApiClient;
import app.json.ApiService;
import app.ui.binding.AlbumLayoutBinding;
import app.ui.binding.ButtonTwoTextBinding;
import app.ui.binding.CodeInputBinding;
import app.ui.binding.FrameIncludeBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.InputBarBinding;
import app.ui.binding.ItemCardBinding3;
import app.ui.binding.ProfileDetailBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.StatusListBinding;
import app.ui.binding.SwipeRefreshBinding;
import app.ui.binding.SwitchPanelBinding;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.renvelix.tm.AppTestSupport;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseBottomPopupView;
import com.renvelix.tm.entity.UserSession;
import com.renvelix.tm.ui.TextEditorActivity;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.entry.EntryActivity;
import com.renvelix.tm.ui.entry.flash.FlashActivity;
import com.renvelix.tm.ui.mine.profile.ProfileActivity;
import com.renvelix.tm.ui.mine.setting.SettingsActivity;
import com.renvelix.tm.ui.mine.setting.account.AccountActivity;
import com.renvelix.tm.ui.mine.setting.account.AccountDeleteActivity;
import com.renvelix.tm.ui.mine.setting.account.SignOffSuccessActivity;
import com.renvelix.tm.ui.mine.setting.notify.NotificationActivity;
import com.renvelix.tm.ui.mine.setting.power.GradePowerActivity;
import com.renvelix.tm.ui.mine.setting.privacyuser.UserPrivacyActivity;
import com.renvelix.tm.ui.teenmode.TeenModeActivity;
import com.renvelix.tm.ui.teenmode.TeenModeCodeActivity;
import com.renvelix.tm.ui.teenmode.TeenModeFragment;
import com.renvelix.tm.view.dialog.AccountCancelDialog;
import com.renvelix.tm.view.dialog.SelectPricePopup;

import databinding.GradePowerBinding;

import java.lang.reflect.Method;
import java.time.LocalDate;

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
 * The Me tab after login: it shows the user; a new nickname and birthday are saved on the server and show again
 * after a restart; a price, a privacy switch and a notification setting stick; teen mode turns on with a password
 * (the teen-mode pager shows), refuses a wrong one and turns off with the right one; logging out returns to the
 * entry screen; deleting an account ends on the sign-off screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest {
    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    @Test
    public void mine() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        JsonObject user = register(api, "13700000001", "小美");
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        // The Me tab shows the user.
        SwipeRefreshBinding tab = meTab(launcher);
        assertTrue(tab.nameText.getText().toString().contains("小美"));

        // A new nickname (through the text editor) and birthday (the picker opens 25 years back) are saved.
        tab.avatarImage.performClick();
        ProfileActivity profile = next(ProfileActivity.class);
        AlbumLayoutBinding form = binding(profile);
        form.firstRow.performClick();
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        TextEditorActivity editor = (TextEditorActivity) start(request.intent);
        InputBarBinding input = binding(editor);
        input.inputField.setText("小美美");
        input.labelText.performClick();
        shadowOf(profile).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        form.firstLine.performClick();
        profile.findViewById(R.id.iv_cancel).performClick();
        String birthday = LocalDate.now().minusYears(25).toString();
        waitFor(() -> birthday.equals(form.firstLineText.getText().toString()));
        form.noteText.performClick();
        waitFor(profile::isFinishing);
        assertEquals("小美美", user.get("nick_name").getAsString());
        assertEquals(birthday, user.get("birthday").getAsString());

        // Restarted with the stored profile, the tab and the editor show them again.
        app.chat.UserSession.INSTANCE.clear();
        app.chat.UserSession.INSTANCE.init(context);
        tab = meTab(launcher);
        assertTrue(tab.nameText.getText().toString().contains("小美美"));
        tab.avatarImage.performClick();
        assertEquals(birthday, ((AlbumLayoutBinding) binding(next(ProfileActivity.class))).firstLineText.getText().toString());

        // A price: 10 coins a message, picked on the wheel and saved, shows again when the screen reopens.
        tab.tagContainer.performClick();
        ProfileDetailBinding settings = binding(next(SettingsActivity.class));
        settings.fourthFrame.performClick();
        GradePowerActivity power = next(GradePowerActivity.class);
        GradePowerBinding prices = binding(power);
        waitFor(() -> field(power, "wordOptions") != null && "免费".equals(prices.wordPriceText.getText().toString()));
        prices.wordOptionsRow.performClick();
        SelectPricePopup popup = find(power.getWindow().getDecorView(), SelectPricePopup.class);
        find(popup, WheelView.class).setCurrentItem(1);
        ((app.ui.binding.FrameButtonBinding) popupBinding(popup)).button.performClick();
        waitFor(() -> "10金币/条".equals(prices.wordPriceText.getText().toString()));
        prices.titleBar.subtitleText.performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user.get("word_price").getAsInt());
        idle(); // the settings rows ignore a second tap within half a second
        settings.fourthFrame.performClick();
        GradePowerBinding reopened = binding(next(GradePowerActivity.class));
        waitFor(() -> "10金币/条".equals(reopened.wordPriceText.getText().toString()));

        // A privacy switch: hiding the distance.
        settings.eighthFrame.performClick();
        UserPrivacyActivity privacy = next(UserPrivacyActivity.class);
        waitFor(() -> field(privacy, "userPrivacy") != null);
        SwitchPanelBinding switches = binding(privacy);
        switches.switchThree.performClick();
        waitFor(() -> switches.switchThree.isOpened() && user.get("distance_hide").getAsInt() == 1);
        idle();
        settings.eighthFrame.performClick();
        SwitchPanelBinding switchesAgain = binding(next(UserPrivacyActivity.class));
        waitFor(switchesAgain.switchThree::isOpened);

        // A notification setting: the automatic greetings, turned off after the warning.
        settings.sixthFrame.performClick();
        NotificationActivity notify = next(NotificationActivity.class);
        SettingsBinding greet = binding(notify);
        waitFor(greet.firstSwitch::isOpened);
        greet.firstSwitch.performClick();
        click(dialogView(), context.getString(2131951893));
        waitFor(() -> user.get("stop_send_message").getAsInt() == 1);
        idle();
        settings.sixthFrame.performClick();
        SettingsBinding greetAgain = binding(next(NotificationActivity.class));
        idle();
        assertFalse(greetAgain.firstSwitch.isOpened());

        // Teen mode on with a password: the main screen shows the teen-mode pager.
        settings.tenthFrame.performClick();
        ItemCardBinding3 teen = binding(next(TeenModeActivity.class));
        assertEquals("青少年模式未开启", teen.countText.getText().toString());
        teen.followButton.performClick();
        enterCode(next(TeenModeCodeActivity.class), "1234");
        enterCode(next(TeenModeCodeActivity.class), "1234");
        assertTrue(TeenModeStore.INSTANCE.isTeenModeOn());
        ContainerActivity teenMain = next(ContainerActivity.class);
        GalleryBinding teenPager = binding(teenMain);
        assertEquals(View.VISIBLE, teenPager.pagerTwo.getVisibility());
        StatusListBinding teenFeed = fragmentBinding(waitForFragment(teenMain, TeenModeFragment.class));

        // A wrong password is refused; the right one turns teen mode off.
        teenFeed.footerText.performClick();
        ItemCardBinding3 teenOn = binding(next(TeenModeActivity.class));
        assertEquals("青少年模式已开启", teenOn.countText.getText().toString());
        teenOn.followButton.performClick();
        TeenModeCodeActivity close = next(TeenModeCodeActivity.class);
        enterCode(close, "4321");
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(TeenModeStore.INSTANCE.isTeenModeOn());
        enterCode(close, "1234");
        assertFalse(TeenModeStore.INSTANCE.isTeenModeOn());
        assertEquals(View.VISIBLE, ((GalleryBinding) binding(next(ContainerActivity.class))).pagerOne.getVisibility());

        // Logging out returns to the entry screen.
        settings.ninthFrame.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(FlashActivity.class);
        next(EntryActivity.class);
        assertEquals("", AuthStore.INSTANCE.getToken());

        // Another account deletes itself in three steps and ends on the sign-off screen.
        JsonObject leaving = register(api, "13700000002", "小丽");
        ProfileDetailBinding leavingSettings = binding(settingsOf(meTab(launcher)));
        leavingSettings.firstFrame.performClick();
        ((FrameIncludeBinding) binding(next(AccountActivity.class))).frame.performClick();
        ((ProfileEditBinding) binding(next(AccountDeleteActivity.class))).frameOne.performClick();
        AccountCancelDialog confirm = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AccountCancelDialog.class);
        ButtonTwoTextBinding.bind(confirm.getChildAt(0)).titleView.performClick();
        next(SignOffSuccessActivity.class);
        assertEquals(98, leaving.get("status").getAsInt());
    }

    /** Logs the phone number in by SMS code and registers a woman's profile; answers her record on the server. */
    private static JsonObject register(ApiService api, String phone, String nick) {
        UserSession session = AppTestSupport.register(api, phone, nick, null, "女");
        return ApiServer.current().state.accounts.get(session.getUserId()).user;
    }

    /** From the start to the Me tab. */
    private static SwipeRefreshBinding meTab(Intent launcher) throws Exception {
        start(launcher);
        ContainerActivity main = next(ContainerActivity.class);
        ((GalleryBinding) binding(main)).frameTwo.performClick();
        return fragmentBinding(waitForFragment(main, MineFragment.class));
    }

    private static SettingsActivity settingsOf(SwipeRefreshBinding tab) throws Exception {
        tab.tagContainer.performClick();
        return next(SettingsActivity.class);
    }

    /** Types the four digits on the teen-mode code screen and confirms. */
    private static void enterCode(TeenModeCodeActivity screen, String code) throws Exception {
        CodeInputBinding codeScreen = binding(screen);
        find(codeScreen.codeInput, EditText.class).setText(code);
        codeScreen.confirmButton.performClick();
        idle();
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static Object popupBinding(BaseBottomPopupView<?> popup) throws Exception {
        Method getBinding = BaseBottomPopupView.class.getDeclaredMethod("getMBinding");
        getBinding.setAccessible(true);
        return getBinding.invoke(popup);
    }
}
