/*
 * Shows a privacy settings screen with four switches that mirror the camera, storage, audio and
 * location checks in AppUtilsKt. syncSwitches reads the live state through isPermissionGranted and
 * sets each switch. It runs on every onResume and again from each Sync* callback after a
 * permission request or location dialog ends. Turning a switch on starts a request through
 * AppUtilsKt, while turning one off only opens the system app-details page. The switch then stays
 * accurate only because the next onResume re-reads the real state. Other screens open this one
 * through Companion.start.
 */
package com.renvelix.tm.ui.mine.setting.privacy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.SwitchSettingsBinding;

import toast.ToastUtils2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;

/**
 * 隐私设置页
 */
public final class PrivacyActivity extends BaseActivity {
    /**
     * Shared entry point: other code opens this screen with companion.start(context).
     */
    public static final Companion companion = new Companion();

    /**
     * All four switches' toggleToOff handlers end here, so turning any switch off changes nothing
     * in the app itself.
     */
    public static final void openSettingsOnSwitch(PrivacyActivity activity) {
        activity.openAppSettings();
    }

    // Lets the callback classes refresh the switches from outside this class.
    public static final void syncSwitchesFromCallback(PrivacyActivity activity) {
        activity.syncSwitches();
    }

    /**
     * Maps a switch code to a live check: 0 camera, 1 storage, 2 audio, 3 location. Code 3 needs
     * both the device location service on and the location permission, so a granted permission
     * with location services off still yields false. Any code outside 0 to 3 yields false.
     */
    private final boolean isPermissionGranted(int type) {
        if (type == 0) {
            return AppUtilsKt.hasCameraPermission(this);
        }
        if (type == 1) {
            return AppUtilsKt.hasStoragePermission(this);
        }
        if (type == 2) {
            return AppUtilsKt.hasAudioPermission(this);
        }
        return type == 3 && ToastUtils2.isLocationEnabled(this) && AppUtilsKt.hasLocationPermission(this);
    }

