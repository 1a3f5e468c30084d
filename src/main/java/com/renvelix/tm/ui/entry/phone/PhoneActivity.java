/*
 * Phone-number entry screen: a text watcher groups the typed number with spaces and dims or lights
 * the right icon according to whether the stripped text passes isPhoneNumber. Tapping the right
 * icon, or the keyboard action handled in onInputEditorAction, submits the stripped number to
 * PhonePresenter, after showing a loading dialog and disabling the icon. The presenter answers
 * through onPhoneReady, which moves on to SmsActivity, or onRequestFailed; both dismiss the dialog
 * and re-enable the icon. The left icon and the login or init-data events close the screen, and
 * the keyboard is requested once initView2 has queued a focus call on the input.
 */
package com.renvelix.tm.ui.entry.phone;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.chat.LoadingDialogHolder;
import app.chat.SyncTimeManager;
import event.InitDataFinishEvent;
import event.LoginFinishEvent;
import app.ui.binding.SearchFieldBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.ui.entry.sms.SmsActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.Subscribe;

import mvp.PhonePresenter;
import mvp.PhoneView;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.ThreadMode;

public final class PhoneActivity extends BaseActivity<PhoneView, PhonePresenter, SearchFieldBinding> implements PhoneView {
    /**
     * Holds open, the static way to launch this screen.
     */
    public static final PhoneActivity.Companion companion = new PhoneActivity.Companion(null);

    public PhoneActivity() {
        super(true);
    }

    @Override
    public boolean shouldConsumeBottomInset() {
        return true;
    }

    @Override
    protected SearchFieldBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        SearchFieldBinding inflate = SearchFieldBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected PhonePresenter createPresenter() {
        return new PhonePresenter();
    }

