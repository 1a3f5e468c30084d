/*
 * Application entry point that reads the install channel from manifest metadata, sets up storage
 * and UI defaults on every launch, and holds back SDK setup until a login token exists. onCreate
 * first publishes the instance through Companion. It then reads the UMENG_CHANNEL metadata into
 * channel, and getChannelOrDefault and the vendor checks are derived from that field.
 * initializeSdks, guarded by the initialized flag, runs network, login and analytics, push, Umeng,
 * WeChat and Bugly setup in that order. onCreate calls it when AuthStore holds a non-blank token,
 * and it stays public for a later call. initUmeng carries its own umengInitialized guard.
 */
package com.renvelix.tm.internal;

import app.sytarex.SytaRexHelper;

import process.ProcessNameUtil;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.webkit.WebView;

import app.chat.AuthStore;
import app.chat.ChatPrefs;
import app.chat.CallInviteListener;
import app.chat.DataPrefs;
import app.chat.DatePrefs;
import app.chat.HelloPrefs;
import app.chat.LocationHelper;
import app.chat.MediaUploader;
import app.chat.NotificationHelper;
import app.chat.SettingsPrefs;
import app.chat.TeenModeStore;
import app.chat.UserResourceStore;
import app.chat.UserSession;

import app.dialog.MessageToastManager;

import app.toast.ToastCallback;

import app.ui2.AppUtilsKt;

import com.blankj.utilcode.util.Utils;
import com.pelnono.base.tool.toast.TopToastView;
import toast.ToastUtils2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.bugly.idasc.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import push.CloudPushManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import analytics.AnalyticsInitializer;

import call.CallBlocker;

import app.floatview.FloatViewTracker;
import lifecycle.ActivityTracker;
import core.NetworkInitializer;

public final class PickSugerApplication extends Application {

    /**
     * Static backing field for Companion. It stays null until onCreate calls setInstance, and
     * Companion.getInstance throws while it is null.
     */
    public static PickSugerApplication instance;

    public static final Companion Companion = new Companion(null);

    /** Companion.getInstance, for callers (Kotlin among them) that name it on the class. */
    public static PickSugerApplication getInstance() {
        return Companion.getInstance();
    }

    /**
     * Set at the top of initUmeng, before any Umeng call, so every repeated call returns early,
     * whether it comes through initializeSdks or directly.
     */
    private boolean umengInitialized;
    /**
     * Set to true before any SDK call in initializeSdks, so if a step throws, the flag stays true
     * and a later call does not retry.
     */
    private boolean initialized;

    /**
     * Starts empty and is replaced only when UMENG_CHANNEL metadata is present;
     * getChannelOrDefault maps empty or blank to the HUAWEI_STL fallback.
     */
    private String channel = "";


    /**
     * 初始化Bugly异常上报与渠道信息。
     */
    private final void initCrashReport() {
        // The strategy must be filled in before CrashReport.initCrashReport receives it, so the
        // configurer runs between creation and init.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        AppUtilsKt.runSafely(null, new BuglyStrategyConfigurer(strategy, this));
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
        // The user id is reported only after Bugly has been initialised.
        AppUtilsKt.runSafely(null, BuglyUserIdReporter.INSTANCE);
    }

