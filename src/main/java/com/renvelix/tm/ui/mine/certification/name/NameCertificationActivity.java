/*
 * Collects two text fields for real-name verification, validates them and hands them to
 * CertNamePresenter, which reports back through the CertNameView callbacks this class implements.
 * The submit button runs submitForm, which shows a loading dialog before calling the presenter,
 * and every one of those callbacks dismisses that dialog. onNextStep then either ends the flow at
 * once or opens NameCertificationFaceActivity with the returned url. In that case this screen
 * stays open behind it until a BooleanEvent with a true flag or onVerifySuccess finishes it.
 */
package com.renvelix.tm.ui.mine.certification.name;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelix.tm.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.ItemIconTextBinding;
import app.ui.binding.LoginFormBinding;

import app.chat.LoadingDialogHolder;

import app.event.BooleanEvent;
import event.CertNameDoneEvent;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.anko.internals.AnkoInternals;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

import app.ui2.ClickUtils;

import verify.CertNamePresenter;
import verify.CertNameView;

public final class NameCertificationActivity extends BaseActivity<CertNameView, CertNamePresenter, LoginFormBinding> implements CertNameView {
    public static final CertNameLauncher launcher = new CertNameLauncher(null);

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected void initView2() {
        ItemIconTextBinding itemIconTextBinding;
        TextView textView;
        ImageView imageView;
        LoginFormBinding loginFormBinding = getBinding();
        // The title is set only when the binding, its commonBar include and that include's
        // subtitleText all exist.
        if (!(loginFormBinding == null || (itemIconTextBinding = loginFormBinding.commonBar) == null || (textView = itemIconTextBinding.subtitleText) == null)) {
            textView.setText("实名认证");
        }
        LoginFormBinding loginFormBinding2 = getBinding();
        if (loginFormBinding2 != null) {
            itemIconTextBinding = loginFormBinding2.commonBar;
        } else {
            itemIconTextBinding = null;
        }
        if (itemIconTextBinding != null) {
            imageView = itemIconTextBinding.icon;
        } else {
            imageView = null;
        }
        // The toolbar icon closes this screen; when the binding is missing, null is passed as the
        // view.
        ClickUtils.setOnViewClick(imageView, () -> {
            finish();
            return Unit.INSTANCE;
        });
        LoginFormBinding loginFormBinding3 = getBinding();
        ClickUtils.setOnViewClick(loginFormBinding3 != null ? loginFormBinding3.submitButton : null, () -> {
            onSubmitClick(this);
            return Unit.INSTANCE;
        });
    }

    /**
     * Called by the presenter after submit. A null or blank url means there is no
     * face step, so the screen posts a CertNameDoneEvent on EventBus and closes. Any other url is
     * passed on as the one the face screen loads.
     */
    @Override
    public void onNextStep(String url) {
        LoadingDialogHolder.instance.dismissDialog();
        if (url == null || StringsKt.isBlank(url)) {
            EventBus.getDefault().post(new CertNameDoneEvent());
            finish();
            return;
        }
        // The form screen is not finished here, so it stays under the face screen and closes later
        // on a true BooleanEvent or onVerifySuccess.
        NameCertificationFaceActivity.launcher.start(this, url);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHolder.instance.dismissDialog();
    }

    @Override
    public void hideLoadingOnFail() {
        LoadingDialogHolder.instance.dismissDialog();
    }

    @Override
    public void onVerifySuccess() {
        ToastUtils2.showToast(this, "认证成功");
        LoadingDialogHolder.instance.dismissDialog();
        finish();
    }

    public NameCertificationActivity() {
        super(true);
    }

    public static final class CertNameLauncher {
        public /* synthetic */ CertNameLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CertNameLauncher() {
        }

        /**
         * A null context starts nothing; the empty Pair array means the intent carries no extras.
         */
        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, NameCertificationActivity.class, new Pair[0]);
            }
        }
    }

    private final void submitForm() {
        EditText editText;
        Editable text;
        String str;
        String askNotBlankStr;
        EditText editText2;
        Editable text2;
        String str2;
        String askNotBlankStr2;
        LoginFormBinding loginFormBinding = getBinding();
        // A missing binding, field or text leaves the value null, which the checks below treat the
        // same as blank input.
        if (loginFormBinding == null || (editText = loginFormBinding.passwordField) == null || (text = editText.getText()) == null || (str = text.toString()) == null) {
            askNotBlankStr = null;
        } else {
            // Trimming happens before every check, so whitespace-only input counts as blank and
            // the length test never sees surrounding spaces: 18 characters plus a trailing space
            // trim to 18 and pass, while 17 characters are rejected.
            askNotBlankStr = StringsKt.trim(str).toString();
        }
        LoginFormBinding loginFormBinding2 = getBinding();
        if (loginFormBinding2 == null || (editText2 = loginFormBinding2.emailField) == null || (text2 = editText2.getText()) == null || (str2 = text2.toString()) == null) {
            askNotBlankStr2 = null;
        } else {
            askNotBlankStr2 = StringsKt.trim(str2).toString();
        }
        // Checks run in order and stop at the first failure, so only one toast appears:
        // passwordField first, then whether emailField is blank, then its length.
        if (askNotBlankStr == null || StringsKt.isBlank(askNotBlankStr)) {
            ToastUtils2.showToast(this, "请输入姓名");
        } else if (askNotBlankStr2 == null || StringsKt.isBlank(askNotBlankStr2)) {
            ToastUtils2.showToast(this, "请输入身份证号");
        } else if (askNotBlankStr2.length() != 18) {
            // ID card numbers are expected to have exactly 18 characters
            ToastUtils2.showToast(this, "身份证号格式不正确", 1);
        } else {
            // The loading dialog stays up until the presenter calls one of the view callbacks,
            // each of which dismisses it.
            LoadingDialogHolder.instance.showDialog(this, false);
            CertNamePresenter certNamePresenter = getPresenter();
            if (certNamePresenter != null) {
                certNamePresenter.submit(askNotBlankStr, askNotBlankStr2);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCertNameResultEvent(BooleanEvent booleanEvent) {
        // A false flag is ignored and the form stays open; the face screen, by contrast, finishes
        // on any BooleanEvent.
        if (booleanEvent.getFlag()) {
            finish();
        }
    }

    @Override
    protected LoginFormBinding createBinding(LayoutInflater layoutInflater) {
        return LoginFormBinding.inflate(layoutInflater);
    }

    @Override
    protected CertNamePresenter createPresenter() {
        return new CertNamePresenter();
    }

    /**
     * Static bridge called by the submit click lambda in initView2.
     */
    public static final void onSubmitClick(NameCertificationActivity nameCertificationActivity) {
        nameCertificationActivity.submitForm();
    }
}
