/*
 * Shows a list of hello texts and has no presenter. Its add action starts AddHelloActivity for a
 * result under request code 101. A successful result is wrapped in a CustomHelloCallback and
 * passed to runOnMain, and the callback adds the returned custom hello to this screen's layout.
 * Each pause refreshes the layout.
 */
package com.renvelix.tm.ui.mine.hello;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.view.HelloTextLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.HelloTextBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class AutoHelloActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);

    public AutoHelloActivity() {
        super(false);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * A null context is ignored; otherwise the activity starts with no extras.
         */
        public final void start(Context context) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, AutoHelloActivity.class, new kotlin.Pair[0]);
            }
        }
    }

    /**
     * Static accessor so that CustomHelloCallback, outside this class, can reach the layout. It
     * returns null when the binding is null.
     */
    public static final HelloTextBinding bindingOf(AutoHelloActivity activity) {
        return (HelloTextBinding) activity.getBinding();
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected void initView2() {
        HelloTextBinding binding = bindingOf(this);
        HelloTextLayout helloText = null;
        FrameImageTextBinding frameImageTextBinding2;
        ImageView imageView2 = (binding == null || (frameImageTextBinding2 = binding.included) == null) ? null : frameImageTextBinding2.iconImage;
        // The header icon only finishes the activity.
        ClickUtils.setOnViewClick(imageView2, new Function0() {
            @Override
            public Object invoke() {
                AutoHelloActivity.this.finish();
                return Unit.INSTANCE;
            }
        });

        HelloTextBinding bindingOf = bindingOf(this);
        FrameImageTextBinding frameImageTextBinding;
        TextView textView = (bindingOf == null || (frameImageTextBinding = bindingOf.included) == null) ? null : frameImageTextBinding.labelText;
        if (textView != null) {
            textView.setText(getResources().getString(R.string.form_title_auto_hello));
        }

        HelloTextBinding bindingOf2 = bindingOf(this);
        if (bindingOf2 != null) {
            helloText = bindingOf2.helloText;
        }
        if (helloText != null) {
            // Only the fourth callback is given here, the nulls and trailing arguments being left
            // to the layout. It starts AddHelloActivity with request 101, the code
            // onActivityResult waits for.
            HelloTextLayout.setCallbacksWithDefaults(helloText, null, null, null, new Function0() {
                @Override
                public Object invoke() {
                    AddHelloActivity.Companion.start(AutoHelloActivity.this, 101);
                    return Unit.INSTANCE;
                }
            }, 7, null);
        }
    }

    @Override
    protected HelloTextBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        HelloTextBinding inflate = HelloTextBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results and other request codes are ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // The intent and this activity are handed to runOnMain inside a callback rather than
            // handled inline.
            AppUtilsKt.runOnMain(null, new CustomHelloCallback(intent, this));
        }
    }

    @Override
    protected void onPause() {
        HelloTextLayout reset;
        // The hello layout is refreshed on every pause, before the base onPause runs.
        HelloTextBinding binding = (HelloTextBinding) getBinding();
        if (!(binding == null || (reset = binding.helloText) == null)) {
            reset.refresh();
        }
        super.onPause();
    }
}
