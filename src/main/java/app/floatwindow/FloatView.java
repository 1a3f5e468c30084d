/*
 * Owns one overlay window built from the layout id in a FloatConfig. createWindow inflates the
 * layout and adds it to the WindowManager. It then runs the config's invokeView hook on the new
 * view and applies needShow. It reports the outcome twice: to the config's callbacks through
 * created, and to the ShowListener. setVisible and remove act on the view kept from a successful
 * create. remove also drops the config's tag from FloatWindowManager.
 */
package app.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.interfaces.FloatCallbacks;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

import kotlin.jvm.functions.Function3;

/**
 * One float window: the config's layout in a system overlay window. createWindow reports whether it
 * could be shown; remove and dismiss take it away again and drop it from FloatWindowManager.
 */
public final class FloatView {
    /** 显示结果 */
    public interface ShowListener {
        void onShowResult(boolean isShow);
    }

    private final Context context;
    private final FloatConfig config;
    private WindowManager windowManager;
    /**
     * It is set only after addView succeeds and cleared by remove, so null means no window is on
     * screen.
     */
    private View view;

    public FloatView(Context context, FloatConfig config) {
        this.context = context;
        this.config = config;
    }

    public final FloatConfig getConfig() {
        return config;
    }

    public final void createWindow(ShowListener listener) {
        Integer layoutId = config.getLayoutId();
        // Without a layout nothing is created; the config callbacks get false with a message, and
        // the listener gets false.
        if (layoutId == null) {
            created(false, "No layout exception. You need to set up the layout file.", null);
            listener.onShowResult(false);
            return;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The window wraps its content and sits at the top-left corner. API 26 and later need
        // TYPE_APPLICATION_OVERLAY, and older versions use TYPE_PHONE. NOT_TOUCH_MODAL lets
        // touches outside the window reach what lies beneath. NOT_FOCUSABLE leaves key input with
        // the app below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);
        params.gravity = Gravity.TOP | Gravity.START;
        // It is inflated without a parent, because the window manager becomes its parent.
        View content = LayoutInflater.from(context).inflate(layoutId, null);
        try {
            // addView can throw at runtime, for example when the overlay permission is missing;
            // the exception's message is passed on as the failure reason.
            windowManager.addView(content, params);
        } catch (RuntimeException e) {
            created(false, String.valueOf(e.getMessage()), null);
            listener.onShowResult(false);
            return;
        }
        view = content;
        if (config.getInvokeView() != null) {
            config.getInvokeView().invoke(content);
        }
        // The view is attached in both cases; needShow only decides whether it starts visible or
        // gone.
        content.setVisibility(config.getNeedShow() ? View.VISIBLE : View.GONE);
        created(true, null, content);
        listener.onShowResult(true);
    }

    private void created(boolean isCreated, String msg, View content) {
        // Both callback styles are optional, and each one is called only when it is set.
        OnFloatCallbacks callbacks = config.getCallbacks();
        if (callbacks != null) {
            callbacks.createdResult(isCreated, msg, content);
        }
        FloatCallbacks floatCallbacks = config.getFloatCallbacks();
        if (floatCallbacks != null) {
            Function3<Boolean, String, View, kotlin.Unit> result = floatCallbacks.getBuilder().getCreatedResult();
            if (result != null) {
                result.invoke(isCreated, msg, content);
            }
        }
    }

    /** visibility is View.VISIBLE or View.GONE; needShow is kept for the next show. */
    public final void setVisible(int visibility, boolean needShow) {
        // needShow is stored even when there is no view yet, so a later create can use it.
        config.setNeedShow(needShow);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Takes the window away; force also skips waiting for the window's next frame. */
    public final void remove(boolean force) {
        View content = view;
        // The field is cleared first, so a second remove finds no view to take away but still
        // drops the tag.
        view = null;
        if (content != null && content.isAttachedToWindow()) {
            if (force) {
                // removeViewImmediate detaches the view before it returns; removeView may finish
                // later.
                windowManager.removeViewImmediate(content);
            } else {
                windowManager.removeView(content);
            }
        }
        FloatWindowManager.instance.removeFloat(config.getFloatTag());
    }

    public final void dismiss() {
        remove(false);
    }
}
