/*
 * Drives the entry screen: the user ticks the agreement badge and taps the action button, which
 * shows a loading dialog, initialises the SDKs after a short delay, may sync time and upload
 * device info on first open, then opens the SytaRexHelper login page with a custom layout and five
 * callbacks. Those callbacks either route to the phone-number screen, run a version check, or hand
 * the one-key token to LoginPresenter.login. showUser stores the returned session and picks the
 * next screen by status. The agreed field is the state shared between the badge toggle and the
 * action button.
 */
package com.renvelix.tm.ui.entry;

import app.login.LoginPresenter;
import app.login.LoginView;

import app.sytarex.AuthUiParams;
import app.sytarex.SytaRexHelper;

import event.LoginSuccessEvent;

import org.jetbrains.anko.Sdk27PropertiesKt;

import kotlin.Pair;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.DeviceInfo;
import com.renvelix.tm.entity.UpdateInfo;
import com.renvelix.tm.entity.UserSession;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.internal.SystemInfoManager;
import com.renvelix.tm.ui.WebBrowserActivity;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.entry.phone.PhoneActivity;
import com.renvelix.tm.ui.entry.register.RegisterActivity;
import com.renvelix.tm.view.GuideActivityView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import toast.ToastUtils2;

import app.span.ClickableColorSpan;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.ActionCardBinding2;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.chat.LoadingDialogHolder;
import app.chat.SyncTimeManager;
import app.chat.TeenModeStore;
import app.chat.AuthStore;
import app.chat.DataPrefs;

/**
 * 入口Activity
 *
 * 处理一键登录与隐私协议同意
 */
public final class EntryActivity extends BaseActivity<LoginView, LoginPresenter, ActionCardBinding2> implements LoginView {
    public static final EntryActivity.Companion Companion = new EntryActivity.Companion(null);
    /**
     * Whether the agreement badge is ticked. It starts false, is flipped only by AgreementToggle,
     * and is read by LoginButtonClick to choose between continuing and showing the agreement
     * dialog.
     */
    private boolean agreed;

    public EntryActivity() {
        super(true);
    }

    /**
     * Shows the loading dialog, then runs continueStartup 500 ms later through the action button's
     * handler. The dialog is dismissed later by the login-page callbacks. If the binding or button
     * is null, nothing is posted.
     */
    private final void scheduleLoginCheck() {
        LoadingDialogHolder.instance.showDialog(this, false);
        ActionCardBinding2 binding = (ActionCardBinding2) this.getBinding();

        if (binding != null) {
            View button = binding.actionButton;
            if (button != null) {
                EntryActivity activity = this;
                // View.postDelayed queues the runnable on the UI thread, so continueStartup and
                // everything it starts run on the main thread.
                button.postDelayed(() -> continueStartup(activity), 500L);
            }
        }

    }

    /**
     * Static helper that takes the activity explicitly. initializeSdks runs before routing, so
     * time sync, the device-info fetch and the login page all start after the SDKs are
     * initialised.
     */
    private static final void continueStartup(EntryActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PickSugerApplication application = PickSugerApplication.Companion.getInstance();

        application.initializeSdks();

        this$0.routeToNextScreen();
    }

    /**
     * Starts a time sync when SyncTimeManager reports one is needed. Only when the application
     * flag tested here is set and this is the first app open does it take the device-info path;
     * otherwise it shows the login page directly.
     */
    private final void routeToNextScreen() {
        SyncTimeManager syncTimeManager = SyncTimeManager.INSTANCE;
        if (syncTimeManager.needsSync()) {
            syncTimeManager.startSyncTime();
        }

        PickSugerApplication application = PickSugerApplication.Companion.getInstance();

        if (application.isKuaishou()) {
            DataPrefs dataPrefs = DataPrefs.INSTANCE;
            if (dataPrefs.isFirstOpenApp()) {
                // The first-open marker is cleared before the asynchronous fetch starts, so later
                // launches take the direct path whatever the fetch outcome. The return skips
                // showPrivacyDialog here because DeviceInfoCallback opens it after syncing.
                dataPrefs.clearFirstOpenApp();
                SystemInfoManager.INSTANCE.fetchDeviceInfoAsync(this, new EntryActivity.DeviceInfoCallback());
                return;
            }
        }

        this.showPrivacyDialog();
    }

    /**
     * Public static bridge used by DeviceInfoCallback; it does nothing but call showPrivacyDialog.
     */
    public static final void openGuidePage(EntryActivity this$0) {
        this$0.showPrivacyDialog();
    }

