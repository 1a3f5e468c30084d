/*
 * Inflates a layout resource into this frame and sets its top padding to the value
 * ToastUtils2.getStatusBarHeight(context) returns, so the inflated content starts below that
 * offset.
 */
package com.pelnono.base.tool.toast;

import toast.ToastUtils2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import resid.LayoutResIds;

public final class TopToastView extends FrameLayout {
    public TopToastView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutResIds.footerLayout, this, true);
        setPadding(0,ToastUtils2.getStatusBarHeight(context),0,0);
    }
}
