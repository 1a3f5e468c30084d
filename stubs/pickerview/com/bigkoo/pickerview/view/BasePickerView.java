// Stand-in for Android-PickerView's BasePickerView: not served here. Shows the picker's wheels over the current
// activity (or inside the decor view the builder gave), with the app's own layout when one is set, and removes
// them again on dismiss.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected FrameLayout rootView;
    protected LinearLayout contentContainer;
    protected List<WheelView> wheels = new ArrayList<>();
    protected View clickView;
    private boolean showing;

    public BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        this.mPickerOptions = options;
    }

    /** Builds the picker; its wheels are the ones in the app's layout, or else wheelCount new ones. */
    protected void initViews(int wheelCount) {
        rootView = new FrameLayout(context);
        if (mPickerOptions.decorView == null) {
            rootView.setBackgroundColor(mPickerOptions.backgroundId);
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) dismiss();
            });
        }
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(mPickerOptions.bgColorWheel);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (mPickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            collectWheels(custom);
            if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(custom);
        } else {
            contentContainer.addView(buildBar());
        }
        if (wheels.isEmpty()) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < wheelCount; i++) {
                WheelView wheel = new WheelView(context);
                wheels.add(wheel);
                row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1f));
            }
            contentContainer.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
        // Text size and center color reach the wheels only on API 29 and later, and the outer text
        // color never does; the library styles its wheels on every version.
        if (Build.VERSION.SDK_INT >= 29) for (WheelView wheel : wheels) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
            wheel.setTextColor(mPickerOptions.textColorCenter);
        }
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i));
        }
    }

    private View buildBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton("确定");
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        return bar;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor("#057dff"));
        button.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** Hands the chosen values to the listener; the subclasses fill it in. */
    public void returnData() {
    }

    protected View resultView() {
        // Listeners get the content container here when the built-in confirm button was not
        // pressed. The library passes its own clicked view, which stays null when the app's layout
        // calls returnData itself.
        return clickView != null ? clickView : contentContainer;
    }

    public void show() {
        if (showing) return;
        ViewGroup parent = mPickerOptions.decorView;
        if (parent == null) {
            Activity activity = findActivity(context);
            // Without a decor view and an Activity context, show does nothing here. The library
            // attaches to the window's decor view rather than to android.R.id.content.
            if (activity == null) return;
            parent = activity.findViewById(android.R.id.content);
        }
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        parent.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
        showing = true;
    }

    /** The same as show(); the stand-in does not animate. */
    public void show(boolean withAnim) {
        show();
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        // Removal is immediate here; the library plays its exit animation first and removes the
        // views when it ends.
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public boolean isShowing() {
        return showing;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
