/*
 * Test helpers for Robolectric tests that drive the app's screens against a local API server. A
 * test starts screens with start() or next(), which records each controller in the shared STARTED
 * list. It finds and taps views by text or type, and steps the main looper with idle() or
 * waitFor() so work posted from network threads runs. closeAll() or backTo() unwind the recorded
 * screens newest first. closeAll() must run after each test, because STARTED is static and would
 * otherwise keep one test's screens into the next.
 */
package com.renvelix.tm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.chat.AuthStore;
import app.json.ApiService;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.json.ApiClient;

import server.ApiServer;

/** What the app's Robolectric tests share: the main looper, started screens, bindings, views and a logged-in account. */
public final class AppTestSupport {
    /** As a @ClassRule: the server stand-in runs for the test class, and the app's base URL points at it. */
    public static ExternalResource apiServer() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                // The string start returns is stored under ApiClient.BASE_URL_PROPERTY as a
                // JVM-wide system property, set once before the class's first test.
                System.setProperty(ApiClient.BASE_URL_PROPERTY, ApiServer.start(0));
            }

            @Override
            protected void after() {
                // Stops the server ApiServer.current() returns, which is expected to be the one
                // started in before().
                ApiServer.current().stop();
            }
        };
    }

    private AppTestSupport() {
    }

    /** Runs the main looper (the app's answers from OkHttp's threads arrive there) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 seconds of real time. The failure message carries the latest toast
        // text as a hint of what the app last reported.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            // idleFor advances the paused looper's clock by 100 ms and runs the tasks that fall
            // due. The real 20 ms sleep lets background threads post their results before the
            // condition is checked again.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Always runs five rounds (500 ms of looper time, about 100 ms of real sleep) without checking
     * any condition, so work posted by a tap gets a chance to settle.
     */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Logs the phone number in by SMS code and registers its profile; the session stays stored. */
    public static UserSession register(ApiService api, String phone, String nick, String birthday, String sex) {
        // Order matters: the code is sent, then the login uses the code ApiServer.smsCode gives
        // for that phone. The session is stored, replacing any earlier account's session, before
        // registerUser runs under it.
        api.sendSmsCode(phone, null, null, null).blockingFirst().requireData();
        UserSession session = api.loginByPhone(phone, ApiServer.smsCode(phone), "", null, null, null).blockingFirst().requireData();
        AuthStore.INSTANCE.clearAuth();
        AuthStore.INSTANCE.saveAuth(session);
        api.registerUser(nick, "", birthday, sex, null, 0, null, null, null, null).blockingFirst().requireData();
        return session;
    }

    /**
     * Oldest first. start() appends to it, while closeAll() and backTo() unwind it from the end.
     */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    public static Activity start(Intent intent) throws Exception {
        // The intent must name its component, or getComponent() is null and this throws. setup()
        // drives the new screen through create, start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Pauses, stops and destroys, newest first, every screen that start() has started, as leaving them would. */
    public static void closeAll() {
        // Newest first mirrors the back stack. Screens already destroyed, for example by the app
        // finishing them, are skipped.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = STARTED.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        STARTED.clear();
        // What the screens and the server's last answers posted to the main thread runs now: the looper's queue is
        // dropped when the test ends, and EventBus's main-thread poster would wait for its lost message from then on.
        try {
            idle();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Waits for the app to start an activity of the given type (others are passed over; null takes any), answers its intent. */
    public static Intent nextIntent(Class<? extends Activity> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        // Each call to getNextStartedActivity takes the next recorded intent off the queue. A
        // mismatch runs (intent[0] = null) != null, which clears the slot and yields false, so
        // that intent is dropped and polling goes on. Example: the app starts A then B and type is
        // B; the first poll takes A and drops it, the next takes B. A null type accepts the first
        // intent, and an intent without a component is dropped whenever a type is given.
        waitFor(() -> (intent[0] = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null
                && (type == null || intent[0].getComponent() != null && type.getName().equals(intent[0].getComponent().getClassName()) || (intent[0] = null) != null));
        return intent[0];
    }

    /** Waits for the app to start an activity of the given type (others are passed over) and starts it. */
    public static <A extends Activity> A next(Class<A> type) throws Exception {
        // Because this goes through start(), the screen is recorded in STARTED and closeAll() will
        // close it.
        return type.cast(start(nextIntent(type)));
    }

    /** Waits for the fragment of the type to show its loaded data. */
    public static <F extends Fragment> F waitForFragment(FragmentActivity host, Class<F> type) throws Exception {
        Fragment[] found = new Fragment[1];
        // The search reruns on every poll, children included. The cast throws if the matching
        // fragment isn't a BaseFragment.
        waitFor(() -> (found[0] = find(host.getSupportFragmentManager().getFragments(), type)) != null && found[0].getView() != null
                && ((BaseFragment<?, ?, ?>) found[0]).isDataLoaded());
        return type.cast(found[0]);
    }

    /**
     * Depth first: each fragment is tested before its child fragments, so the first match in
     * manager order wins. Returns null when nothing matches.
     */
    public static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return fragment;
            Fragment child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The first view of the type under root (root included), after laying the window out. */
    public static <V> V find(View root, Class<V> type) {
        // Every recursive call lays out the whole window again. Matching is pre-order, so an outer
        // view of the type wins over any inside it.
        layout(root.getRootView());
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the window out and taps the view showing the text (or its nearest clickable parent). */
    public static void click(View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) fail("nothing shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Taps a view that has no word (an icon, a picture slot, a switch) as it shows on screen, with a size a finger can hit. */
    public static void tap(View view) throws Exception {
        layout(view.getRootView());
        // isShown is false if the view or any ancestor is hidden or not attached. Zero width or
        // height means it got no room in the layout.
        if (!(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0)) fail("not on screen: " + view);
        view.performClick();
        idle();
    }

    /** The page name shows centred in the title bar at the top of the window, its link (null: none) at the right edge. */
    public static void assertTitleBar(View root, String name, String link) {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        View title = find(root, name);
        if (title == null) fail("no title shows " + name);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        if (title.getWidth() == 0 || title.getHeight() == 0) fail(name + " has no size");
        // Example: widthPixels 1080 and density 2.625. A title at x 400 with width 280 has its
        // centre at 540, a difference of 0, within the 5.25 px allowed. Its bottom edge must not
        // pass 56 × 2.625 = 147 px.
        if (Math.abs(at[0] + title.getWidth() / 2 - metrics.widthPixels / 2) > 2 * metrics.density) fail(name + " is not centred");
        if (at[1] + title.getHeight() > 56 * metrics.density) fail(name + " is not at the top");
        if (link == null) return;
        View right = find(root, link);
        if (right == null) fail("no link shows " + link);
        int[] linkAt = new int[2];
        right.getLocationInWindow(linkAt);
        if (!right.hasOnClickListeners() || right.getHeight() == 0) fail(link + " can't be tapped");
        // The link's right edge must lie within 2 density units of the screen edge, it must start
        // right of the title's right edge, and the vertical centres may differ by at most 2
        // density units.
        if (linkAt[0] + right.getWidth() < metrics.widthPixels - 2 * metrics.density || linkAt[0] < at[0] + title.getWidth()
                || Math.abs(linkAt[1] + right.getHeight() / 2 - at[1] - title.getHeight() / 2) > 2 * metrics.density) {
            fail(link + " is not at the right of " + name);
        }
    }

    /** The shown view with the text under root, after laying it out. */
    public static View find(View root, String text) {
        // Unlike find(View, Class), only root is laid out here, not its root view.
        layout(root);
        return search(root, text);
    }

    private static View search(View view, String text) {
        // The whole text must match exactly and case-sensitively. TextView subclasses such as
        // buttons count, and hidden views are passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view's left edge on screen, in pixels. */
    public static int x(View view) {
        int[] at = new int[2];
        // Screen coordinates include the window's own offset, unlike getLocationInWindow.
        view.getLocationOnScreen(at);
        return at[0];
    }

    /** The view's top edge on screen, in pixels. */
    public static int y(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The colour at the middle of the view's picture, or 0 while it shows none. */
    public static int colourOf(android.widget.ImageView view) {
        android.graphics.drawable.Drawable drawable = view.getDrawable();
        // Drawables with no intrinsic size, such as plain colours, also give 0. Because 0 is also
        // a fully transparent colour, a 0 result can't tell "no picture" from a transparent
        // centre.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) return 0;
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Whether two colours are the same but for a JPEG's rounding. */
    public static boolean sameColour(int a, int b) {
        // Each channel may differ by at most 11, and alpha is ignored. Example: 0xFF808080 against
        // 0xFF8A7A80 gives red 10, green 6 and blue 0, so the result is true.
        return Math.abs(android.graphics.Color.red(a) - android.graphics.Color.red(b)) < 12 && Math.abs(android.graphics.Color.green(a) - android.graphics.Color.green(b)) < 12
                && Math.abs(android.graphics.Color.blue(a) - android.graphics.Color.blue(b)) < 12;
    }

    public static void layout(View root) {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        // EXACTLY specs force the root to the full display size whatever its layout params say,
        // and it is placed at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity activity) throws Exception {
        // The method is looked up on BaseActivity itself, so it works for any subclass. B comes
        // from the caller's assignment, and a wrong type fails only there, with a
        // ClassCastException.
        Method getBinding = BaseActivity.class.getDeclaredMethod("getBinding");
        getBinding.setAccessible(true);
        return (B) getBinding.invoke(activity);
    }

    @SuppressWarnings("unchecked")
    public static <B> B fragmentBinding(Fragment fragment) throws Exception {
        Method getBinding = BaseFragment.class.getDeclaredMethod("getBinding");
        getBinding.setAccessible(true);
        return (B) getBinding.invoke(fragment);
    }

    public static Object field(Object owner, String name) {
        try {
            // Only the runtime class's own fields are searched, not those of its superclasses. A
            // missing field turns into an AssertionError that fails the test.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Asserts the activity's type, lays out its window and saves it as target/screens/NAME.png. */
    public static void screenshot(Activity activity, Class<?> expected, String name) throws Exception {
        // Checking the class first stops a test that ended up on the wrong screen from writing its
        // image.
        assertEquals(expected, activity.getClass());
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file of the same name is
        // overwritten. PNG is lossless, so the quality argument of 100 has no effect.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Lays the window out and taps the view showing the text inside the window's visible area (or its nearest
     * clickable parent): a word on a pager's other pages, such as a tab's own title, lies outside it.
     */
    public static void clickOnScreen(View root, String text) throws Exception {
        layout(root);
        View view = searchOnScreen(root, text);
        if (view == null) fail("nothing on screen shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View searchOnScreen(View view, String text) {
        // getGlobalVisibleRect is false when parents clip the view away completely, as on a pager
        // page scrolled out of view.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()
                && view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = searchOnScreen(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The back key down to the given screen, as the system does it: each screen started after it is finished, paused,
     * stopped and destroyed, newest first, and the given screen resumes.
     */
    public static void backTo(Activity activity) throws InterruptedException {
        // Stops at the given screen. If it isn't in STARTED, every recorded screen is closed and
        // none resumes. finish() runs first, so isFinishing() holds during the pause, stop and
        // destroy callbacks.
        for (int i = STARTED.size() - 1; i >= 0 && STARTED.get(i).get() != activity; i--) {
            ActivityController<? extends Activity> controller = STARTED.remove(i);
            controller.get().finish();
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        for (ActivityController<? extends Activity> controller : STARTED) {
            // start() never paused this screen when later ones started, so it is paused and then
            // resumed to run its resume callbacks again.
            if (controller.get() == activity) controller.pause().resume();
        }
        idle();
    }
}
