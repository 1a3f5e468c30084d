/*
 * Shows the notification settings screen: three switches, a row that opens the system notification
 * page, and a label that says whether the app may post notifications. The first switch is backed
 * by the server. It starts from the SettingsPrefs auto greet flag, is then overwritten by the
 * greet config fetched in initView2, and each tap goes through handleSwitchToggle, which sends a
 * status where 0 stands for opened and 1 for closed. The second and third switches only write
 * booleans to SettingsPrefs. A failed push rolls the first switch back, and onResume keeps the
 * status label current.
 */
package com.renvelix.tm.ui.mine.setting.notify;

import app.ui.ImageLoaderKt;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ch.ielse.view.SwitchView;

import com.renvelix.tm.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.SettingsBinding;

import kotlin.Pair;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;

import app.json.ApiClient;

import app.chat.NotificationHelper;
import app.chat.SettingsPrefs;
import app.chat.UserSession;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.anko.internals.AnkoInternals;

import com.renvelix.tm.entity.AutoGreetConfig;

public final class NotificationActivity extends BaseActivity {
    /**
     * Shared launcher other screens use to open this activity; the marker argument is ignored and
     * only exists to reach the private constructor.
     */
    public static final NotificationStarter starter = new NotificationStarter(null);

    public NotificationActivity() {
        super(false);
    }

    /**
     * Decides what to send after the first switch is tapped, based on the state the switch reports
     * at that moment. If it reads closed, a confirm dialog is shown and only confirming sends 1;
     * cancelling re-opens the switch and sends nothing. In every other case, including a missing
     * binding or a missing switch, 0 is sent at once.
     */
    private final void handleSwitchToggle() {
        SettingsBinding binding = (SettingsBinding) getBinding();
        if (binding != null) {
            SwitchView firstSwitch = binding.firstSwitch;
            if (firstSwitch != null && !firstSwitch.isOpened()) {
                // Switched off: confirm before sending 1, otherwise the switch is opened again
                PopupDialogs.showWarmTipConfirm(this, new Function0<Unit>() {
                    public void execute() {
                        NotificationActivity.this.pushNotifySetting(1);
                    }

                    @Override
                    public Unit invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                }, new Function0<Unit>() {
                    public void execute() {
                        SettingsBinding binding = (SettingsBinding) NotificationActivity.this.getBinding();
                        SwitchView firstSwitch = binding != null ? binding.firstSwitch : null;
                        if (firstSwitch == null) {
                            return;
                        }
                        firstSwitch.setOpened(true);
                    }

                    @Override
                    public Unit invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                });

                // Returning here stops the 0 request below from also firing while the dialog is
                // still open.
                return;
            }
        }

        // Reached when the switch reads opened, or when the binding or switch is null.
        this.pushNotifySetting(0);
    }

    /**
     * The server reply is dropped: the switch already shows the new state, and no local preference
     * is written here, so SettingsPrefs is not updated by a successful push.
     */
    private static final void onPushNotifySettingSuccess(Object result) {
    }

    /**
     * Runs when the push fails. status is the value that was sent, so a failed 1 (turning off)
     * sets the switch back to opened and a failed 0 (turning on) sets it back to closed, undoing
     * the tap. The error is shown even if the binding is gone by then.
     */
    private static final void onPushNotifySettingError(NotificationActivity activity, int status, Throwable error) {
        SwitchView firstSwitch;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtilsKt.showError(activity, error);
        SettingsBinding binding = (SettingsBinding) activity.getBinding();
        firstSwitch = binding != null ? binding.firstSwitch : null;
        if (firstSwitch == null) {
            return;
        }
        // Restore the switch to the value that failed to be saved
        firstSwitch.setOpened(status == 1);
    }