    @Override
    protected void initView2() {
        EditText input;
        // Each step in this method and in the watcher re-reads the binding and null-checks the
        // view, so a missing binding or field simply skips that step.
        SearchFieldBinding viewBinding = (SearchFieldBinding)this.getBinding();
        if (viewBinding != null) {
            input = viewBinding.input;
            if (input != null) {
                // Reformats on every edit and updates the submit icon's opacity afterwards; the
                // text it writes back is what afterTextChanged and SubmitAction later strip again.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Formats the number as "xxx xxxx xxxx"
                        String inputText = StringsKt.replace(String.valueOf(s), " ", "", false);
                        // Spaces are removed first so the grouping is rebuilt from scratch on each
                        // edit; for "13812345678" this step gives "138 12345678", and for three or
                        // fewer characters the text is left unspaced.
                        if (inputText.length() > 3) {
                            String head = inputText.substring(0, 3);
                            Intrinsics.checkNotNullExpressionValue(head, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            String tail = inputText.substring(3, inputText.length());
                            Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            inputText = head + ' ' + tail;
                        }

                        // The 8 counts the space added above, so the second space falls after
                        // seven characters: "138 12345678" becomes "138 1234 5678", while "138
                        // 1234" (length 8) is left as is.
                        if (inputText.length() > 8) {
                            String head = inputText.substring(0, 8);
                            Intrinsics.checkNotNullExpressionValue(head, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            String tail = inputText.substring(8, inputText.length());
                            Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            inputText = head + ' ' + tail;
                        }

                        SearchFieldBinding binding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                        if (binding != null) {
                            TextView inputField = binding.input;
                            if (inputField != null) {
                                // setText would fire this same watcher again; detaching it around
                                // the write keeps the reformat from calling itself over and over.
                                inputField.removeTextChangedListener((TextWatcher)this);
                            }
                        }

                        binding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                        if (binding != null) {
                            TextView inputFieldx = binding.input;
                            if (inputFieldx != null) {
                                inputFieldx.setText((CharSequence)inputText);
                            }
                        }

                        binding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                        if (binding != null) {
                            TextView inputFieldy = binding.input;
                            if (inputFieldy != null) {
                                inputFieldy.addTextChangedListener((TextWatcher)this);
                            }
                        }

                        // The text was replaced wholesale, so the caret is put at the end of the
                        // new text; editing in the middle of the number therefore jumps the caret
                        // to the end.
                        binding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                        if (binding != null) {
                            EditText inputFieldxy = binding.input;
                            if (inputFieldxy != null) {
                                SearchFieldBinding selectionBinding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                                int selection = 0;
                                if (selectionBinding != null) {
                                    EditText selectionField = selectionBinding.input;
                                    if (selectionField != null) {
                                        Editable text = selectionField.getText();
                                        if (text != null) {
                                            selection = text.toString().length();
                                        }
                                    }
                                }

                                inputFieldxy.setSelection(selection);
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The field now holds the spaced text, so the spaces are stripped again
                        // before validation; digits stays null if the binding, field or text is
                        // missing.
                        SearchFieldBinding binding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                        String digits = null;
                        if (binding != null) {
                            EditText field = binding.input;
                            if (field != null) {
                                Editable text = field.getText();
                                if (text != null) {
                                    CharSequence chars = (CharSequence)text;
                                    digits = StringsKt.replace(chars.toString(), " ", "", false);
                                }
                            }
                        }

                        View btnNext;
                        // Only opacity changes here, 1.0 for a valid number and 0.5 otherwise; the
                        // icon stays clickable, and SubmitAction checks the number again before
                        // doing anything.
                        if (AppUtilsKt.isPhoneNumber(digits)) {
                            SearchFieldBinding currentBinding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                            btnNext = null;
                            if (currentBinding != null) {
                                btnNext = currentBinding.iconRight;
                            }

                            if (btnNext != null) {
                                btnNext.setAlpha(1.0F);
                                return;
                            }
                        } else {
                            SearchFieldBinding currentBinding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                            btnNext = null;
                            if (currentBinding != null) {
                                btnNext = currentBinding.iconRight;
                            }

                            if (btnNext != null) {
                                btnNext.setAlpha(0.5F);
                                return;
                            }
                        }

                    }
                };
                input.addTextChangedListener((TextWatcher)watcher);
            }
        }

        // Click handler for the left icon that finishes the activity.
        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            public final void execute() {
                PhoneActivity.this.finish();
            }

            @Override
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        }

        viewBinding = (SearchFieldBinding)this.getBinding();
        View button = null;
        if (viewBinding != null) {
            button = viewBinding.iconLeft;
        }

        ClickUtils.setOnViewClick(button, new BackAction());

        // Click handler for the right icon; it runs for both taps and the keyboard action, since
        // onInputEditorAction calls performClick on the same icon.
        final class SubmitAction extends Lambda implements Function0 {
            SubmitAction() {
                super(0);
            }

            public final void execute() {
                // The running sync is stopped before the number is checked, so even a tap with an
                // invalid number stops it.
                SyncTimeManager manager = SyncTimeManager.INSTANCE;
                if (manager.isRunning()) {
                    manager.stop();
                }

                SearchFieldBinding binding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                View btnNext = null;
                EditText field;
                Editable text;
                String raw;
                String digits;
                if (binding != null && (field = binding.input) != null && (text = field.getText()) != null
                        && (raw = text.toString()) != null) {
                    digits = StringsKt.replace(raw, " ", "", false);
                } else {
                    digits = null;
                }

                // Null, blank or invalid input ends the handler here with no dialog and no
                // request.
                if (digits != null && !StringsKt.isBlank(digits) && AppUtilsKt.isPhoneNumber(digits)) {
                    SearchFieldBinding inputBinding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                    if (inputBinding != null) {
                        EditText inputField = inputBinding.input;
                        if (inputField != null) {
                            AppUtilsKt.hideKeyboard(inputField);
                        }
                    }

                    LoadingDialogHolder.instance.showDialog(PhoneActivity.this, false);
                    SearchFieldBinding buttonBinding = (SearchFieldBinding)PhoneActivity.this.getBinding();
                    if (buttonBinding != null) {
                        btnNext = buttonBinding.iconRight;
                    }

                    if (btnNext != null) {
                        // Disabling the icon blocks repeated submissions while the request is
                        // pending; onPhoneReady and onRequestFailed turn it back on.
                        btnNext.setEnabled(false);
                    }

                    PhonePresenter presenter = PhoneActivity.this.getPresenter();
                    if (presenter != null) {
                        // The presenter receives the number without the display spaces.
                        presenter.submitPhone(digits);
                    }
                }
            }

            @Override
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        }

        viewBinding = (SearchFieldBinding)this.getBinding();
        button = null;
        if (viewBinding != null) {
            button = viewBinding.iconRight;
        }

        ClickUtils.setOnViewClick(button, new SubmitAction());
        viewBinding = (SearchFieldBinding)this.getBinding();
        if (viewBinding != null) {
            EditText field = viewBinding.input;
            if (field != null) {
                PhoneActivity activity = this;
                // Routes keyboard actions from the field to onInputEditorAction.
                field.setOnEditorActionListener((view, actionId, event) -> onInputEditorAction(activity, view, actionId, event));
            }
        }

        viewBinding = (SearchFieldBinding)this.getBinding();
        if (viewBinding != null) {
            input = viewBinding.input;
            if (input != null) {
                PhoneActivity activity = this;
                // post puts the focus request on the view's message queue, so it runs after
                // initView2 has returned rather than during setup.
                input.post(() -> focusInput(activity));
            }
        }

    }

    // 5 is IME_ACTION_NEXT: pressing it submits the number
    private static boolean onInputEditorAction(PhoneActivity activity, TextView view, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Returning true consumes the action so the keyboard does no default handling; any other
        // action id returns false and is left to the default behaviour.
        if (actionId == 5) {
            SearchFieldBinding binding = activity.getBinding();
            if (binding != null) {
                View btnNext = binding.iconRight;
                if (btnNext != null) {
                    btnNext.performClick();
                }
            }
            return true;
        }
        return false;
    }

    private static void focusInput(PhoneActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The binding is looked up only when FocusInputAction runs, not when this method is
        // called; runSafely wraps that call.
        AppUtilsKt.runSafely(null, new FocusInputAction(activity));
    }

    // Gives helper classes in this package access to the binding
    public static final SearchFieldBinding bindingOf(PhoneActivity activity) {
        return (SearchFieldBinding)activity.getBinding();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void loginFinishEvent(LoginFinishEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.finish();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void initDataFinishEvent(InitDataFinishEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.finish();
    }

    @Override
    public void onPhoneReady(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        LoadingDialogHolder.instance.dismissDialog();
        SearchFieldBinding binding = (SearchFieldBinding)this.getBinding();
        View btnNext = null;
        if (binding != null) {
            btnNext = binding.iconRight;
        }

        if (btnNext != null) {
            btnNext.setEnabled(true);
        }

        SmsActivity.Companion.start(this, phone);
    }

    @Override
    public void onRequestFailed() {
        LoadingDialogHolder.instance.dismissDialog();
        SearchFieldBinding binding = (SearchFieldBinding)this.getBinding();
        View btnNext = null;
        if (binding != null) {
            btnNext = binding.iconRight;
        }

        if (btnNext != null) {
            btnNext.setEnabled(true);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context is ignored; otherwise the activity is started with no extras.
         */
        public final void open(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PhoneActivity.class, new Pair[0]);
            }

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