    /**
     * 注册 Activity 生命周期监听器。
     */
    private final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
    }

    /**
     * 初始化第三方 SDK。
     */
    private final void initThirdPartySdk() {
        CallBlocker.INSTANCE.init(this, 1400096202);
        // Push SDK setup comes before registration on the same manager.
        CloudPushManager.INSTANCE.initPushSdk(this);
        CloudPushManager.INSTANCE.registerPush(this);
    }

    /**
     * 初始化各类本地存储（MMKV、SharedPreferences）及数据仓库。
     */
    private final void initStorageAndServices() {
        // MMKV must be initialised before any MMKV instance is opened, so it heads the list of
        // stores.
        MMKV.initialize(this);
        UserSession.INSTANCE.init(this);
        UserResourceStore.INSTANCE.init(this);
        AuthStore.INSTANCE.init(this);
        MediaUploader.INSTANCE.init(this);
        HelloPrefs.INSTANCE.init(this);
        ChatPrefs.INSTANCE.init(this);
        DatePrefs.INSTANCE.init(this);
        DataPrefs.INSTANCE.init(this);
        ActivityTracker.INSTANCE.register(this);
        FloatViewTracker.INSTANCE.install(this);
        // The call-invite listener is added only after ActivityTracker has been registered with
        // the application.
        ActivityTracker.INSTANCE.addListener(new CallInviteListener());
        SettingsPrefs.INSTANCE.init(this);
        NotificationHelper.INSTANCE.createChannels(this);
        LocationHelper.INSTANCE.restoreAddress(this);
        TeenModeStore.INSTANCE.init(this);
    }

    /**
     * 统一配置 SmartRefreshLayout 的头部与底部样式。
     */
    private final void setRefreshCreators() {
        // Both lambdas pass the application itself to the static creators; the context and layout
        // they receive are only null-checked.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(PickSugerApplication.this, context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(PickSugerApplication.this, context, layout));
    }

    /**
     * 创建下拉刷新组件。
     *
     * @param context 上下文。
     * @param layout  刷新布局实例。
     * @return 使用 Material 风格的刷新头部。
     */
    private static final RefreshHeader createRefreshHeader(PickSugerApplication application, Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(application, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // The header is built on the application, not on the context argument.
        return new MaterialHeader(application);
    }

    /**
     * 创建上拉加载更多组件。
     *
     * @param context 上下文。
     * @param layout  刷新布局实例。
     * @return 使用经典风格的刷新底部。
     */
    private static final RefreshFooter createRefreshFooter(PickSugerApplication application, Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(application, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // The footer, like the header, is built on the application.
        return new ClassicsFooter(application);
    }

    /**
     * 初始化一键登录与统计相关 SDK。
     */
    private final void initPrivacySdks() {
        // Both callbacks are no-op singletons, so invoking either has no effect.
        SytaRexHelper.INSTANCE.initSdk(this, NoOpPrimaryCallback.INSTANCE, NoOpSecondaryCallback.INSTANCE);
        AnalyticsInitializer.INSTANCE.init(this);
    }

    /**
     * 初始化网络相关基础服务。
     */
    private final void initBaseServices() {
        NetworkInitializer.INSTANCE.init(this);
    }

    /**
     * 预初始化友盟统计。
     */
    private final void preInitUmeng() {
        // preInit gets the same channel as the later UMConfigure.init call, so the two agree.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getChannelOrDefault());
    }

    /**
     * 注册微信 SDK，并在收到微信刷新广播时重新注册。
     */
    private final void registerWxApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver keeps the same IWXAPI instance and registers it again each time the refresh
        // broadcast arrives.
        registerReceiver(new WxAppRegistrationReceiver(api),
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 在不同进程间为 WebView 设置独立的数据目录后缀，避免目录冲突。
     */
    private final void setWebViewDataDirectorySuffix() {
        // Any exception here is dropped, and WebView keeps its default data directory.
        try {
            int i = Build.VERSION.SDK_INT;
            // WebView.setDataDirectorySuffix is only available from API 28, so older versions skip
            // the whole step.
            if (i >= 28) {
                String processName = ProcessNameUtil.getProcessName();
                if (processName == null) {
                    // A missing process name becomes "unknown", which differs from the package
                    // name and therefore still receives a suffix.
                    processName = "unknown";
                }
                AppUtilsKt.logDebug(this, "当前进程：" + processName + "，包名：" + getPackageName());
                // The main process, whose name equals the package name, keeps the default
                // directory. Any other process, for example the package name followed by ":web",
                // uses its full name as the suffix.
                if (!Intrinsics.areEqual(processName, getPackageName())) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * @return 当渠道为华为或荣耀时返回 true。
     */
    public final boolean isHonorOrHuawei() {
        // Both checks go through getChannelOrDefault, so an unset channel falls back to HUAWEI_STL
        // and counts as Huawei.
        return isHonor() || isHuawei();
    }

    /**
     * @return 当前安装渠道标识，未配置时为空串。
     */
    public final String getChannel() {
        return channel;
    }

    /**
     * 获取渠道信息，若未写入则回退到默认渠道。
     *
     * @return 返回当前生效的渠道标识。
     */
    public final String getChannelOrDefault() {
        String str = this.channel;
        // Example: channel "" or "   " returns HUAWEI_STL, while "TENCENT_01" is returned
        // unchanged.
        if (str == null || StringsKt.isBlank(str)) {
            return "HUAWEI_STL";
        }
        return this.channel;
    }

    /**
     * 延迟初始化第三方 SDK，仅执行一次。
     */
    public final void initializeSdks() {
        if (!initialized) {
            initialized = true;
            // Order of steps: network base services, login and analytics SDKs, call blocker and
            // push, Umeng, WeChat registration, and Bugly last.
            initBaseServices();
            initPrivacySdks();
            initThirdPartySdk();
            initUmeng();
            registerWxApi();
            initCrashReport();
        }
    }

    /**
     * Application 生命周期入口，负责初始化渠道、存储及服务。
     */
    @Override
    public void onCreate() {
        String valueOf;
        super.onCreate();
        // Set before anything else so that the code below, and anything it calls, can use
        // getInstance.
        Companion.setInstance(this);
        try {
            // If the key is absent, value is null and channel stays empty. If metaData itself is
            // null, the resulting exception is caught and logged, and channel also stays empty.
            Object value = getPackageManager().getApplicationInfo(getPackageName(), 128).metaData.get("UMENG_CHANNEL");
            if (value != null && (valueOf = value.toString()) != null) {
                channel = valueOf;
            }
        } catch (Exception e) {
            AppUtilsKt.logDebug(this, "应用启动------初始化渠道出错");
        }

        AppUtilsKt.logDebug(this, "应用启动------初始化的渠道为:" + channel);
        Utils.init(this);
        setRefreshCreators();
        // Storage must be set up before the token check below, which reads AuthStore.
        initStorageAndServices();
        AnalyticsInitializer.INSTANCE.start(this);
        // SDK setup and the WebView suffix run here only when the stored token is not blank.
        // Otherwise they wait for a later initializeSdks call.
        if (!StringsKt.isBlank(AuthStore.INSTANCE.getToken())) {
            initializeSdks();
            setWebViewDataDirectorySuffix();
        }
        // Unlike the SDKs, the lifecycle callbacks and the toast setup run on every launch,
        // whether or not a token exists.
        registerLifecycleCallbacks();
        MessageToastManager.INSTANCE.register(this);
        ToastUtils2.init(this);
        ToastUtils2.setView(new TopToastView(this));
        ToastUtils2.setCallback(new ToastCallback(this));
    }

    /**
     * 进程终止时释放各服务。
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        UserSession.INSTANCE.clear();
        MediaUploader.INSTANCE.release();
        HelloPrefs.INSTANCE.release();
        ChatPrefs.INSTANCE.clear();
        DatePrefs.INSTANCE.clear();
    }

    public final void initUmeng() {
        // A second call returns at once. Because the flag is set before any Umeng step, a failure
        // part way through is not retried.
        if (umengInitialized) return;

        umengInitialized = true;
        preInitUmeng();
        // These four collection switches are set between preInit and init.
        UMConfigure.enableImeiCollection(false);
        UMConfigure.enableImsiCollection(false);
        UMConfigure.enableIccidCollection(false);
        UMConfigure.enableAplCollection(false);
        // Uses the same app key and channel as preInit, with phone as the device type and an empty
        // final argument.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getChannelOrDefault(), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    /**
     * @return 是否检测到 HONOR 渠道。
     */
    public final boolean isHonor() {
        String channel = getChannelOrDefault();
        // The match is a case-insensitive substring test, so "honor_store" counts as Honor.
        return channel != null && StringsKt.contains(channel, "HONOR", true);
    }

    /**
     * @return 是否检测到 HUAWEI 渠道。
     */
    public final boolean isHuawei() {
        String channel = getChannelOrDefault();
        return channel != null && StringsKt.contains(channel, "HUAWEI", true);
    }

    /**
     * @return 是否位于快手渠道。
     */
    public final boolean isKuaishou() {
        // Unlike the other checks, this one needs the whole channel to equal KUAISHOU, ignoring
        // case, so "KUAISHOU_2" gives false.
        return StringsKt.equals(getChannelOrDefault(), "KUAISHOU", true);
    }

    /**
     * 是否已完成延迟 SDK 初始化。
     */
    public final boolean isInitialized() {
        // Becomes true at the start of the first initializeSdks call, even if that setup later
        // fails.
        return initialized;
    }

    /**
     * @return 当前渠道是否为腾讯渠道。
     */
    public final boolean isTencent() {
        String channel = getChannelOrDefault();
        // The match is a case-insensitive substring test, so "tencent_01" counts as Tencent.
        return channel != null && StringsKt.contains(channel, "TENCENT", true);
    }

    /**
     * `PickSugerApplication` 的伴生对象，提供单例访问。
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The static Companion field creates this object with a null marker through this
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PickSugerApplication getInstance() {
            PickSugerApplication pickSugerApplication = PickSugerApplication.instance;
            if (pickSugerApplication != null) {
                return pickSugerApplication;
            }
            // Throws UninitializedPropertyAccessException when called before onCreate has set
            // instance, so the return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setInstance(PickSugerApplication pickSugerApplication) {
            // A null argument throws here, so instance can never be set back to null through this
            // setter.
            Intrinsics.checkNotNullParameter(pickSugerApplication, "<set-?>");
            PickSugerApplication.instance = pickSugerApplication;
        }
    }
}