    /**
     * Builds the custom layout embedded in the one-key login page and passes it, the two agreement
     * URLs, three drawables and five callbacks to SytaRexHelper.openLoginPage. The layout's
     * login_button is wired to LoginClickAction, which switches to phone-number login.
     */
    @SuppressLint({"InflateParams"})
    private final void showPrivacyDialog() {
        View cusLayout = new GuideActivityView(this, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
        // -1 for both dimensions is ViewGroup.LayoutParams.MATCH_PARENT, so the custom layout
        // fills whatever hosts it.
        cusLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        View cusView = cusLayout.findViewById(R.id.login_button);
        ClickUtils.setOnViewClick(cusView, new EntryActivity.LoginClickAction());
        EntryActivity.CheckVersionCallback checkVersionCallback = new EntryActivity.CheckVersionCallback();
        EntryActivity.LoginCallback loginCallback = new EntryActivity.LoginCallback();
        Context context = this;
        String privacy = "https://agreement.example/static/privacy.html";
        String user = "https://agreement.example/static/user.html";

        // The last two drawables use the same resource ids AgreementToggle sets on the badge:
        // 2131230857 when agreed and 2131230855 when not.
        AuthUiParams params = new AuthUiParams(user, privacy, ContextCompat.getDrawable(context, 2131232578), cusLayout,
                ContextCompat.getDrawable(context, 2131230857), ContextCompat.getDrawable(context, 2131230855));
        EntryActivity.PhoneFallbackCallback phoneFallbackCallback = new EntryActivity.PhoneFallbackCallback();
        EntryActivity.AgreementToastAction agreementToastAction = new EntryActivity.AgreementToastAction();

        // Three of these arguments are Function1 instances, so only their position tells
        // openLoginPage which is the phone fallback, which is the version-check callback and which
        // receives the login token.
        SytaRexHelper.INSTANCE.openLoginPage(params, phoneFallbackCallback, checkVersionCallback, agreementToastAction, loginCallback);
    }

    @Override
    public void showError(Throwable error) {
        // Only the non-null check runs; the error is not shown on this screen.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected ActionCardBinding2 createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ActionCardBinding2 it = ActionCardBinding2.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");
        return it;
    }

    /**
     * Resets the teen-mode popup state, builds the agreement text with two clickable spans, wires
     * the action button and badge, then starts a version check and a profile fetch regardless of
     * agreement. The badge handler must be set here because LoginButtonClick's dialog path clicks
     * the badge programmatically.
     */
    @Override
    protected void initView2() {
        TeenModeStore.INSTANCE.setPopupNeedShow(true);
        TeenModeStore.INSTANCE.reset();
        SpannableString content = new SpannableString((CharSequence) new String("我已阅读并同意《用户协议》、《隐私政策》"));
        EntryActivity.OpenUserAgreement openUserAgreement = new EntryActivity.OpenUserAgreement();
        // Offsets count UTF-16 chars: 7 to 13 covers 《用户协议》 including its brackets, and 14 to 20
        // covers 《隐私政策》, skipping the 、 at index 13. Editing the text means recomputing both
        // ranges. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        content.setSpan((Object) (new ClickableColorSpan(Color.parseColor("#222222"), (Function0) openUserAgreement)), 7, 13, 33);
        EntryActivity.OpenPrivacyPolicy openPrivacyPolicy = new EntryActivity.OpenPrivacyPolicy();
        content.setSpan((Object) (new ClickableColorSpan(Color.parseColor("#222222"), (Function0) openPrivacyPolicy)), 14, 20, 33);
        ActionCardBinding2 binding = (ActionCardBinding2) this.getBinding();
        ClickUtils.applyLinkText(binding != null ? binding.labelText : null, content);
        binding = (ActionCardBinding2) this.getBinding();
        ClickUtils.setOnViewClick(binding != null ? binding.actionButton : null, new EntryActivity.LoginButtonClick());
        binding = (ActionCardBinding2) this.getBinding();
        EntryActivity.AgreementToggle agreementToggle = new EntryActivity.AgreementToggle();
        ClickUtils.setOnViewClick(binding != null ? binding.badgeImage : null, (Function0) agreementToggle);
        AppUtilsKt.checkVersionUpdate(this);
        LoginPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.fetchProfile();
        }
    }

    /**
     * EventBus delivers LoginSuccessEvent on the main thread, and the entry screen closes itself.
     * This happens only while the activity is registered with the bus.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void loginFinishEvent(LoginSuccessEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.finish();
    }

    /**
     * A registration result first stores regist.method = 1 for the user. The session is saved
     * before branching, so every status, including 98 and 99 which only show a toast, leaves it
     * stored.
     */
    @Override
    public void showUser(UserSession auth, boolean isRegist) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        if (isRegist) {
            DataPrefs.INSTANCE.putIntForUser("regist.method", 1);
        }

