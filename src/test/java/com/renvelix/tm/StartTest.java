/*
 * Runs a first start with a new phone number against an ApiServer that it starts on a free port.
 * The run goes through the splash, entry, agreement, phone, SMS code and registration screens,
 * with a cropped avatar, to the main screen, and then launches again with the stored login. Unlike
 * the other tests, it keeps its own list of ActivityControllers: launch adds to the list, next
 * waits on AppTestSupport.nextIntent and launches what arrives, and closeAll tears everything down
 * both after the test and before the relaunch. Screens are driven by their words through click,
 * checked through their view bindings, and saved with screenshot along the way.
 */
package com.renvelix.tm;

import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.idle;
import static com.renvelix.tm.AppTestSupport.nextIntent;
import static com.renvelix.tm.AppTestSupport.screenshot;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static com.renvelix.tm.AppTestSupport.y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.fragment.app.FragmentPagerAdapter;

import app.chat.AuthStore;
import app.json.ApiClient;
import app.mine.MineFragment;
import app.recommend.UserListContainerFragment;
import app.ui.binding.AppCommonFormBinding;
import app.ui.binding.DetailFormBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.SearchFieldBinding;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.JsonObject;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.entry.EntryActivity;
import com.renvelix.tm.ui.entry.flash.FlashActivity;
import com.renvelix.tm.ui.entry.phone.PhoneActivity;
import com.renvelix.tm.ui.entry.register.RegisterActivity;
import com.renvelix.tm.ui.entry.sms.SmsActivity;
import com.renvelix.tm.ui.feed.FeedFragment;
import com.tencent.imsdk.v2.V2TIMManager;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The start, as README's start command runs it: the server stand-in, then the launcher activity
 * from the manifest and each screen it leads to, each saved as a PNG in target/screens/. A new
 * phone number agrees to the terms, gets its SMS code, logs in (a wrong code first), picks 女 by
 * its word, registers and reaches the main screen, whose tab words switch the pages; started
 * again, the stored login goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Holds every controller that launch builds, in start order, so that closeAll can pause, stop
     * and destroy each of them.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port. The URL it returns goes into the system
        // property named by ApiClient.BASE_URL_PROPERTY, and it is set here before the test starts
        // any screen.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, ApiServer.start(0));
        // No carrier number: the one-key login page fails and the entry screen falls back to phone login.
        System.clearProperty(OneKeyLoginManager.PHONE_PROPERTY);
    }

    @AfterClass
    public static void stopServer() {
        // Stops the server that startServer started, once all the tests of the class have run.
        ApiServer.current().stop();
    }

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The application Robolectric created from the manifest must be the app's own application
        // class.
        assertTrue(app instanceof PickSugerApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null intent would mean the manifest declares no launcher activity.
        assertNotNull(launcher);

        screenshot(launch(launcher), FlashActivity.class, "1-splash");
        EntryActivity entry = next(EntryActivity.class);
        screenshot(entry, EntryActivity.class, "2-entry");
        // Login before the agreement is ticked: the agreement popup asks first, and agreeing goes on.
        click(entry.getWindow().getDecorView(), "登录");
        screenshot(entry, EntryActivity.class, "2-agreement");
        click(entry.getWindow().getDecorView(), "同意并继续");

        PhoneActivity phoneScreen = next(PhoneActivity.class);
        // A 139 prefix and eight digits padded with zeros make an eleven-digit number that the
        // server has not seen; for example, nextInt of 42 gives 13900000042.
        String phone = "139" + String.format("%08d", new Random().nextInt(100_000_000));
        SearchFieldBinding phoneForm = binding(phoneScreen);
        phoneForm.input.setText(phone);
        screenshot(phoneScreen, PhoneActivity.class, "3-phone");
        // The phone field's right icon sends the code request that leads to SmsActivity.
        phoneForm.iconRight.performClick();

        SmsActivity sms = next(SmsActivity.class);
        // The server records the code it sent for the number, so a null here means the request
        // never reached it.
        String code = ApiServer.smsCode(phone);
        assertNotNull("the server sent no code to " + phone, code);
        DetailFormBinding codeForm = binding(sms);
        // The wrong code is the real one plus one, kept to four digits: 1234 gives 1235 and 9999
        // gives 0000. The screen checks it as it is typed, and the toast 验证码错误 must follow.
        codeForm.inputField.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The code screen: its title over the number the code went to, the typed digits in four cells side by side,
        // the back and next icons with a picture each.
        View smsScreen = sms.getWindow().getDecorView();
        screenshot(sms, SmsActivity.class, "3-sms");
        View title = find(smsScreen, "输入验证码");
        View sentTo = find(smsScreen, "验证码已发送至 +86 " + phone);
        // The title's bottom edge must lie at or above the top of the sent-to line, which keeps
        // the title above the number.
        assertTrue(y(title) + title.getHeight() <= y(sentTo));
        // Each of the four cells must be shown, have width and hold exactly one digit of the wrong
        // code.
        for (TextView cell : new TextView[] {codeForm.captionText, codeForm.timeText, codeForm.countText, codeForm.footerText}) {
            assertTrue(cell.isShown() && cell.getWidth() > 0 && cell.getText().length() == 1);
        }
        // Only the pairs first–second and third–fourth are compared: each left cell ends where the
        // next begins or before it, so the cells lie side by side rather than stacked.
        assertTrue(codeForm.captionText.getRight() <= codeForm.timeText.getLeft() && codeForm.countText.getRight() <= codeForm.footerText.getLeft());
        for (ImageView icon : new ImageView[] {codeForm.avatarImage, codeForm.badgeImage}) {
            assertTrue(icon.getDrawable() != null && icon.isShown() && icon.getWidth() > 0);
        }
        // The correct code, typed last, logs in, and for a new number the app goes on to
        // registration.
        codeForm.inputField.setText(code);

        RegisterActivity register = next(RegisterActivity.class);
        AppCommonFormBinding profile = binding(register);
        waitFor(() -> profile.nicknameInput.length() > 0); // a random nickname from the server
        click(register.getWindow().getDecorView(), "女");
        // 女 clears the default birthday: the user picks one and confirms the picker.
        assertEquals("", profile.birthdayText.getText().toString());
        profile.birthdayText.performClick();
        // The picker's confirm is found by the id iv_cancel in the window rather than by a word,
        // and idle lets its result reach the birthday field before it is checked.
        register.getWindow().getDecorView().findViewById(R.id.iv_cancel).performClick();
        idle();
        assertTrue(profile.birthdayText.length() > 0);
        // 女 needs an avatar: the sheet's album choice (the user allows the photos), a photo from the album, cropped.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        profile.avatarImage.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // A 64×64 magenta JPEG written to the activity's cache serves as the photo the album
        // returns.
        File photo = new File(register.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.MAGENTA);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album request is answered by hand: the request is the one with ACTION_GET_CONTENT,
        // and the result carries the photo's file uri.
        ShadowActivity.IntentForResult album = resultRequest(register, Intent.ACTION_GET_CONTENT);
        shadowOf(register).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The app then asks for UCropActivity by class name. The test builds that activity with
        // the same intent, clicks its 确定, and passes its result code and intent back to the
        // register screen as the crop's answer.
        ShadowActivity.IntentForResult cropping = resultRequest(register, UCropActivity.class.getName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropping.intent).setup().get();
        click(crop.getWindow().getDecorView(), "确定");
        shadowOf(register).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        screenshot(register, RegisterActivity.class, "4-register");
        // 确认 submits the profile, and the next screen must be the main screen.
        click(register.getWindow().getDecorView(), "确认");

        ContainerActivity main = next(ContainerActivity.class);
        checkMainScreen(main, "5-main");
        // The server's record for the phone must hold 女 under sexual, and an image_url that is a
        // key of its media map, which shows that the cropped avatar was uploaded.
        JsonObject user = ApiServer.current().state.byPhone.get(phone).user;
        assertEquals("女", user.get("sexual").getAsString());
        assertTrue(ApiServer.current().state.media.containsKey(user.get("image_url").getAsString()));
        // The tab words switch the pages.
        GalleryBinding gallery = binding(main);
        View tabBar = (View) gallery.frameOne.getParent();
        // Words and pages pair up by index: 动态 to 1, 消息 to 2, 我的 to 3, and 首页 back to 0. The word
        // is the assertion's message, so a failure names the tab.
        String[] words = {"动态", "消息", "我的", "首页"};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < words.length; i++) {
            click(tabBar, words[i]);
            assertEquals(words[i], pages[i], gallery.pagerOne.getCurrentItem());
            if (pages[i] == 3) screenshot(main, ContainerActivity.class, "5-mine");
        }

        // Started again: the stored login goes straight to the main screen.
        closeAll();
        launch(launcher);
        checkMainScreen(next(ContainerActivity.class), "6-main-again");
    }

    /** Closes every screen started so far (the main screen's timer and service stop with it). */
    @After
    public void closeAll() {
        // Each controller runs through pause, stop and destroy in lifecycle order. Clearing the
        // list afterwards keeps a second call, such as JUnit's @After after the explicit call,
        // from destroying the same screens twice.
        for (ActivityController<? extends Activity> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    /**
     * Checks the four pages of the main screen, the IM login and the screenshot, in the same way
     * for the first run and for the relaunch.
     */
    private void checkMainScreen(ContainerActivity main, String name) throws Exception {
        // The pager must hold four pages, and getItem must build the home list, feed, messages and
        // mine fragments in that order.
        PagerAdapter tabs = ((GalleryBinding) binding(main)).pagerOne.getAdapter();
        assertEquals(4, tabs.getCount());
        Class<?>[] expected = {UserListContainerFragment.class, FeedFragment.class, MessageFragment.class, MineFragment.class};
        for (int i = 0; i < 4; i++) assertEquals(expected[i], ((FragmentPagerAdapter) tabs).getItem(i).getClass());
        // The main screen has logged the user in to IM under their Tencent id.
        assertEquals(AuthStore.INSTANCE.getTencentId(), V2TIMManager.getInstance().getLoginUser());
        screenshot(main, ContainerActivity.class, name);
    }

    /** Waits for the activity to ask for a result with an intent of the action or for the activity class, passing over others. */
    private static ShadowActivity.IntentForResult resultRequest(Activity activity, String action) throws Exception {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // Each polled request is stored in the array. A request that matches neither the action
        // nor the component's class name is set back to null, which makes the last clause false,
        // so waitFor polls again and that request is passed over.
        waitFor(() -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && (action.equals(request[0].intent.getAction())
                    || request[0].intent.getComponent() != null && action.equals(request[0].intent.getComponent().getClassName()) || (request[0] = null) != null));
        return request[0];
    }

    /** Starts the activity the intent names, as Android would. */
    private Activity launch(Intent intent) throws Exception {
        // The class comes from the intent's component, so an implicit intent, which has no
        // component, would throw here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric's setup takes the activity through create, start, resume and visible, so the
        // returned activity is already on screen.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Waits for the app to start an activity of the given type (system pickers and the cropper passed over) and starts it. */
    private <A extends Activity> A next(Class<A> type) throws Exception {
        // Intents without a component, such as system pickers, and the cropper's intent are
        // skipped; start runs the cropper itself with the request it made.
        Intent intent = nextIntent(null);
        while (intent.getComponent() == null || intent.getComponent().getClassName().equals(UCropActivity.class.getName())) intent = nextIntent(null);
        // The first remaining component must be the expected type, otherwise the flow reached a
        // different screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(launch(intent));
    }
}
