/*
 * Hosts the main screen, where a bottom bar of four tabs drives one of two ViewPagers: the full
 * page set normally, or a teen-mode set in which only tab 1 can be used. Creation starts presenter
 * loads, a recommend/welcome timer that first runs after 30 seconds and then once a minute, and an
 * optional greeting service, all torn down in onDestroy. Once the presenter reports the IM login,
 * onImLoggedIn consumes any stored push, requests location and refreshes the unread badge.
 * Subscriber methods route server pushes to CallManager for match invites, hang-ups and moderation
 * notices, and turn ErrorEvents into immediate or delayed toasts. The Companion can fetch the user
 * profile before it opens this screen.
 */
package com.renvelix.tm.ui.container;

import chat.menu.FeedPagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.json.ApiClient;
import app.json.ApiService;

import app.call.room.CallManager;

import app.chat.AuthStore;
import app.chat.DataPrefs;
import app.chat.HelloPrefs;
import app.chat.LocationHelper;
import app.chat.MatchGate;
import app.chat.MatchSwitchStore;
import app.chat.NotificationHelper;
import app.chat.PushStore;
import app.chat.TeenModeStore;
import app.chat.UnreadCounter;
import app.chat.UserSession;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.AudioUser;
import com.renvelix.tm.entity.HangUp;
import com.renvelix.tm.entity.MyAddress;
import com.renvelix.tm.entity.OfflineInfo;
import com.renvelix.tm.entity.PushNotify;
import com.renvelix.tm.entity.RemindItem;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.internal.ImageCacheDirs;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.service.GetHelloService;
import com.renvelix.tm.ui.entry.flash.FlashActivity;
import com.renvelix.tm.ui.feed.FeedFragment;
import com.renvelix.tm.ui.message.official.OfficialActivity;
import com.renvelix.tm.ui.teenmode.TeenModeFragment;
import com.renvelix.tm.view.match.MatchCallingView;
import com.tencent.imsdk.v2.V2TIMManager;

import app.ui.binding.GalleryBinding;

import app.event.ActionEvent;
import event.ClearAudioRoomEvent;
import app.event.CountEvent;
import app.event.ErrorEvent;
import app.event.FeedNavigationClickEvent;
import event.Interests;
import app.event.LocationPermissionEvent;
import app.event.ShareEvent;
import app.event.StateEvent;
import app.event.ToggleEvent;
import event.TotalUnreadEvent;
import app.event.UnReadMessageEvent;
import app.event.UserIdEvent;
import app.event.UserNavigationClickEvent;
import event.UserRefreshEvent;

import app.floatview.FloatViewTracker;

import app.greet.GreetPresenter;
import app.greet.GreetView;

import im.ImConversationHelper;

import message.MessageFragment;

import app.mine.MineFragment;

import music.MusicPlayer;

import permission.PermissionEvent;

import app.recommend.UserListContainerFragment;

import toast.ToastUtils2;

