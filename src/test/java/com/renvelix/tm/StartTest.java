package com.renvelix.tm;

import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.nextIntent;
import static com.renvelix.tm.AppTestSupport.screenshot;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.fragment.app.FragmentPagerAdapter;

import app.chat.AuthStore;
import app.json.ApiClient;
import app.mine.MineFragment;
import app.recommend.UserListContainerFragment;
import app.ui.binding.ActionCardBinding2;
import app.ui.binding.AppCommonFormBinding;
import app.ui.binding.DetailFormBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.SearchFieldBinding;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.entry.EntryActivity;
import com.renvelix.tm.ui.entry.flash.FlashActivity;
import com.renvelix.tm.ui.entry.phone.PhoneActivity;
import com.renvelix.tm.ui.entry.register.RegisterActivity;
import com.renvelix.tm.ui.entry.sms.SmsActivity;
import com.renvelix.tm.ui.feed.FeedFragment;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import message.MessageFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The start, as README's start command runs it: the server stand-in, then the launcher activity
 * from the manifest and each screen it leads to, each saved as a PNG in target/screens/. A new
 * phone number gets its SMS code, logs in (a wrong code first), registers and reaches the main
 * screen; started again, the stored login goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, ApiServer.start(0));
        // No carrier number: the one-key login page fails and the entry screen falls back to phone login.
        System.clearProperty(OneKeyLoginManager.PHONE_PROPERTY);
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.current().stop();
    }

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof PickSugerApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);

        screenshot(launch(launcher), FlashActivity.class, "1-splash");
        EntryActivity entry = next(EntryActivity.class);
        screenshot(entry, EntryActivity.class, "2-entry");
        ActionCardBinding2 agree = binding(entry);
        agree.badgeImage.performClick();
        agree.actionButton.performClick();

        PhoneActivity phoneScreen = next(PhoneActivity.class);
        String phone = "139" + String.format("%08d", new Random().nextInt(100_000_000));
        SearchFieldBinding phoneForm = binding(phoneScreen);
        phoneForm.input.setText(phone);
        screenshot(phoneScreen, PhoneActivity.class, "3-phone");
        phoneForm.iconRight.performClick();

        SmsActivity sms = next(SmsActivity.class);
        String code = ApiServer.smsCode(phone);
        assertNotNull("the server sent no code to " + phone, code);
        DetailFormBinding codeForm = binding(sms);
        codeForm.inputField.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        codeForm.inputField.setText(code);

        RegisterActivity register = next(RegisterActivity.class);
        AppCommonFormBinding profile = binding(register);
        waitFor(() -> profile.nicknameInput.length() > 0); // a random nickname from the server
        screenshot(register, RegisterActivity.class, "4-register");
        profile.submitButton.performClick();

        checkMainScreen(next(ContainerActivity.class), "5-main");

        // Started again: the stored login goes straight to the main screen.
        closeAll();
        launch(launcher);
        checkMainScreen(next(ContainerActivity.class), "6-main-again");
    }

    /** Closes every screen started so far (the main screen's timer and service stop with it). */
    @After
    public void closeAll() {
        for (ActivityController<? extends Activity> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    private void checkMainScreen(ContainerActivity main, String name) throws Exception {
        PagerAdapter tabs = ((GalleryBinding) binding(main)).pagerOne.getAdapter();
        assertEquals(4, tabs.getCount());
        Class<?>[] expected = {UserListContainerFragment.class, FeedFragment.class, MessageFragment.class, MineFragment.class};
        for (int i = 0; i < 4; i++) assertEquals(expected[i], ((FragmentPagerAdapter) tabs).getItem(i).getClass());
        // The main screen has logged the user in to IM under their Tencent id.
        assertEquals(AuthStore.INSTANCE.getTencentId(), V2TIMManager.getInstance().getLoginUser());
        screenshot(main, ContainerActivity.class, name);
    }

    /** Starts the activity the intent names, as Android would. */
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Waits for the app to start an activity, which must be of the given type, and starts it. */
    private <A extends Activity> A next(Class<A> type) throws Exception {
        Intent intent = nextIntent(null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(launch(intent));
    }
}
