/*
 * Runs a profile form with avatar, nickname, birthday, gender and an optional code, and checks it
 * locally before the presenter saves it. Input handlers update avatarUri, gender and
 * birthdayPicked and then call refreshSubmitState. That method dims or lights the submit button
 * using the same three checks that submit enforces with toasts. submit disables the button and
 * passes the values to ProfilePresenter.updateProfile. onSaved then, depending on platform flags
 * and a first-register marker, may fetch and send device info before opening the container screen,
 * whose callbacks re-enable the button or finish this activity.
 */
package com.renvelix.tm.ui.entry.register;

import app.profile.ProfilePresenter;
import app.profile.ProfileView3;

import kotlin.Unit;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import app.chat.DataPrefs;
import app.chat.PickerUtil;
import app.chat.TeenModeStore;

import event.RegisterSuccessEvent;

import app.ui.binding.AppCommonFormBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BasePictureSelectorActivity;
import com.renvelix.tm.internal.PickSugerApplication;
import com.renvelix.tm.internal.SystemInfoManager;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.entry.EntryActivity;
import com.renvelix.tm.view.dialog.ConfirmBottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

import code.CodeGenerator;

import toast.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class RegisterActivity extends BasePictureSelectorActivity<ProfileView3, ProfilePresenter, AppCommonFormBinding> implements ProfileView3 {

    public static final Companion Companion = new Companion();

    /** Companion.start, for callers (Kotlin among them) that name it on the class. */
    public static void start(Context context) {
        Companion.start(context);
    }

    /**
     * Set only by onUrisSelected. It stays null until the user picks an image, and the female
     * avatar checks test exactly that.
     */
    private Uri avatarUri;
    /**
     * Holds the literal passed to applyGender. refreshSubmitState and submit compare it as a
     * string, and it is sent unchanged to updateProfile.
     */
    private String gender = "男";
    /**
     * Becomes true once the user picks a date. After that, gender switches keep the chosen
     * birthday instead of resetting or clearing it.
     */
    private boolean birthdayPicked = false;

    /**
     * Runs the checks in the same order as submit, so the button's look matches what a tap would
     * do: avatar rule, then nickname, then birthday. The first failure sets alpha 0.5 and returns.
     * Only alpha changes here, so a dimmed button still gets taps, and submit then shows the
     * matching toast.
     */
    private void refreshSubmitState() {
        // The avatar is required only for the female value and only when isHonorOrHuawei is false.
        // For example, male with no avatar passes this step.
        if ("女".equals(gender) && avatarUri == null && !PickSugerApplication.Companion.getInstance().isHonorOrHuawei()) {
            // 头像未选--置灰
            if (getBinding() != null) {
                getBinding().submitButton.setAlpha(0.5f);
            }
            return;
        }

        // The text is trimmed, so a nickname of only spaces counts as blank.
        String phone = (getBinding() != null && getBinding().nicknameInput.getText() != null)
                ? StringsKt.trim(getBinding().nicknameInput.getText().toString()).toString() : null;
        if (phone == null || StringsKt.isBlank(phone)) {
            // 昵称未填--置灰
            if (getBinding() != null) {
                getBinding().submitButton.setAlpha(0.5f);
            }
            return;
        }

        String birthday = (getBinding() != null && getBinding().birthdayText.getText() != null)
                ? getBinding().birthdayText.getText().toString() : null;
        if (birthday == null || StringsKt.isBlank(birthday)) {
            // 生日未选--置灰
            if (getBinding() != null) {
                getBinding().submitButton.setAlpha(0.5f);
            }
            return;
        }

        // 可选--点亮
        if (getBinding() != null) {
            getBinding().submitButton.setAlpha(1f);
        }
    }

    /**
     * The first lambda re-enables the submit button that submit disabled. The second posts
     * RegisterSuccessEvent and closes this screen.
     */
    private void openContainer() {
        ContainerActivity.Companion.launch(this,
                () -> {
                    if (getBinding() == null) return Unit.INSTANCE;
                    getBinding().submitButton.setEnabled(true);
                    return Unit.INSTANCE;
                },
                () -> {
                    EventBus.getDefault().post(new RegisterSuccessEvent());
                    finish();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Fills the code field only when CodeGenerator.b() yields exactly six uppercase ASCII letters,
     * since matches() needs the whole sequence to fit. Any other value leaves the field untouched.
     */
    private static void fillCode(RegisterActivity self) {
        final CharSequence c10 = CodeGenerator.b();
        if (Pattern.compile("[A-Z]{6}").matcher(c10).matches()) {
            if (self.getBinding() != null) {
                self.getBinding().codeInput.setText(c10);
            }
        }
    }

    /**
     * Stores the gender and swaps the highlighted background and text colors between the two
     * options. It then sets defaults for fields the user has not chosen, and ends by refreshing
     * the button.
     */
    private void applyGender(String g) {
        gender = g;

        if ("男".equals(g)) {
            if (getBinding() != null) getBinding().maleOption.setBackgroundResource(2131232577);
            if (getBinding() != null) getBinding().maleText.setTextColor(getResources().getColor(R.color.app_white));
            if (getBinding() != null) getBinding().femaleOption.setBackgroundResource(2131232595);
            if (getBinding() != null) getBinding().femaleText.setTextColor(getResources().getColor(R.color.app_theme_gender));

            // Male with no user-chosen birthday gets the date 35 years back as a default.
            if (!birthdayPicked) {
                setDefaultBirthday();
            }

            if (avatarUri == null && getBinding() != null) getBinding().avatarImage.setImageResource(R.drawable.app_ic_default_avatar_boy);
        } else if ("女".equals(g)) {
            if (getBinding() != null) getBinding().maleOption.setBackgroundResource(2131232595);
            if (getBinding() != null) getBinding().maleText.setTextColor(getResources().getColor(R.color.app_theme_gender));
            if (getBinding() != null) getBinding().femaleOption.setBackgroundResource(2131232577);
            if (getBinding() != null) getBinding().femaleText.setTextColor(getResources().getColor(R.color.app_white));

            // Female with no user-chosen birthday gets an empty birthday, so the button stays
            // dimmed until a date is picked.
            if (!birthdayPicked) {
                if (getBinding() != null) getBinding().birthdayText.setText("");
            }

            // The placeholder shows only while no image is picked, so a loaded user image is never
            // overwritten here.
            if (avatarUri == null) {
                if (PickSugerApplication.Companion.getInstance().isHonorOrHuawei()) {
                    if (getBinding() != null) getBinding().avatarImage.setImageResource(R.drawable.app_ic_default_avatar_girl_2);
                } else {
                    if (getBinding() != null) getBinding().avatarImage.setImageResource(R.drawable.app_ic_default_avatar_girl);
                }
            }
        }

        // 性别变化时，刷新提交按钮状态
        refreshSubmitState();
    }

    /**
     * Subtracts 35 from the current calendar year, keeping month and day. It writes the result as
     * yyyy-MM-dd using the CHINA locale.
     */
    private void setDefaultBirthday() {
        AppUtilsKt.runSafely(null, () -> {
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 35);
            final Date d = new Date(c.getTimeInMillis());
            if (getBinding() == null) return Unit.INSTANCE;
            getBinding().birthdayText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected AppCommonFormBinding createBinding(LayoutInflater inflater) {
        return AppCommonFormBinding.inflate(inflater);
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    /**
     * Re-enables the submit button that submit disabled, so the user can try again after a failed
     * call.
     */
    @Override
    public void onError2(Throwable error) {
        super.onError(error);

        if (getBinding() == null) return;
        getBinding().submitButton.setEnabled(true);
    }

    @Override
    public boolean shouldConsumeBottomInset() {
        return true;
    }

    /**
     * Puts the given nickname into the field and moves the cursor to the end of it.
     */
    @Override
    public void onSuccess(String nick) {
        if (getBinding() != null) {
            getBinding().nicknameInput.setText(nick);
        }
        if (getBinding() != null) {
            getBinding().nicknameInput.setSelection(nick.length());
        }
    }

    /**
     * Resets TeenModeStore and wires every control first, then sets the defaults. applyGender ends
     * in refreshSubmitState, so the button's first look already reflects the default birthday and
     * gender.
     */
    @Override
    protected void initView2() {
        TeenModeStore.INSTANCE.setPopupNeedShow(true);
        TeenModeStore.INSTANCE.reset();

        ClickUtils.setOnClickAction(null == getBinding() ? null : getBinding().titleBar.iconImage, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        if (getBinding() != null) getBinding().titleBar.labelText.setText("完善个人信息");

        // 选择头像
        ClickUtils.setOnClickAction(null == getBinding() ? null : getBinding().avatarImage, () -> {
            new ConfirmBottomSheetDialog(this, new GalleryPickAction(this)).show();
            return Unit.INSTANCE;
        });

        // 监听昵称输入
        if (getBinding() != null) ClickUtils.watchText$default(getBinding().nicknameInput, null, null, editable -> {
            refreshSubmitState();
            return Unit.INSTANCE;
        }, 3, null);
        // 刷新
        ClickUtils.setOnClickAction(null == getBinding() ? null : getBinding().refreshButton, () -> {
            // Asks the presenter again, the same call made once at the end of setup.
            if (getPresenter() != null) getPresenter().loadSmengId();
            return Unit.INSTANCE;
        });
        // 选择生日
        ClickUtils.setOnClickAction(null == getBinding() ? null : getBinding().birthdayText, () -> {
            // A chosen date goes through onBirthdaySelected, which marks the birthday as picked by
            // the user.
            PickerUtil.INSTANCE.showTimeDialog(this, null, (date, view) -> onBirthdaySelected(this, date, view));
            return Unit.INSTANCE;
        });
        // 填入匹配6位大写字母的码
        if (getBinding() != null) getBinding().codeInput.post(() -> fillCode(this));

        // 切换性别
        ClickUtils.setOnViewClick(null == getBinding() ? null : getBinding().maleOption, () -> {
            applyGender("男");
            return Unit.INSTANCE;
        });
        ClickUtils.setOnViewClick(null == getBinding() ? null : getBinding().femaleOption, () -> {
            applyGender("女");
            return Unit.INSTANCE;
        });

        // 确认
        ClickUtils.setOnClickAction(null == getBinding() ? null : getBinding().submitButton, () -> submit(this));

        // 默认生日
        setDefaultBirthday();

        // 默认性别
        applyGender("男");
        if (getPresenter() != null) getPresenter().loadSmengId();
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    public void onSaved() {
        if (PickSugerApplication.Companion.getInstance().isTencent()
            && DataPrefs.INSTANCE.isFirstRegister()
        ) {
            DataPrefs.INSTANCE.clearFirstRegister();

            SystemInfoManager.INSTANCE.fetchDeviceInfoCompat(this, (di) -> {
                if (getPresenter() != null) getPresenter().uploadDeviceInfo(di);
                openContainer();
                return Unit.INSTANCE;
            });
        }
        else if (PickSugerApplication.Companion.getInstance().isHuawei()
            && DataPrefs.INSTANCE.isFirstRegister()
        ) {
            DataPrefs.INSTANCE.clearFirstRegister();

            SystemInfoManager.INSTANCE.fetchDeviceInfo(this, (di) -> {
                if (getPresenter() != null) getPresenter().submitDeviceInfo(di);
                openContainer();
                return Unit.INSTANCE;
            });
        }
        // 其余情况，去集合页
        else {
            openContainer();
        }
    }

    @Override
    public void onUrisSelected(List<? extends Uri> list, int requestCode) {
        if (requestCode == 126456 && !list.isEmpty()) {
            avatarUri = list.get(0);
            if (getBinding() != null) AppUtilsKt.loadImage(getBinding().avatarImage, avatarUri);
            refreshSubmitState();// 头像变化时，刷新提交按钮状态
        }
    }

    @Override
    public void onBackPressed() {
        EntryActivity.Companion.start(this);
        super.onBackPressed();
    }

    /**
     * Holds the static starter. Its constructor is private, so the Companion field is its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Posts RegisterSuccessEvent, then launches this activity with a plain intent from the
         * given context.
         */
        public final void start(Context context) {
            EventBus.getDefault().post(new RegisterSuccessEvent());
            Intent intent = new Intent(context, RegisterActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Date-picker callback that marks the birthday as picked by the user. It shows the date as
     * yyyy-MM-dd and refreshes the button state.
     */
    private static void onBirthdaySelected(final RegisterActivity registerActivity, final Date date, final View view) {
        registerActivity.birthdayPicked = true;
        if (registerActivity.getBinding() != null) {
            registerActivity.getBinding().birthdayText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
        }
        registerActivity.refreshSubmitState();
    }

    /**
     * Runs the same checks in the same order as refreshSubmitState but reports the first failure
     * with a toast. For example, female with no avatar and isHonorOrHuawei false stops at the
     * avatar toast even when nickname and birthday are blank.
     */
    private static Unit submit(RegisterActivity registerActivity) {
        final Uri uri = registerActivity.avatarUri;

        String phone = (registerActivity.getBinding() != null && registerActivity.getBinding().nicknameInput.getText() != null)
                ? StringsKt.trim(registerActivity.getBinding().nicknameInput.getText().toString()).toString() : null;

        String birthday = (registerActivity.getBinding() != null && registerActivity.getBinding().birthdayText.getText() != null)
                ? registerActivity.getBinding().birthdayText.getText().toString() : null;

        // 女性用户需选择头像
        if ("女".equals(registerActivity.gender) && uri == null && !PickSugerApplication.Companion.getInstance().isHonorOrHuawei()) {
            ToastUtils2.showToast(registerActivity, "请选择头像", 1);
            return Unit.INSTANCE;
        }

        if (phone == null || StringsKt.isBlank(phone)) {
            ToastUtils2.showToast(registerActivity, "请输入昵称", 1);
            return Unit.INSTANCE;
        }

        if (birthday == null || StringsKt.isBlank(birthday)) {
            ToastUtils2.showToast(registerActivity, "请选择生日", 1);
            return Unit.INSTANCE;
        }

        // Disabled to block repeat taps until onError2 or the container's first callback enables
        // it again.
        if (registerActivity.getBinding() != null) registerActivity.getBinding().submitButton.setEnabled(false);

        // The nickname is trimmed, but the birthday is sent as displayed. The code field's text
        // goes as is, possibly empty, or null when there is no binding.
        if (registerActivity.getPresenter() != null) {
            registerActivity.getPresenter().updateProfile(
                    uri,
                    phone,
                    birthday,
                    registerActivity.gender,
                    registerActivity.getBinding() == null
                            || registerActivity.getBinding().codeInput.getText() == null
                            ? null : registerActivity.getBinding().codeInput.getText().toString()
            );
        }
        return Unit.INSTANCE;
    }
}