import lifecycle.ActivityTracker;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public final class ContainerActivity extends BaseActivity<GreetView, GreetPresenter, GalleryBinding> implements GreetView {
    /**
     * Set in onCreate and cleared in onDestroy; isRunning and isMainReady both read it.
     */
    private static boolean running;
    /**
     * The live instance, set and cleared together with running.
     */
    private static ContainerActivity current;
    public static final ContainerActivity.Companion Companion = new ContainerActivity.Companion(null);
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * only ever shows the hint.
     */
    private long lastBackPressedTime;
    /**
     * Task run by refreshTimer; both are created in onCreate and cancelled and nulled in
     * onDestroy.
     */
    private TimerTask refreshTask;
    private Timer refreshTimer;
    /**
     * Snapshot of DataPrefs.isRecommendEnabled taken in initView2. TeenModeSwitchTask compares it
     * with the current preference when tab 1 is shown and posts RecommendChangedEvent when they
     * differ; while it is null that check is skipped.
     */
    private Boolean teenMode;
    /**
     * Index of the highlighted tab. It is -1 until the first updateTabIcons call, so that call has
     * no previous tab to reset and can never count as a reselect.
     */
    private int currentTab = -1;

    public ContainerActivity() {
        super(true);
    }

    // Accessors used by the callback classes of this package.
    public static final Boolean getTeenMode(ContainerActivity activity) {
        return activity.teenMode;
    }

    public static final boolean isRunning() {
        return running;
    }

    /** True from the main screen's creation until it is destroyed. */
    public static boolean isMainReady() {
        return running;
    }

    /** Companion.start, for callers that name it on the class. */
    public static void start(Context context) {
        Companion.start(context);
    }

    /** Companion.loginAndStart, for callers that name it on the class. */
    public static void start(Context context, Function0<Unit> onError, Function0<Unit> onSuccess) {
        Companion.loginAndStart(context, onError, onSuccess);
    }

    /** Companion.loginAndStart, for callers that name it on the class. */
    public static void startWithCallbacks(Context context, Function0<Unit> onError, Function0<Unit> onSuccess) {
        Companion.loginAndStart(context, onError, onSuccess);
    }

    /**
     * Reruns the pager setup for the current teen-mode state; IntentModeCheckTask calls it when an
     * intent carries mode teen_mode.
     */
    public static final void reloadPages(ContainerActivity activity) {
        activity.setupPagers();
    }

    /**
     * Lets TeenModeSwitchTask store the new recommend flag once it has noticed a change.
     */
    public static final void setTeenMode(ContainerActivity activity, Boolean value) {
        activity.teenMode = value;
    }

    /**
     * Shows a dialog whose button opens the system notification settings, but only when
     * notifications are off and DataPrefs.shouldNotifyToday allows it.
     */
    private final void showNotifyPrompt() {
        // Returns when notifications are already enabled: XOR with true negates the result and the
        // outer ! negates it back.
        if (!(NotificationHelper.INSTANCE.areNotificationsEnabled(this) ^ true)) {
            return;
        }
        final DataPrefs datePrefs = DataPrefs.INSTANCE;
        if (!datePrefs.shouldNotifyToday()) {
            return;
        }
        // Records the two-digit day of the month, e.g. "05" on the fifth, before the dialog opens,
        // so it is stored even if the user dismisses the dialog.
        final String date = new SimpleDateFormat("dd", Locale.CHINA).format(new Date());
        datePrefs.putString("notify.open", date);
        AppUtilsKt.showRemindDialog(this, new RemindItem("想要及时的收到信息通知？", Boolean.TRUE, null, "前去打开", null), null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AppUtilsKt.openNotificationSettings(ContainerActivity.this);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Reports the device to the presenter, then asks LocationHelper for a fix and forwards
     * latitude, longitude, province and city to presenter.updateLocation.
     */
    private final void requestLocation() {
        DataPrefs datePrefs = DataPrefs.INSTANCE;
        // When isFeatureDisabled is true, the request goes through the permission check first. The
        // request date is marked before the check, so it is stored whichever callback runs.
        if (datePrefs.isFeatureDisabled()) {
            datePrefs.markLocationRequestDate();
            // Both callbacks report the device. Only the second also posts
            // LocationPermissionEvent(-1) and starts the location request, with LocationCallback
            // handling the fix and failures ignored.
            AppUtilsKt.checkPermissionsForView(this, 1, "", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    GreetPresenter presenter = ContainerActivity.this.getPresenter();
                    if (presenter != null) {
                        presenter.reportDevice(ContainerActivity.this);
                    }
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    GreetPresenter presenter = ContainerActivity.this.getPresenter();
                    if (presenter != null) {
                        presenter.reportDevice(ContainerActivity.this);
                    }

                    EventBus.getDefault().post(new LocationPermissionEvent(-1));
                    LocationHelper locationHelper = LocationHelper.INSTANCE;
                    ContainerActivity activity = ContainerActivity.this;
                    locationHelper.requestLocation(activity, IgnoreAuthCallback.INSTANCE, new LocationCallback(activity));
                    return Unit.INSTANCE;
                }
            });
            return;
        }

        GreetPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.reportDevice(this);
        }

        // Failures are dropped by IgnoreFailureCallback, and a null province or city is sent as an
        // empty string, the same way LocationCallback does it.
        LocationHelper.INSTANCE.requestLocation(this, IgnoreFailureCallback.INSTANCE, new Function1<MyAddress, Unit>() {
            @Override
            public Unit invoke(MyAddress local) {
                AppUtilsKt.logDebug(ContainerActivity.this, local.toString());
                GreetPresenter presenter = ContainerActivity.this.getPresenter();
                if (presenter != null) {
                    Double latitude = local.getLatitude();
                    Double longitude = local.getLongitude();
                    String province = local.getProvince();
                    String city = local.getCity();
                    presenter.updateLocation(latitude, longitude, province != null ? province : "", city != null ? city : "");
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Moves pagerOne to the page without animation and keeps background music playing only on tab
     * 0, pausing it elsewhere. It then runs TeenModeSwitchTask on the main thread to compare the
     * recommend flag.
     */
    private final void showPage(int index) {
        GalleryBinding binding = this.getBinding();
        ViewPager viewPager = binding != null ? binding.pagerOne : null;
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }

        if (index == 0) {
            // isPlaying is checked first, so play is not issued while music already plays and
            // pause is issued only while it plays.
            if (!MusicPlayer.getPlayer().isPlaying()) {
                MusicPlayer.play();
            }
        } else if (MusicPlayer.getPlayer().isPlaying()) {
            MusicPlayer.pause();
        }

        AppUtilsKt.runOnMain(null, new TeenModeSwitchTask(index, this));
    }

    @Override
    protected void initView2() {
        // Read before setupPagers, so TeenModeSwitchTask has a value to compare once tab 1 is
        // shown.
        this.teenMode = DataPrefs.INSTANCE.isRecommendEnabled();
        // setupPagers also selects the starting tab: 1 in teen mode and 0 otherwise.
        this.setupPagers();
        UnreadCounter.INSTANCE.clearUnread();
        GreetPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.loginRoom();
        }

        GalleryBinding binding = this.getBinding();
        // Tab buttons map to indices as frameFour 0, frameOne 1, frameThree 2 and frameTwo 3;
        // updateTabIcons applies the teen-mode block and the reselect events.
        ClickUtils.setOnClickAction(binding != null ? binding.frameFour : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ContainerActivity.this.updateTabIcons(0);
                return Unit.INSTANCE;
            }
        });
        binding = this.getBinding();
        ClickUtils.setOnClickAction(binding != null ? binding.frameOne : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ContainerActivity.this.updateTabIcons(1);
                return Unit.INSTANCE;
            }
        });
        binding = this.getBinding();
        ClickUtils.setOnClickAction(binding != null ? binding.frameThree : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ContainerActivity.this.updateTabIcons(2);
                return Unit.INSTANCE;
            }
        });
        binding = this.getBinding();
        ClickUtils.setOnClickAction(binding != null ? binding.frameTwo : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ContainerActivity.this.updateTabIcons(3);
                return Unit.INSTANCE;
            }
        });
        AppUtilsKt.adjustForNavigationBar(this);
        // The notification prompt is shown only when checkVersionUpdate returns false.
        if (!AppUtilsKt.checkVersionUpdate(this)) {
            this.showNotifyPrompt();
        }
    }

    /**
     * Shows one of the two pagers and builds its adapter only the first time. An existing adapter
     * is kept, so a later call from reloadPages just swaps visibility and reselects the starting
     * tab.
     */
    private final void setupPagers() {
        // Teen mode uses pagerTwo and otherwise pagerOne is used; the hidden pager keeps any
        // adapter it already had.
        boolean teenModeOn = TeenModeStore.INSTANCE.isTeenModeOn();
        ViewPager pager = null;
        if (teenModeOn) {
            GalleryBinding binding = this.getBinding();
            if (binding != null) {
                com.renvelix.tm.view.ViewPager pagerOne = binding.pagerOne;
                if (pagerOne != null) {
                    AppUtilsKt.hideView(pagerOne);
                }
            }
            binding = this.getBinding();
            if (binding != null) {
                com.renvelix.tm.view.ViewPager pagerTwo = binding.pagerTwo;
                if (pagerTwo != null) {
                    AppUtilsKt.showView(pagerTwo);
                }
            }
            binding = this.getBinding();
            ViewPager currentPager;
            PagerAdapter adapter;
            if (binding != null && (currentPager = binding.pagerTwo) != null) {
                adapter = currentPager.getAdapter();
            } else {
                adapter = null;
            }
            if (adapter == null) {
                binding = this.getBinding();
                com.renvelix.tm.view.ViewPager scrollPager = binding != null ? binding.pagerTwo : null;
                if (scrollPager != null) {
                    // Swiping is disabled, so pages change only through the tab bar.
                    scrollPager.setScrollable(false);
                }
                binding = this.getBinding();
                ViewPager limitPager = binding != null ? binding.pagerTwo : null;
                if (limitPager != null) {
                    // With four pages, a limit of 4 on each side keeps every page's fragment alive
                    // while tabs change.
                    limitPager.setOffscreenPageLimit(4);
                }
                binding = this.getBinding();
                if (binding != null) {
                    pager = binding.pagerTwo;
                }
                if (pager != null) {
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    TeenModeFragment teenModeFragment = TeenModeFragment.Companion.createInstance();
                    ContainerFragment.Companion placeholders = ContainerFragment.Companion;
                    // Only the first page has real content. The three ContainerFragment
                    // placeholders fill the positions of the other tabs, which updateTabIcons
                    // refuses in teen mode.
                    Fragment[] fragments = {teenModeFragment, placeholders.create(), placeholders.create(), placeholders.create()};
                    pager.setAdapter(new FeedPagerAdapter(fragmentManager, fragments));
                }
            }
            // If currentTab is already 1, updateTabIcons posts FeedNavigationClickEvent instead of
            // changing icons.
            this.updateTabIcons(1);
            return;
        }

        GalleryBinding binding = this.getBinding();
        if (binding != null) {
            com.renvelix.tm.view.ViewPager pagerOne = binding.pagerOne;
            if (pagerOne != null) {
                AppUtilsKt.showView(pagerOne);
            }
        }
        binding = this.getBinding();
        if (binding != null) {
            com.renvelix.tm.view.ViewPager pagerTwo = binding.pagerTwo;
            if (pagerTwo != null) {
                AppUtilsKt.hideView(pagerTwo);
            }
        }
        binding = this.getBinding();
        ViewPager currentPager;
        PagerAdapter adapter;
        if (binding != null && (currentPager = binding.pagerOne) != null) {
            adapter = currentPager.getAdapter();
        } else {
            adapter = null;
        }
        if (adapter == null) {
            binding = this.getBinding();
            com.renvelix.tm.view.ViewPager scrollPager = binding != null ? binding.pagerOne : null;
            if (scrollPager != null) {
                scrollPager.setScrollable(false);
            }
            binding = this.getBinding();
            ViewPager limitPager = binding != null ? binding.pagerOne : null;
            if (limitPager != null) {
                limitPager.setOffscreenPageLimit(4);
            }
            binding = this.getBinding();
            if (binding != null) {
                pager = binding.pagerOne;
            }
            if (pager != null) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                // Page order matches the tab indices: 0 user list, 1 feed, 2 messages, 3 mine.
                Fragment[] fragments = {UserListContainerFragment.Companion.newInstance(), FeedFragment.Companion.newInstance(), MessageFragment.Companion.newInstance(), MineFragment.Companion.newInstance()};
                pager.setAdapter(new FeedPagerAdapter(fragmentManager, fragments));
            }
        }
        // As in teen mode, this posts UserNavigationClickEvent instead of repainting when tab 0 is
        // already current.
        this.updateTabIcons(0);
    }

    /**
     * Selects a tab: it switches the page, highlights the tab's icon and title, restores the
     * previous tab's look and stores the index. Reselecting the current tab changes nothing on
     * screen and instead posts a navigation click event for tabs 0 and 1.
     */
    private final void updateTabIcons(int index) {
        // In teen mode every tab except 1 is refused with a toast, and currentTab is left as it
        // was.
        if (TeenModeStore.INSTANCE.isTeenModeOn() && index != 1) {
            ToastUtils2.showToast(this, "青少年模式下无法使用该功能");
            return;
        }

        // Runs before the reselect check; the page changes only when the tab differs.
        if (this.currentTab != index) {
            this.showPage(index);
        }

        // E.g. tapping tab 0 while on tab 0 posts UserNavigationClickEvent, while tapping tab 2
        // while on tab 2 does nothing.
        if (index == this.currentTab) {
            if (index == 0) {
                EventBus.getDefault().post(new UserNavigationClickEvent());
            } else if (index == 1) {
                EventBus.getDefault().post(new FeedNavigationClickEvent());
            }
            return;
        }

        // Highlight the newly selected tab
        GalleryBinding binding;
        // Index-to-view pairs: 0 is imageFour/titleFive, 1 is imageOne/titleOne, 2 is
        // imageThree/titleThree, 3 is imageTwo/titleTwo. An index outside 0 to 3 matches no case,
        // but it still reaches showPage and becomes currentTab.
        switch (index) {
            case 0:
                binding = this.getBinding();
                if (binding != null) {
                    ImageView icon = binding.imageFour;
                    if (icon != null) {
                        icon.setImageResource(2131232715);
                    }
                }
                binding = this.getBinding();
                if (binding != null) {
                    TextView title = binding.titleFive;
                    if (title != null) {
                        title.setTextColor(this.getResources().getColor(2131099698));
                    }
                }
                break;
            case 1:
                binding = this.getBinding();
                if (binding != null) {
                    ImageView icon = binding.imageOne;
                    if (icon != null) {
                        icon.setImageResource(2131232717);
                    }
                }
                binding = this.getBinding();
                if (binding != null) {
                    TextView title = binding.titleOne;
                    if (title != null) {
                        title.setTextColor(this.getResources().getColor(2131099698));
                    }
                }
                break;
            case 2:
                binding = this.getBinding();
                if (binding != null) {
                    ImageView icon = binding.imageThree;
                    if (icon != null) {
                        icon.setImageResource(2131232719);
                    }
                }
                binding = this.getBinding();
                if (binding != null) {
                    TextView title = binding.titleThree;
                    if (title != null) {
                        title.setTextColor(this.getResources().getColor(2131099698));
                    }
                }
                break;
            case 3:
                binding = this.getBinding();
                if (binding != null) {
                    ImageView icon = binding.imageTwo;
                    if (icon != null) {
                        icon.setImageResource(2131232721);
                    }
                }
                binding = this.getBinding();
                if (binding != null) {
                    TextView title = binding.titleTwo;
                    if (title != null) {
                        title.setTextColor(this.getResources().getColor(2131099698));
                    }
                }
                break;
        }

        // Reset the previously selected tab
        int previousTab = this.currentTab;
        // Runs after the new tab is highlighted; with currentTab at -1 no case matches and nothing
        // is reset.
        switch (previousTab) {
            case 0:
                binding = this.getBinding();
                if (binding != null) {
                    ImageView icon = binding.imageFour;
                    if (icon != null) {
                        icon.setImageResource(2131232714);
                    }
                }
                binding = this.getBinding();
                if (binding != null) {
                    TextView title = binding.titleFive;
                    if (title != null) {
                        title.setTextColor(this.getResources().getColor(2131099870));
                    }
                }
                break;
            case 1:
                binding = this.getBinding();
                if (binding != null) {
                    ImageView icon = binding.imageOne;
                    if (icon != null) {
                        icon.setImageResource(2131232716);
                    }
                }
                binding = this.getBinding();
                if (binding != null) {
                    TextView title = binding.titleOne;
                    if (title != null) {
                        title.setTextColor(this.getResources().getColor(2131099870));
                    }
                }
                break;
            case 2:
                binding = this.getBinding();
                if (binding != null) {
                    ImageView icon = binding.imageThree;
                    if (icon != null) {
                        icon.setImageResource(2131232718);
                    }
                }
                binding = this.getBinding();
                if (binding != null) {
                    TextView title = binding.titleThree;
                    if (title != null) {
                        title.setTextColor(this.getResources().getColor(2131099870));
                    }
                }
                break;
            case 3:
                binding = this.getBinding();
                if (binding != null) {
                    ImageView icon = binding.imageTwo;
                    if (icon != null) {
                        icon.setImageResource(2131232720);
                    }
                }
                binding = this.getBinding();
                if (binding != null) {
                    TextView title = binding.titleTwo;
                    if (title != null) {
                        title.setTextColor(this.getResources().getColor(2131099870));
                    }
                }
                break;
        }

        // Stored last, so both switches above see the previous value.
        this.currentTab = index;
    }

    /**
     * Shows a dialog with the string resource message; its action opens FlashActivity and finishes
     * this screen.
     */
    private final void showKickedDialog() {
        AppUtilsKt.showRemindDialog(this, new RemindItem(this.getString(2131952744), Boolean.FALSE, null, null, null), null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FlashActivity.companion.start(ContainerActivity.this);
                ContainerActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Opens the target of a stored push. Type 0 fetches the topic by topic_id and opens it through
     * TopicOpenCallback, ignoring request errors; type 1 opens OfficialActivity when context is
     * non-null; other types open nothing.
     */
    private final void handleTopicPush(Context context, PushNotify pushNotify) {
        if (pushNotify != null) {
            int type = pushNotify.getType();
            if (type != 0) {
                if (type == 1 && context != null) {
                    AnkoInternals.internalStartActivity(context, OfficialActivity.class, new Pair[0]);
                }
            } else {
                // The cast narrows topic_id to int before the request.
                io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getTopicHead((int) pushNotify.getTopic_id()));
                Function1 callback = new TopicOpenCallback(context);
                observable.subscribe(data -> invokeCallback(callback, data), (io.reactivex.rxjava3.functions.Consumer<Throwable>) error -> ignoreError(error));
            }
            // Cleared right after the request starts, not when it finishes, so each stored push is
            // handled once even if the topic fetch fails.
            PushStore.INSTANCE.clearPushNotify(context);
        }
    }

    /**
     * Forwards a response item to a Kotlin callback; used as the RxJava success consumer.
     */
    private static final void invokeCallback(Function1 callback, Object data) {
        callback.invoke(data);
    }

    /**
     * Error consumer that drops topic-fetch failures.
     */
    private static final void ignoreError(Throwable error) {
    }

    /**
     * Shows the evaluation popup for the push's user info, or does nothing if the push has none.
     * onPushEvent runs it 1 s after a type 40 push.
     */
    private static final void applyUserInfo(PushNotify event) {
        User userInfo = event.getUser_info();
        if (userInfo != null) {
            AppUtilsKt.showEvaluatePopup(userInfo);
        }
    }

    /**
     * Run through postDelayed by onShowToastEvent once the event's timestamp, used as a delay in
     * milliseconds, has passed.
     */
    private static final void showDelayedToast(ContainerActivity activity, ErrorEvent event) {
        AppUtilsKt.showError(activity, event.getCause());
    }

    /**
     * A null message is shown as an empty string, together with the event's code.
     */
    private static final void showDelayedMessage(ContainerActivity activity, ErrorEvent event) {
        String message = event.getMessage();
        ToastUtils2.showToast(activity, message == null ? "" : message, event.getCode());
    }

    /**
     * Works on whichever activity ActivityTracker reports on top, which need not be this one;
     * nothing happens when it reports none.
     */
    @Override
    public void notifyTopActivity() {
        Activity activity = ActivityTracker.currentActivity();
        if (activity != null) {
            AppUtilsKt.handleTopActivity(activity);
        }
    }

    /**
     * Called once the IM login succeeds, following loginRoom from initView2. The order is: open a
     * stored push, request location, refresh the unread badge, then the teen-mode popup.
     */
    @Override
    public void onImLoggedIn() {
        AppUtilsKt.logDebug(this, "IM登录成功");
        this.handleTopicPush(this, PushStore.INSTANCE.getPushNotify(this));
        this.requestLocation();
        this.onRefreshTotalUnreadEvent(new TotalUnreadEvent());
        TeenModeStore instance = TeenModeStore.INSTANCE;
        if (instance.shouldShowPopup()) {
            // The flag is cleared before the popup is shown.
            instance.setPopupNeedShow(false);
            PopupDialogs.showTeenModePopup(this);
        }

        // Runs whether or not the popup was shown.
        instance.markVerified();
    }

    @Override
    protected GalleryBinding createBinding(LayoutInflater layoutInflater) {
        return GalleryBinding.inflate(layoutInflater);
    }

    @Override
    protected GreetPresenter createPresenter() {
        return new GreetPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 8017 with RESULT_OK is handled. A missing "content" extra still adds
        // an empty word.
        if (requestCode == 8017 && resultCode == RESULT_OK) {
            String content = "";
            if (data != null) {
                String extra = data.getStringExtra("content");
                if (extra != null) {
                    content = extra;
                }
            }

            // The word is stored under the user's Tencent id.
            HelloPrefs.INSTANCE.addWord(UserSession.INSTANCE.getTencentId(), content);
            Toast toast = Toast.makeText(this, 2131952736, 0);
            toast.show();
        }
    }

    /**
     * Double press to exit. A press more than 2000 ms after the last hint shows the hint again and
     * restarts the window; a press within the window hangs up any call and goes back. E.g. presses
     * at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the hint twice.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - this.lastBackPressedTime > 2000L) {
            ToastUtils2.showToast(this, 2131952772);
            this.lastBackPressedTime = System.currentTimeMillis();
        } else {
            // The call is hung up before the activity closes.
            CallManager.INSTANCE.hangUp();
            super.onBackPressed();
        }
    }

    @Subscribe
    public final void onClearAudioRoomEvent(ClearAudioRoomEvent event) {
        if (this.getPresenter() != null) {
            throw null;
        }
    }

    /**
     * Marks this as the running instance, starts presenter loads and the refresh timer, and may
     * start GetHelloService. It also schedules cache clearing and selects Exo2PlayerManager on the
     * main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataPrefs datePrefs = DataPrefs.INSTANCE;
        // Stores the current time under welcome.show.
        datePrefs.putLong("welcome.show", System.currentTimeMillis());
        running = true;
        current = this;
        GreetPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.reset(false);
        }

        presenter = this.getPresenter();
        if (presenter != null) {
            presenter.loadHotTopics();
        }

        presenter = this.getPresenter();
        if (presenter != null) {
            presenter.uploadZegoLog();
        }

        // java.util.Timer runs this task on its own background thread, not the main thread.
        this.refreshTask = new TimerTask() {
            @Override
            public void run() {
                GreetPresenter presenter = ContainerActivity.this.getPresenter();
                if (presenter != null) {
                    presenter.loadRecommend();
                }

                presenter = ContainerActivity.this.getPresenter();
                if (presenter != null) {
                    presenter.sendWelcome();
                }
            }
        };
        this.refreshTimer = new Timer();
        Timer timer = this.refreshTimer;
        if (timer != null) {
            // The first run comes 30 s after creation, then one every 60 s until onDestroy cancels
            // the timer.
            timer.schedule(this.refreshTask, 30000L, 60000L);
        }

        // Starts the service only for male users and at most once per 30 minutes (1800000 ms).
        // E.g. a start stored 20 minutes ago means no start, while one stored 31 minutes ago means
        // a new start.
        if (System.currentTimeMillis() - datePrefs.getLong("get.hello") > 1800000L && UserSession.INSTANCE.isMale()) {
            // The time is stored before startService, so a start that throws still waits another
            // 30 minutes.
            datePrefs.putLong("get.hello", System.currentTimeMillis());

            try {
                // Any exception from starting the service is ignored.
                this.startService(new Intent(this, GetHelloService.class));
            } catch (Exception ignored) {
            }
        }

        ImageCacheDirs.INSTANCE.scheduleCacheClear();
        AppUtilsKt.runOnMain(null, PlayerManagerInitializer.INSTANCE);
    }

    /**
     * Stops the service, cancels the timer and its task, and clears the static state, so isRunning
     * returns false afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.stopService(new Intent(this, GetHelloService.class));
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }

        TimerTask task = this.refreshTask;
        if (task != null) {
            task.cancel();
        }

        this.refreshTimer = null;
        this.refreshTask = null;
        running = false;
        current = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent or a missing type extra gives -1 and leaves the tab alone. A non-negative
        // type goes through updateTabIcons, so the teen-mode refusal applies to it.
        int index = intent != null ? intent.getIntExtra("type", -1) : -1;
        if (index >= 0) {
            this.updateTabIcons(index);
        }

        // Posted to the main thread after the tab handling; it reloads the pagers if the intent
        // has mode teen_mode.
        AppUtilsKt.runOnMain(null, new IntentModeCheckTask(intent, this));
    }

    /**
     * Dispatches server pushes by type. Types 26 and 32 are the only ones that fall through to the
     * profile reload after the switch; every other case returns inside it, and unknown types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPushEvent(PushNotify event) {
        int type = event.getType();
        switch (type) {
            // 12: posts ShareEvent with the user id and deletes the IM conversation for the
            // Tencent id.
            case 12:
                EventBus.getDefault().post(new ShareEvent(event.getUser_id()));
                ImConversationHelper.INSTANCE.deleteConversation(event.getTencent_id(), null);
                return;
            // 22, call invite: ignored unless MatchGate allows a match. CallManager is set to
            // invited, to the push's call type and to the match chat type; the room id is set only
            // when non-empty.
            case 22: {
                AppUtilsKt.logDebug(this, "收到音视频邀请：event:" + event);
                if (MatchGate.INSTANCE.canShowMatch()) {
                    CallManager callManager = CallManager.INSTANCE;
                    callManager.updateCallState(CallManager.CallState.ON_INVITED);
                    callManager.changeaudioType(event.getCallType());
                    callManager.changeChatType(CallManager.AudioType.MATCH);
                    CharSequence roomId = event.getZego_room_id();
                    if (roomId != null && roomId.length() != 0) {
                        callManager.updateRoomId(event.getZego_room_id());
                    }

                    AudioUser opponent;
                    // The peer comes from user_info when present, and otherwise from the initiator
                    // id, nickname and avatar fields.
                    if (event.getUser_info() != null) {
                        opponent = new AudioUser().fillByUser(event.getUser_info());
                    } else {
                        int initiatorId = event.getInitiatorId();
                        String avatar = event.getAvatar();
                        String nickname = event.getNickname();
                        opponent = new AudioUser(Integer.valueOf(initiatorId), null, nickname, avatar, null, null, null, null, null, null, null, null, null, null);
                    }

                    callManager.setPeerUser(opponent);
                    // The floating calling view is attached only while the app is in the
                    // foreground. Call type 1 passes 1 to MatchCallingView and any other type
                    // passes 2; voice and video prices come from user_info and are null without
                    // it.
                    if (!NotificationHelper.INSTANCE.isAppInBackground(PickSugerApplication.Companion.getInstance())) {
                        if (event.getCallType() == 1) {
                            User voiceUser = event.getUser_info();
                            User videoUser = event.getUser_info();
                            FloatViewTracker.INSTANCE.attach(new MatchCallingView(this, 2, 1, event.getZego_room_id(),
                                    voiceUser != null ? voiceUser.getVoicePrice() : null,
                                    videoUser != null ? videoUser.getVideoPrice() : null,
                                    null));
                        } else {
                            User voiceUser = event.getUser_info();
                            User videoUser = event.getUser_info();
                            FloatViewTracker.INSTANCE.attach(new MatchCallingView(this, 2, 2, event.getZego_room_id(),
                                    voiceUser != null ? voiceUser.getVoicePrice() : null,
                                    videoUser != null ? videoUser.getVideoPrice() : null,
                                    null));
                        }
                    }

                    // The timeout watch starts whether the app is in the foreground or the
                    // background.
                    callManager.startTimeoutWatch();
                }
                return;
            }
            // 25, the peer's process ended: acts only while calling or invited, and only when the
            // call data matches this call.
            case 25: {
                AppUtilsKt.logDebug(this, "聊天对象杀掉了进程,data:" + event.getCall_data());
                CallManager callManager = CallManager.INSTANCE;
                if (callManager.getState() != CallManager.CallState.CALLING && callManager.getState() != CallManager.CallState.ON_INVITED) {
                    return;
                }
                OfflineInfo callData = event.getCall_data();
                Integer initiator = callData != null ? callData.getInitiator() : null;
                OfflineInfo callData1 = event.getCall_data();
                Integer responder = callData1 != null ? callData1.getResponder() : null;
                int userId = UserSession.INSTANCE.getUserId();
                AudioUser peer = callManager.getUser();
                Integer peerId = peer != null ? peer.getId() : null;
                // Proceeds when the initiator is this user and the responder is the peer, or the
                // initiator is the peer, or the responder is this user. E.g. with initiator 5 as
                // the peer and responder 9, the call ends whatever this user's id is.
                if ((initiator == null || initiator.intValue() != userId || !Intrinsics.areEqual(responder, peerId))
                        && !Intrinsics.areEqual(initiator, peerId) && (responder == null || responder.intValue() != userId)) {
                    return;
                }
                // C2C calls use hangUpCall; any other type uses finishCall.
                if (callManager.getCurrentAudioType() == CallManager.AudioType.C2C) {
                    callManager.hangUpCall(Boolean.TRUE);
                    return;
                }
                callManager.finishCall(false, "");
                return;
            }
            // 26 and 32 reload the profile below.
            case 26:
            case 32:
                break;
            // 27, match cancelled: acts only on a match call whose peer id equals the hang-up
            // initiator, then finishes the call and resets the presenter.
            case 27: {
                AppUtilsKt.logDebug(this, "发起匹配用户取消匹配,data:" + event.getHangUp());
                CallManager callManager = CallManager.INSTANCE;
                if (callManager.getCurrentAudioType() == CallManager.AudioType.MATCH) {
                    AudioUser peer = callManager.getUser();
                    Integer peerId = peer != null ? peer.getId() : null;
                    HangUp hangUp = event.getHangUp();
                    if (Intrinsics.areEqual(peerId, hangUp != null ? Integer.valueOf(hangUp.getInitiator()) : null)) {
                        AppUtilsKt.logDebug(this, "后台通知取消匹配");
                        callManager.finishCall(false, "");
                        GreetPresenter presenter = this.getPresenter();
                        if (presenter != null) {
                            presenter.reset(false);
                        }
                    }
                }
                return;
            }
            // 29, violation: the call is ended if in progress, then one of two messages is posted
            // as an ErrorEvent for onShowToastEvent.
            case 29: {
                AppUtilsKt.logDebug(this, "检测到视频违规，直接挂断");
                CallManager callManager = CallManager.INSTANCE;
                if (callManager.getState() == CallManager.CallState.CALLING) {
                    callManager.endCall();
                }

                OfflineInfo callData = event.getCall_data();
                // This user is treated as the violator when violation_id equals their id, or when
                // it is 0 and they are female; otherwise the other side is. A null call_data
                // always gives the other-side message.
                if (callData == null || callData.getViolation_id() != UserSession.INSTANCE.getUserId()) {
                    OfflineInfo callData1 = event.getCall_data();
                    if (callData1 == null || callData1.getViolation_id() != 0 || !UserSession.INSTANCE.isFemale()) {
                        EventBus.getDefault().post(new ErrorEvent(null, "检测到对方有违规行为，通话结束。", 1000L, 0));
                        return;
                    }
                }
                EventBus.getDefault().post(new ErrorEvent(null, "检测到您有违规行为，通话结束。", 1000L, 0));
                return;
            }
            // 30: the warning toast shows only when MatchGate.canShowMatch returns false; 34 does
            // the same for voice rooms.
            case 30:
                AppUtilsKt.logDebug(this, "检测到视频疑似违规，警告一下");
                if (!MatchGate.INSTANCE.canShowMatch()) {
                    ToastUtils2.showToast(this, "检测到您有违规行为，请立即改正。", 1);
                }
                return;
            // 31: hangs up and logs out.
            case 31:
                CallManager.INSTANCE.hangUp();
                UserSession.INSTANCE.logout2();
                return;
            case 34:
                AppUtilsKt.logDebug(this, "检测到语音房音频流疑似违规，警告一下");
                if (!MatchGate.INSTANCE.canShowMatch()) {
                    ToastUtils2.showToast(this, "检测到当前语音涉嫌违规,请文明言论", 1);
                }
                return;
            // 38, black screen, only while calling. If this user is the violator, only a female
            // user gets a toast and remote video is left alone. Otherwise remote video is muted
            // when black_screen is set, and a toast is shown either way.
            case 38: {
                AppUtilsKt.logDebug(this, "视频聊天黑屏");
                CallManager callManager = CallManager.INSTANCE;
                if (callManager.getState() == CallManager.CallState.CALLING) {
                    OfflineInfo callData = event.getCall_data();
                    if (callData != null) {
                        int violationId = callData.getViolation_id();
                        UserSession session = UserSession.INSTANCE;
                        if (violationId == session.getUserId()) {
                            if (session.isFemale()) {
                                ToastUtils2.showToast(this, "检测到您有违规行为，请立即改正。", 1);
                            }
                            return;
                        }
                    }
                    OfflineInfo callData1 = event.getCall_data();
                    if (callData1 != null && callData1.getBlack_screen()) {
                        callManager.muteRemoteVideo();
                    }
                    ToastUtils2.showToast(this, "检测到对方有违规行为。", 1);
                }
                return;
            }
            // 39 reverses 38 by unmuting remote video while calling.
            case 39: {
                AppUtilsKt.logDebug(this, "视频聊天解除黑屏");
                CallManager callManager = CallManager.INSTANCE;
                if (callManager.getState() == CallManager.CallState.CALLING) {
                    callManager.unmuteRemoteVideo();
                }
                return;
            }
            // 40: the popup is posted 1 s later through pagerOne; without a binding or pager it is
            // dropped.
            case 40: {
                GalleryBinding binding = this.getBinding();
                if (binding != null) {
                    View pager = binding.pagerOne;
                    if (pager != null) {
                        pager.postDelayed(() -> applyUserInfo(event), 1000L);
                    }
                }
                return;
            }
            // 41, face detection. The violator gets a warning toast, or, when hang_up is set, an
            // ended call and an ErrorEvent. For the other side, hang_up ends the call quietly
            // while calling.
            case 41: {
                OfflineInfo callData = event.getCall_data();
                if (callData != null && callData.getViolation_id() == UserSession.INSTANCE.getUserId()) {
                    OfflineInfo callData1 = event.getCall_data();
                    if (callData1 != null && callData1.getHang_up()) {
                        CallManager callManager = CallManager.INSTANCE;
                        if (callManager.getState() == CallManager.CallState.CALLING) {
                            callManager.endCall();
                        }
                        EventBus.getDefault().post(new ErrorEvent(null, "多次未检测到有效露脸画面，通话结束。", 1000L, 0));
                        return;
                    }
                    ToastUtils2.showToast(this, "未检测到有效露脸画面，若不改正将自动挂断并影响收益。", 1);
                    return;
                }
                OfflineInfo callData1 = event.getCall_data();
                if (callData1 != null && callData1.getHang_up()) {
                    CallManager callManager = CallManager.INSTANCE;
                    if (callManager.getState() != CallManager.CallState.CALLING) {
                        return;
                    }
                    callManager.endCall();
                }
                return;
            }
            default:
                return;
        }

        GreetPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.loadProfile();
        }
    }

    /**
     * Asks the IM SDK for the total unread count; UnreadCountCallback stores it and posts
     * UnReadMessageEvent, which updates the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshTotalUnreadEvent(TotalUnreadEvent event) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new UnreadCountCallback());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile when more than 60 s have passed since the user's user.refresh time.
        if (System.currentTimeMillis() - DataPrefs.INSTANCE.getLongForUser("user.refresh") > 60000L) {
            GreetPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.loadProfile();
            }
        }

        // Cancels all shown notifications each time the screen resumes.
        NotificationHelper.INSTANCE.cancelAllNotifications(this);
    }

    @Subscribe
    public final void onSayHiEvent(CountEvent event) {
        GreetPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.sendGreeting(event);
        }
    }

    @Subscribe
    public final void onShowIntimacyPopAfterMediaEvent(Interests event) {
        throw null;
    }

    /**
     * A cause takes priority over a message, and an event with neither shows nothing. A timestamp
     * of 0 or less shows at once; a positive one is a delay in milliseconds through
     * pagerOne.postDelayed, and the toast is dropped if the pager is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowToastEvent(ErrorEvent event) {
        if (event.getCause() != null) {
            if (event.getTimestamp() <= 0L) {
                AppUtilsKt.showError(this, event.getCause());
                return;
            }
            GalleryBinding binding = this.getBinding();
            if (binding != null) {
                View pager = binding.pagerOne;
                if (pager != null) {
                    ContainerActivity activity = this;
                    pager.postDelayed(() -> showDelayedToast(activity, event), event.getTimestamp());
                }
            }
        } else if (event.getMessage() != null) {
            if (event.getTimestamp() <= 0L) {
                String message = event.getMessage();
                ToastUtils2.showToast(this, message == null ? "" : message, event.getCode());
                return;
            }
            GalleryBinding binding = this.getBinding();
            if (binding != null) {
                View pager = binding.pagerOne;
                if (pager != null) {
                    ContainerActivity activity = this;
                    pager.postDelayed(() -> showDelayedMessage(activity, event), event.getTimestamp());
                }
            }
        }
    }

    @Subscribe
    public final void onToLikeEvent(ToggleEvent event) {
        GreetPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.toggleFollow(event.getUserId(), event.getVisible());
        }
    }

    @Subscribe
    public final void onToThumbEvent(StateEvent event) {
        GreetPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.updateFollow(event);
        }
    }

    /**
     * Badge titleFour shows the stored count below 100 and an ellipsis from 100 up, and 0 or less
     * hides it. E.g. 7 shows "7" and 150 shows "…".
     */
    @Subscribe
    public final void onUnReadMessageEvent(UnReadMessageEvent event) {
        int unreadCount = UnreadCounter.INSTANCE.getUnreadCount();
        if (unreadCount > 0) {
            GalleryBinding binding = this.getBinding();
            if (binding != null) {
                TextView badge = binding.titleFour;
                if (badge != null) {
                    AppUtilsKt.showView(badge);
                }
            }

            binding = this.getBinding();
            TextView badge = binding != null ? binding.titleFour : null;
            if (badge != null) {
                badge.setText(unreadCount < 100 ? String.valueOf(unreadCount) : "…");
            }
        } else {
            GalleryBinding binding = this.getBinding();
            if (binding != null) {
                TextView badge = binding.titleFour;
                if (badge != null) {
                    AppUtilsKt.hideView(badge);
                }
            }
        }
    }

    /**
     * UPDATE with a banned stored user logs out. DELETE with notify returns to FlashActivity and
     * finishes; without notify it starts this screen again and shows the kicked dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserEvent(ActionEvent event) {
        if (event.getType() == ActionEvent.ActionType.UPDATE) {
            UserSession session = UserSession.INSTANCE;
            User user = session.getUser();
            if (user != null && user.isBan()) {
                session.logout2();
                return;
            }
        }
        if (event.getType() == ActionEvent.ActionType.DELETE) {
            if (event.getNotify()) {
                FlashActivity.companion.start(this);
                this.finish();
                return;
            }
            Companion.start(this);
            this.showKickedDialog();
        }
    }

    @Subscribe
    public final void onUserRefreshEvent(UserRefreshEvent event) {
        GreetPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.loadProfile();
        }
    }

    /**
     * User id 0 is skipped. The intimacy value goes to SweetUpdateCallback, which posts a
     * FlagEvent; the second callback does nothing.
     */
    @Subscribe
    public final void onUserSweetUpdateEvent(UserIdEvent event) {
        event.getUserId();
        if (event.getUserId() != 0) {
            GreetPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.loadIntimacy(event.getUserId(), new SweetUpdateCallback(event), NoOpAction.INSTANCE);
            }
        }
    }

    /**
     * Type 1 checks with code 3 and posts PermissionEvent(3) through PermissionGrantedTask; type 2
     * checks with code 0 and posts PermissionEvent(4). The posted types are neither 1 nor 2, so
     * this handler ignores them when they arrive.
     */
    @Subscribe
    public final void permission(PermissionEvent event) {
        if (event.getType() == 1) {
            AppUtilsKt.checkPermissionsForView(new Object(), 3, "", null, PermissionGrantedTask.INSTANCE);
            return;
        }
        if (event.getType() == 2) {
            AppUtilsKt.checkPermissionsForView(new Object(), 0, "", null, PermissionDeniedTask.INSTANCE);
        }
    }

    /**
     * Static entry points that open the main screen, either directly or after fetching the user
     * profile.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Applies default-argument mask bits: bit 2 drops onError and bit 4 drops onSuccess. E.g.
         * mask 6 calls loginAndStart(context, null, null).
         */
        public static void loginAndStartDefault(ContainerActivity.Companion companion, Context context, Function0 onError, Function0 onSuccess, int mask, Object unused) {
            companion.loginAndStart(context, (mask & 2) != 0 ? null : onError, (mask & 4) != 0 ? null : onSuccess);
        }

        private static final void invokeCallback(Function1 callback, Object data) {
            callback.invoke(data);
        }

        /**
         * Shows the error's message, or a fallback text when it has none, clears the stored auth,
         * then runs onError if one was given.
         */
        private static final void showLoginError(Context context, Function0 onError, Throwable error) {
            String message = error.getMessage();
            Toast toast = Toast.makeText(context, message == null ? "获取用户资料失败" : message, 0);
            toast.show();
            AuthStore.INSTANCE.clearAuth();
            if (onError != null) {
                onError.invoke();
            }
        }

        public final boolean isRunning() {
            return ContainerActivity.isRunning();
        }

        public final void start(Context context) {
            AnkoInternals.internalStartActivity(context, ContainerActivity.class, new Pair[0]);
        }

        /** startWithType: the main screen on tab type. */
        public final void start(Context context, int type) {
            startWithType(context, type);
        }

        /** loginAndStart under the name RegisterActivity uses. */
        public final void launch(Context context, Function0<Unit> onError, Function0<Unit> onSuccess) {
            loginAndStart(context, onError, onSuccess);
        }

        /**
         * A null context is ignored. The mode extra makes IntentModeCheckTask reload the pagers
         * when the intent reaches onNewIntent.
         */
        public final void startTeenMode(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, ContainerActivity.class, new Pair[]{TuplesKt.to("mode", "teen_mode")});
            }
        }

        /**
         * A null context is ignored; onNewIntent reads the type extra as the tab index.
         */
        public final void startWithType(Context context, int type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, ContainerActivity.class, new Pair[]{TuplesKt.to("type", type)});
            }
        }

        /**
         * Starts the match-switch fetch, then requests the user. On success TeenModeLoginCallback
         * saves the user and opens this screen with mode teen_mode; on failure showLoginError
         * runs.
         */
        public final void loginAndStart(Context context, Function0<Unit> onError, Function0<Unit> onSuccess) {
            MatchSwitchStore.INSTANCE.fetchMatchSwitch();
            io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiService.DefaultImpls.getUser$default(ApiClient.INSTANCE.getMessageApi(), null, Boolean.TRUE, 1, null));
            Function1 callback = new TeenModeLoginCallback(context, onSuccess);
            observable.subscribe(data -> invokeCallback(callback, data), (io.reactivex.rxjava3.functions.Consumer<Throwable>) error -> showLoginError(context, onError, error));
        }

        private Companion() {
        }
    }
}