        AuthStore.INSTANCE.saveAuth(auth);
        // Statuses 0, 2, 88 and 97 share one path: ContainerActivity.loginAndStart with a
        // FinishAction, so this activity closes when that callback runs. Status 1 opens
        // registration, 98 and 99 toast and stay here, and any other value does nothing.
        switch(auth.getStatus()) {
            case 0:
            case 2:
            case 88:
            case 97:
                EntryActivity activity = this;

                FinishAction finishAction = new FinishAction();

                ContainerActivity.Companion.loginAndStart(activity, null, finishAction);
                return;
            case 1:
                RegisterActivity.Companion.start(this);
                return;
            case 98:
                ToastUtils2.showToast(this, "用户已经注销", 1);
                return;
            case 99:
                ToastUtils2.showToast(this, "该用户被封禁", 1);
                return;
            default:
                return;
        }
    }

    /**
     * Serialises the whole UpdateInfo with Gson under the version key, overwriting the previous
     * value on each call.
     */
    @Override
    public void showInfo(UpdateInfo version) {
        Intrinsics.checkNotNullParameter(version, "version");
        // Kept for checkVersionUpdate, which the main screen and Settings run.
        DataPrefs.INSTANCE.putString("version", new com.google.gson.Gson().toJson(version));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Starts EntryActivity from any context with an intent that carries no extras.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, EntryActivity.class, new Pair[0]);
        }

        private Companion() {
        }
    }

    /**
     * Receives a Boolean from the login page. It always dismisses the loading dialog opened by
     * scheduleLoginCheck. True only closes the auth page; false opens PhoneActivity first, so the
     * user lands on phone login.
     */
    public final class PhoneFallbackCallback extends Lambda implements Function1 {
        public final void onResult(boolean remote) {
            LoadingDialogHolder.instance.dismissDialog();
            if (remote) {
                SytaRexHelper.INSTANCE.closeAuthActivity();
            } else {
                PhoneActivity.companion.open(EntryActivity.this);
                SytaRexHelper.INSTANCE.closeAuthActivity();
            }
        }

        /**
         * Casting and then unboxing means a null result throws NullPointerException before
         * onResult runs.
         */
        public Object invoke(Object result) {
            this.onResult((Boolean) result);
            return Unit.INSTANCE;
        }

        public PhoneFallbackCallback() {
            super(1);
        }
    }

    /**
     * Tap on the custom layout's login_button. Only a privacy checkbox that exists and is
     * unchecked blocks with a toast, so a null checkbox lets the user through to PhoneActivity.
     */
    public final class LoginClickAction extends Lambda implements Function0 {
        public final void execute() {
            OneKeyLoginManager loginManager = OneKeyLoginManager.getInstance();
            CompoundButton privacyCheckBox = loginManager.getPrivacyCheckBox();

            if (privacyCheckBox != null && !privacyCheckBox.isChecked()) {
                ToastUtils2.showToast(EntryActivity.this, "请先阅读并同意相关协议", 1);
            } else {
                PhoneActivity.companion.open(EntryActivity.this);
                SytaRexHelper.INSTANCE.closeAuthActivity();
            }

        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public LoginClickAction() {
            super(0);
        }
    }

    /**
     * Also dismisses the loading dialog. False sends the user to phone login the same way
     * PhoneFallbackCallback does; true runs checkVersionUpdate again on this activity.
     */
    public final class CheckVersionCallback extends Lambda implements Function1 {
        public final void onResult(boolean result) {
            LoadingDialogHolder.instance.dismissDialog();
            if (!result) {
                PhoneActivity.companion.open(EntryActivity.this);
                SytaRexHelper.INSTANCE.closeAuthActivity();
            } else {
                AppUtilsKt.checkVersionUpdate(EntryActivity.this);
            }

        }

        public Object invoke(Object result) {
            this.onResult((Boolean) result);
            return Unit.INSTANCE;
        }

        public CheckVersionCallback() {
            super(1);
        }
    }

    /**
     * Main action button. If agreed is already true it goes straight to scheduleLoginCheck;
     * otherwise it shows the agreement dialog and continues only from that dialog's callback.
     */
    public final class LoginButtonClick extends Lambda implements Function0{

        public final void execute() {
            if (agreed) {
                scheduleLoginCheck();
            } else {
                // Once the agreement is accepted in the dialog, tick the checkbox and continue
                AppUtilsKt.showAgreementDialog(EntryActivity.this, false, null, null, new Function0() {

                    // Clicking the badge runs the AgreementToggle handler set in initView2, which
                    // flips agreed from false to true and updates the image, so later taps skip
                    // the dialog. If the badge is missing, login still proceeds with agreed left
                    // false.
                    public Object invoke() {
                        ActionCardBinding2 binding = EntryActivity.this.getBinding();
                        View badge = binding!= null? binding.badgeImage :null;
                        if (badge != null) {
                            badge.performClick();
                        }
                        scheduleLoginCheck();

                        return Unit.INSTANCE;
                    }
                });
            }
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public LoginButtonClick() {
            super(0);
        }
    }

    /**
     * Receives the token from the one-key login page. It starts a time sync when needed, then
     * passes the token to presenter.login; if there is no presenter, the token is dropped.
     */
    public final class LoginCallback extends Lambda implements Function1 {
        public final void onLogin(String loginToken) {
            Intrinsics.checkNotNullParameter(loginToken, "it");
            SyncTimeManager syncTimeManager = SyncTimeManager.INSTANCE;
            if (syncTimeManager.needsSync()) {
                syncTimeManager.startSyncTime();
            }

            LoginPresenter presenter = EntryActivity.this.getPresenter();
            if (presenter != null) {
                presenter.login(loginToken);
            }

        }

        public Object invoke(Object loginToken) {
            this.onLogin((String) loginToken);
            return Unit.INSTANCE;
        }

        public LoginCallback() {
            super(1);
        }
    }

    /**
     * Passed to ContainerActivity.loginAndStart so this activity finishes from that callback
     * rather than straight after the call.
     */
    public final class FinishAction extends Lambda implements Function0 {
        public final void execute() {
            EntryActivity.this.finish();
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public FinishAction() {
            super(0);
        }
    }

    /**
     * Result of the first-open device-info fetch. It hands the info to presenter.syncDeviceInfo
     * when a presenter exists, then shows the login page that routeToNextScreen skipped on this
     * path.
     */
    public final class DeviceInfoCallback extends Lambda implements Function1 {
        public final void onDeviceInfo(DeviceInfo info) {
            Intrinsics.checkNotNullParameter(info, "it");
            LoginPresenter presenter = EntryActivity.this.getPresenter();
            if (presenter != null) {
                presenter.syncDeviceInfo(info);
            }

            EntryActivity.openGuidePage(EntryActivity.this);
        }

        public Object invoke(Object info) {
            this.onDeviceInfo((DeviceInfo)info);
            return Unit.INSTANCE;
        }

        public DeviceInfoCallback() {
            super(1);
        }
    }

    /**
     * Flips agreed before touching the view, so the flag changes even when the badge is missing.
     * The badge image is 2131230857 when agreed and 2131230855 otherwise.
     */
    public final class AgreementToggle extends Lambda implements Function0 {
        public final void execute() {
            EntryActivity.this.agreed = !EntryActivity.this.agreed;
            ActionCardBinding2 binding = EntryActivity.this.getBinding();
            ImageView badge = binding!= null? binding.badgeImage :null;
            if (badge == null) {
                return;
            }

            Sdk27PropertiesKt.setImageResource(badge, EntryActivity.this.agreed ? 2131230857 : 2131230855);
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public AgreementToggle() {
            super(0);
        }
    }

    /**
     * Opens the privacy page in WebBrowserActivity with a string-resource title. The URL is the
     * same privacy URL that showPrivacyDialog passes to AuthUiParams.
     */
    public final class OpenPrivacyPolicy extends Lambda implements Function0 {
        public final void execute() {
            WebBrowserActivity.Companion browser = WebBrowserActivity.Companion;
            Context context = EntryActivity.this;

            String title = context.getString(2131952773);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String url = "https://agreement.example/static/privacy.html";
            browser.start(context, title, url);
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public OpenPrivacyPolicy() {
            super(0);
        }
    }

    /**
     * Opens the user agreement in WebBrowserActivity. The URL is the same user URL that
     * showPrivacyDialog passes to AuthUiParams.
     */
    public final class OpenUserAgreement extends Lambda implements Function0 {
        public final void execute() {
            WebBrowserActivity.Companion browser = WebBrowserActivity.Companion;
            Context context = EntryActivity.this;

            String title = context.getString(2131952672);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String url = "https://agreement.example/static/user.html";
            browser.start(context, title, url);
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public OpenUserAgreement() {
            super(0);
        }
    }

    /**
     * Handed to openLoginPage; when run, it shows the same toast text as LoginClickAction's
     * unchecked-box branch.
     */
    public final class AgreementToastAction extends Lambda implements Function0  {

        public final void execute() {
            ToastUtils2.showToast(EntryActivity.this, "请先阅读并同意相关协议", 1);
        }

        public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
        }

        public AgreementToastAction() {
            super(0);
        }
    }
}
