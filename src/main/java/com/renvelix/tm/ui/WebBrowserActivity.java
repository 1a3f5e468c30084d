/*
 * In-app browser page. Companion.start, or the static start wrapper, passes a "title" and a "url"
 * in the intent, and initView2 resolves both with fallbacks. It then sets the WebView up for
 * uncached JavaScript pages and loads the URL. The toolbar icon closes the page, while the back
 * key walks the WebView history first and closes the page only when no history is left. mTitle and
 * mUrl are set once in initView2.
 */
package com.renvelix.tm.ui;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.ToolbarWebBinding;

import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;

import kotlin.jvm.functions.Function0;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.text.StringsKt;

import app.ui2.ClickUtils;

public final class WebBrowserActivity extends BaseActivity<Void, Void, ToolbarWebBinding> {

    private String mTitle;

    private String mUrl;

    public WebBrowserActivity() {
        super(false);
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView2() {

        // A missing "title" extra shows the loading string instead.
        mTitle = getIntent().getStringExtra("title");
        if (mTitle == null) {
            mTitle = getString(R.string.loading);
        } else {
            mTitle = getIntent().getStringExtra("title");
            if (mTitle == null) mTitle = "";
        }

        mUrl = getIntent().getStringExtra("url");
        if (mUrl == null) {
            String dataString = getIntent().getDataString();

            if (dataString != null) {
                mUrl = StringsKt.replace(dataString, "sweetie4://", "https://", false);
                if (mUrl == null) mUrl = "";
            } else {
                mUrl = "";
            }
        } else {
            mUrl = getIntent().getStringExtra("url");
            if (mUrl == null) mUrl = "";
        }

        ClickUtils.setOnViewClick(getBinding() != null ? getBinding().toolbarBinding.iconImage : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return Unit.INSTANCE;
            }
        });

        if (getBinding() != null) {
            getBinding().toolbarBinding.labelText.setText(mTitle);
        }

        if (getBinding() != null) {
            // The cache is cleared here and disabled below, so each open fetches the page fresh.
            getBinding().webView.clearCache(true);
        }

        if (getBinding() != null) {
            // Text zoom is fixed at 100 percent, so page text ignores the system font-size
            // setting.
            getBinding().webView.getSettings().setTextZoom(100);
        }

        if (getBinding() != null) {
            WebSettings settings = getBinding().webView.getSettings();
            if (settings != null) settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        if (getBinding() != null) {
            WebSettings settings = getBinding().webView.getSettings();
            if (settings != null) settings.setJavaScriptEnabled(true);
        }

        if (getBinding() != null) {
            WebSettings settings = getBinding().webView.getSettings();
            if (settings != null) settings.setDomStorageEnabled(true);
        }

        if (getBinding() != null) {
            WebView webview = getBinding().webView;
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            if (webview != null) webview.setWebViewClient(new WebViewClient());
        }

        if (getBinding() != null) {
            WebView webView = getBinding().webView;
            if (webView != null) webView.setWebChromeClient(new WebChromeClient());
        }

        if (getBinding() != null) {
            WebView webView = getBinding().webView;
            // An empty mUrl is still passed to loadUrl.
            if (webView != null) webView.loadUrl(mUrl);
        }
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String title, String url) {
            // A null context starts nothing; the title and url are passed through unchecked.
            if (context == null) return;

            AnkoInternals.internalStartActivity(context, WebBrowserActivity.class, new Pair[]{
                    TuplesKt.to("title", title),
                    TuplesKt.to("url", url),
            });
        }
    }

    public static final Companion Companion = new Companion();

    /** The same start for Kotlin callers, which call it on the class. */
    public static void start(Context context, String title, String url) {
        Companion.start(context, title, url);
    }

    @Override
    protected ToolbarWebBinding createBinding(LayoutInflater layoutInflater) {
        return ToolbarWebBinding.inflate(layoutInflater);
    }

    @Override
    public void onBackPressed() {
        if (getBinding() != null) {
            WebView webView = getBinding().webView;
            // When the WebView has history, back steps one page back and returns without closing
            // the page.
            if (webView != null && webView.canGoBack()) {

                if (getBinding() != null) {
                    WebView webView1 = getBinding().webView;
                    if (webView1 != null) webView1.goBack();
                }

                return;
            }
        }

        // With no history left, the default back handling closes the page.
        super.onBackPressed();

    }
}