    /**
     * Opens the system details page for this package, using the data URI package:<name>, where the
     * user changes permissions themselves. If starting it throws, the exception is dropped and the
     * tap does nothing. Either way the switch is corrected afterwards by onResume.
     */
    private final void openAppSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Pushes the current state into the switches in the order switchTwo, switchOne, switchFour,
     * switchThree. The binding is fetched and null-checked again for each switch, so a missing
     * binding or view leaves that switch untouched instead of failing.
     */
    private final void syncSwitches() {
        SwitchView switchView;
        SwitchSettingsBinding viewBinding = (SwitchSettingsBinding) getBinding();
        SwitchView switchView2 = null;
        if (viewBinding != null) {
            switchView = viewBinding.switchTwo;
        } else {
            switchView = null;
        }
        if (switchView != null) {
            switchView.setOpened(isPermissionGranted(0));
        }
        SwitchSettingsBinding viewBinding2 = (SwitchSettingsBinding) getBinding();
        SwitchView switchView3;
        if (viewBinding2 != null) {
            switchView3 = viewBinding2.switchOne;
        } else {
            switchView3 = null;
        }
        if (switchView3 != null) {
            switchView3.setOpened(isPermissionGranted(1));
        }
        SwitchSettingsBinding viewBinding3 = (SwitchSettingsBinding) getBinding();
        SwitchView switchView4;
        if (viewBinding3 != null) {
            switchView4 = viewBinding3.switchFour;
        } else {
            switchView4 = null;
        }
        if (switchView4 != null) {
            switchView4.setOpened(isPermissionGranted(2));
        }
        SwitchSettingsBinding viewBinding4 = (SwitchSettingsBinding) getBinding();
        if (viewBinding4 != null) {
            switchView2 = viewBinding4.switchThree;
        }
        if (switchView2 == null)
            return;
        switchView2.setOpened(isPermissionGranted(3));
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    /**
     * Re-reading on every resume keeps the switches right after the user comes back from the
     * settings page opened by openAppSettings, a path that has no callback of its own.
     */
    @Override
    protected void onResume() {
        super.onResume();
        syncSwitches();
    }

    /**
     * Sets the header title and back action, then attaches one listener per switch. Turning a
     * switch on calls AppUtilsKt.checkPermissionsForView with a per-switch code, and both of its
     * outcomes re-sync every switch. Turning a switch off hands the user to openAppSettings.
     */
    @Override
    protected void initView2() {
        ImageView imageView = null;
        FrameImageTextBinding headerBinding;
        TextView textView;
        SwitchSettingsBinding viewBinding = (SwitchSettingsBinding) getBinding();
        if (viewBinding != null && (headerBinding = viewBinding.headerInclude) != null) {
            textView = headerBinding.labelText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(getString(R.string.title_privacy));
        }
        SwitchSettingsBinding viewBinding2 = (SwitchSettingsBinding) getBinding();
        if (viewBinding2 != null) {
            FrameImageTextBinding frameImageTextBinding = viewBinding2.headerInclude;
            if (frameImageTextBinding != null) {
                imageView = frameImageTextBinding.iconImage;
            }
        }
        // Closes the screen when the header icon is tapped; invoke returns Unit so it fits the
        // Function0 that ClickUtils takes.
        final class FinishOnClick extends Lambda<Unit> implements Function0<Unit> {
            public final void finishActivity() {
                PrivacyActivity.this.finish();
            }

            @Override
            public Unit invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }

            FinishOnClick() {
                super(0);
            }
        }
        ClickUtils.setOnViewClick(imageView, new FinishOnClick());
        SwitchSettingsBinding viewBinding3 = (SwitchSettingsBinding) getBinding();
        if (viewBinding3 != null) {
            SwitchView switchTwo = viewBinding3.switchTwo;
            if (switchTwo != null) {
                // switchTwo shows check 0 in syncSwitches. Either outcome of the request re-syncs
                // all switches, so a refused request flips switchTwo back off.
                switchTwo.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView view) {
                        AppUtilsKt.checkPermissionsForView(
                                this,
                                3,
                                "",
                                new SyncOnConfirm(PrivacyActivity.this),
                                new SyncOnCancel(PrivacyActivity.this)
                        );
                    }

                    @Override
                    public void toggleToOff(SwitchView view) {
                        openSettingsOnSwitch(PrivacyActivity.this);
                    }
                });
            }
        }
        SwitchSettingsBinding viewBinding4 = (SwitchSettingsBinding) getBinding();
        if (viewBinding4 != null) {
            SwitchView switchThree = viewBinding4.switchThree;
            if (switchThree != null) {
                switchThree.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView view) {
                        // With the device location service off, granting the permission alone
                        // would not turn this switch on, because check 3 needs both. The user is
                        // therefore shown the location tip first. Confirm, cancel and dismiss all
                        // re-sync, so the switch stays off until the service is actually on.
                        if (!ToastUtils2.isLocationEnabled(PrivacyActivity.this)) {
                            PrivacyActivity activity = PrivacyActivity.this;
                            PopupDialogs.showLocationServiceTip(
                                    activity,
                                    new SyncOnDialogConfirm(activity),
                                    new SyncOnDialogCancel(PrivacyActivity.this),
                                    new SyncOnDialogDismiss(PrivacyActivity.this)
                            );
                        } else {
                            AppUtilsKt.checkPermissionsForView(
                                    this,
                                    1,
                                    "",
                                    new SyncOnEnable(PrivacyActivity.this),
                                    new SyncOnDisable(PrivacyActivity.this)
                            );
                        }
                    }

                    @Override
                    public void toggleToOff(SwitchView view) {
                        openSettingsOnSwitch(PrivacyActivity.this);
                    }
                });
            }
        }
        SwitchSettingsBinding viewBinding5 = (SwitchSettingsBinding) getBinding();
        if (viewBinding5 != null) {
            SwitchView switchOne = viewBinding5.switchOne;
            if (switchOne != null) {
                // switchOne shows check 1 in syncSwitches; after the request, either way,
                // re-syncing sets it to the real result.
                switchOne.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView view) {
                        AppUtilsKt.checkPermissionsForView(
                                this,
                                0,
                                "",
                                new SyncOnGrantConfirm(PrivacyActivity.this),
                                new SyncOnGrantCancel(PrivacyActivity.this)
                        );
                    }

                    @Override
                    public void toggleToOff(SwitchView view) {
                        openSettingsOnSwitch(PrivacyActivity.this);
                    }
                });
            }
        }
        SwitchSettingsBinding viewBinding6 = (SwitchSettingsBinding) getBinding();
        if (viewBinding6 != null) {
            SwitchView switchFour = viewBinding6.switchFour;
            if (switchFour != null) {
                // switchFour shows check 2 in syncSwitches; both request outcomes re-sync it from
                // a fresh check.
                switchFour.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView view) {
                        AppUtilsKt.checkPermissionsForView(
                                this,
                                2,
                                "",
                                new SyncOnNotifyConfirm(PrivacyActivity.this),
                                new SyncOnNotifyCancel(PrivacyActivity.this)
                        );
                    }

                    @Override
                    public void toggleToOff(SwitchView view) {
                        openSettingsOnSwitch(PrivacyActivity.this);
                    }
                });
            }
        }
    }

    /**
     * getBinding() is cast to SwitchSettingsBinding throughout, so this must inflate that same
     * type.
     */
    @Override
    protected SwitchSettingsBinding createBinding(LayoutInflater layoutInflater) {
        return SwitchSettingsBinding.inflate(layoutInflater);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Does nothing for a null context; otherwise it starts this activity with no extras.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PrivacyActivity.class, new Pair[0]);
            }
        }
    }

}