    /**
     * Sends the new auto greet status to the message API; the error lambda captures status so the
     * failure handler knows which way to roll the switch back.
     */
    private final void pushNotifySetting(int status) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updateGreetConfig(status)).subscribe(it -> onPushNotifySettingSuccess(it), it -> onPushNotifySettingError(this, status, it));
    }

    /**
     * Builds the screen: header, label texts, initial switch states, click handlers, and finally a
     * server fetch of the greet config. The first switch is seeded from SettingsPrefs so it shows
     * a value straight away; when the fetch succeeds its value replaces that one.
     */
    @Override
    protected void initView2() {
        SettingsBinding binding = (SettingsBinding) getBinding();
        FrameImageTextBinding headerBinding;
        TextView headerLabel;
        ImageView backIcon;
        if (binding != null && (headerBinding = binding.headerBinding) != null) {
            headerLabel = headerBinding.labelText;
        } else {
            headerLabel = null;
        }

        if (headerLabel != null) {
            ImageLoaderKt.setTextRes(headerLabel, 2131952813);
        }

        binding = (SettingsBinding) getBinding();
        if (binding != null && (headerBinding = binding.headerBinding) != null) {
            backIcon = headerBinding.iconImage;
        } else {
            backIcon = null;
        }

        // The header icon acts as back and only finishes the activity.
        ClickUtils.setOnViewClick(backIcon, new Function0<Unit>() {
            public void execute() {
                NotificationActivity.this.finish();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
        binding = (SettingsBinding) getBinding();
        // The three labels come from format strings that each take the app name as their one
        // argument.
        TextView secondLabel = binding != null ? binding.secondLabel : null;
        if (secondLabel != null) {
            secondLabel.setText(getString(2131952807, "示例应用"));
        }

        binding = (SettingsBinding) getBinding();
        TextView eighthLabel = binding != null ? binding.eighthLabel : null;
        if (eighthLabel != null) {
            eighthLabel.setText(getString(2131952811, "示例应用"));
        }

        binding = (SettingsBinding) getBinding();
        TextView fourthLabel = binding != null ? binding.fourthLabel : null;
        if (fourthLabel != null) {
            fourthLabel.setText(getString(2131952809, "示例应用"));
        }

        binding = (SettingsBinding) getBinding();
        // Initial states come from local preferences: the first switch from the auto greet flag,
        // the third from vibrate, the second from new message reminders.
        SwitchView switchView = binding != null ? binding.firstSwitch : null;

        if (switchView != null) {
            switchView.setOpened(SettingsPrefs.INSTANCE.isAutoGreet());
        }

        binding = (SettingsBinding) getBinding();
        switchView = binding != null ? binding.thirdSwitch : null;
        if (switchView != null) {
            switchView.setOpened(SettingsPrefs.INSTANCE.isVibrate());
        }

        binding = (SettingsBinding) getBinding();
        switchView = binding != null ? binding.secondSwitch : null;
        if (switchView != null) {
            switchView.setOpened(SettingsPrefs.INSTANCE.isNewMsgRemind());
        }

        binding = (SettingsBinding) getBinding();
        // Opens the app's system notification settings; the status label is redrawn in onResume
        // when this activity comes back to the front.
        ClickUtils.setOnViewClick(binding != null ? binding.secondRow : null, new Function0<Unit>() {
            public void execute() {
                AppUtilsKt.openNotificationSettings(NotificationActivity.this);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
        binding = (SettingsBinding) getBinding();
        SwitchView againView = binding != null ? binding.firstSwitch : null;

        // Only the first switch talks to the server; the other two write local preferences.
        ClickUtils.setOnViewClick(againView, new Function0<Unit>() {
            public void execute() {
                NotificationActivity.this.handleSwitchToggle();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
        binding = (SettingsBinding) getBinding();
        SwitchView vibrateView = binding != null ? binding.thirdSwitch : null;

        // Reads the third switch after the tap and stores its state under a literal key; a missing
        // binding or switch stores false.
        ClickUtils.setOnViewClick(vibrateView, new Function0<Unit>() {
            public void execute() {
                SettingsPrefs prefs = SettingsPrefs.INSTANCE;
                SettingsBinding binding = (SettingsBinding) NotificationActivity.this.getBinding();
                boolean isOpened = false;
                if (binding != null) {
                    SwitchView thirdSwitch = binding.thirdSwitch;
                    if (thirdSwitch != null && thirdSwitch.isOpened()) {
                        isOpened = true;
                    }
                }

                prefs.writeBoolean("notification.vibrate", isOpened);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
        binding = (SettingsBinding) getBinding();
        SwitchView againView2 = binding != null ? binding.secondSwitch : null;

        // Same pattern for new message reminders. This handler reads secondSwitch, while the
        // vibrate handler above reads thirdSwitch.
        ClickUtils.setOnViewClick(againView2, new Function0<Unit>() {
            public void execute() {
                SettingsPrefs prefs = SettingsPrefs.INSTANCE;
                SettingsBinding binding = (SettingsBinding) NotificationActivity.this.getBinding();
                boolean isOpened = false;
                if (binding != null) {
                    SwitchView secondSwitch = binding.secondSwitch;
                    if (secondSwitch != null && secondSwitch.isOpened()) {
                        isOpened = true;
                    }
                }

                prefs.writeBoolean("notification.new.msg.app.remind", isOpened);
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });

        // Fetches the greet config; the gender flag in UserSession picks which of its two fields
        // drives the first switch.
        Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getGreetConfig());
        final Function1<AutoGreetConfig, Unit> action = new Function1<AutoGreetConfig, Unit>() {
            // A value of 0 shows the switch as opened
            public void execute(AutoGreetConfig it) {
                SwitchView firstSwitch;

                // Female users read getGirlAutoGreet and all others read getBoyAutoGreet. For
                // example, a boy value of 1 closes the switch for any user not flagged female.
                if (UserSession.INSTANCE.isFemale()) {
                    SettingsBinding binding = (SettingsBinding) NotificationActivity.this.getBinding();
                    firstSwitch = (binding != null) ? binding.firstSwitch : null;
                    if (firstSwitch != null) {
                        firstSwitch.setOpened(it.getGirlAutoGreet() == 0);
                    }
                } else {
                    SettingsBinding binding = (SettingsBinding) NotificationActivity.this.getBinding();
                    firstSwitch = (binding != null) ? binding.firstSwitch : null;
                    if (firstSwitch != null) {
                        firstSwitch.setOpened(it.getBoyAutoGreet() == 0);
                    }
                }

            }

            @Override
            public Unit invoke(AutoGreetConfig p1) {
                this.execute(p1);
                return Unit.INSTANCE;
            }
        };

        // Success is handed to onAutoGreetConfig. Failure is swallowed, so the switch keeps the
        // value taken from SettingsPrefs.
        observable.subscribe(it -> NotificationActivity.onAutoGreetConfig(action, it), (Consumer<Throwable>) it -> NotificationActivity.onAutoGreetConfigError(it));
    }

    /**
     * Adapts the Rx success callback to the Function1 built in initView2; the emitted item goes
     * through the untyped invoke and is expected to be an AutoGreetConfig.
     */
    private static final void onAutoGreetConfig(Function1 action, Object config) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(config);
    }

    // Errors while loading the config are ignored
    private static final void onAutoGreetConfigError(Throwable error) {
    }

    /**
     * No presenter: this screen calls ApiClient and SettingsPrefs directly.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected SettingsBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        SettingsBinding settingsBinding = SettingsBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(settingsBinding, "inflate(...)");
        return settingsBinding;
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, not once in initView2, so the label follows changes the user
        // makes on the system page opened from the second row. Without a fifthLabel nothing is
        // done.
        SettingsBinding binding = (SettingsBinding) getBinding();
        TextView view1 = binding != null ? binding.fifthLabel : null;

        if (view1 == null) {
            return;
        }

        // Picks one of two fixed texts by whether notifications are currently enabled for this
        // context.
        boolean enabled = NotificationHelper.INSTANCE.areNotificationsEnabled(this);
        String status;
        if (enabled) {
            status = "已开启";
        } else {
            status = "未开启";
        }

        view1.setText(status);
    }

    /**
     * Static launcher: start ignores a null context and opens the activity with no extras.
     */
    public static final class NotificationStarter {
        public NotificationStarter(DefaultConstructorMarker marker) {
            this();
        }

        private NotificationStarter() {
        }

        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, NotificationActivity.class, new Pair[0]);
            }

        }
    }
}
