/*
 * A Kotlin zero-argument function object built with the URL of a page that has just started
 * loading and the face screen it belongs to; invoke runs the check and returns Unit, so it can be
 * handed to AppUtilsKt.runOnMain.
 */
package com.renvelix.tm.ui.mine.certification.name;

import android.webkit.WebView;

import app.ui.binding.WebViewBinding;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;

/**
 * Runs on each page start. When the URL matches the callback address, ignoring case, the WebView is
 * hidden.
 */
final class CallbackUrlAction extends Lambda implements Function0 {
    final String url;
    final NameCertificationFaceActivity activity;

    public final void onCallbackUrl() {
        // A null url never equals the fixed address, so nothing is hidden; a null binding or
        // WebView is also skipped without error.
        if (StringsKt.equals("PickupHeart://callback/yindou", this.url, true)) {
            WebViewBinding webViewBinding = NameCertificationFaceActivity.getBindingOf(activity);
            if (webViewBinding != null) {
                WebView webView = webViewBinding.webView;
                if (webView != null) {
                    AppUtilsKt.hideView(webView);
                }
            }
        }
    }

    @Override
    public Object invoke() {
        onCallbackUrl();
        return Unit.INSTANCE;
    }

    CallbackUrlAction(String str, NameCertificationFaceActivity activity) {
        super(0);
        this.url = str;
        this.activity = activity;
    }
}
