/*
 * Keeps one process-wide registry of float windows keyed by tag, built on the EasyFloat config and
 * callback types. showFloat first normalizes the config's tag, with null becoming "default". It
 * rejects a tag that is already registered by reporting false through the config's creation
 * callback and logging an error. Otherwise it creates a FloatView whose ShowResultCallback adds it
 * to the map only once the window reports that it was shown. Lookup, removal and the visibility
 * helpers normalize the tag the same way, so a null tag always addresses the "default" entry.
 */
package app.floatwindow;

import com.lzf.easyfloat.interfaces.FloatCallbacks;

import app.ui2.AppUtilsKt;

import kotlin.Unit;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function3;

import com.lzf.easyfloat.data.FloatConfig;

import java.util.concurrent.ConcurrentHashMap;

public final class FloatWindowManager {
    public static final FloatWindowManager instance = new FloatWindowManager();

    /**
     * Shared by every caller and filled only from ShowResultCallback; ConcurrentHashMap rejects
     * null keys, which is one reason tags are normalized before use.
     */
    private static final ConcurrentHashMap<String, FloatView> floats = new ConcurrentHashMap<>();

    private FloatWindowManager() {
    }

    public final void showFloat(final Context context, final FloatConfig config) {
        /**
         * 展示悬浮窗的方法
         * @params context 全局context
         * @params config 配置类
         */

        if (!containsTag(config)) {
            final FloatView floatView = new FloatView(context, config);
            floatView.createWindow(new ShowResultCallback(config, floatView));
        } else {
            config.getCallbacks();
            final FloatCallbacks callbacks = config.getFloatCallbacks();
            if (callbacks != null) {
                final FloatCallbacks.Builder builder = callbacks.getBuilder();
                if (builder != null) {
                    final Function3<Boolean, String, View, Unit> action = builder.getCreatedResult();
                    if (action != null) {
                        // The duplicate is reported as a failed creation with no view, and no new
                        // window is built.
                        action.invoke(Boolean.FALSE, "Tag exception. You need to set different EasyFloat tag.", null);
                    }
                }
            }
            AppUtilsKt.logError(this, "Tag exception. You need to set different EasyFloat tag.");
        }
    }

    public final FloatView findFloat(final String tag) {
        /** 查找悬浮窗，通过tag */
        return floats.get(normalizeTag(tag));
    }

    public final FloatView removeFloat(final String tag) {
        /** 移除悬浮窗 */
        return floats.remove(normalizeTag(tag));
    }

    /**
     * Returns null instead of Unit when no float is registered under the tag, so callers can tell
     * that nothing was changed.
     */
    public final Unit updateVisibility(final boolean visible, String tag, boolean needShow) {
        final FloatView floatView = findFloat(tag);
        if (floatView != null) {
            // true maps to View.VISIBLE and false to View.GONE, so a hidden float takes no layout
            // space.
            floatView.setVisible(visible ? View.VISIBLE : View.GONE, needShow);
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }

    public final Unit setVisibleByTag(final String tag, final boolean visible) {
        final FloatView findFloat = findFloat(tag);
        if (null != findFloat) {
            if (visible) findFloat.remove(visible);
            else findFloat.dismiss();
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }

    /**
     * Maps only null to "default"; any other string, including an empty one, is used unchanged as
     * the key.
     */
    private String normalizeTag(final String tag) {
        return tag == null ? "default" : tag;
    }

    private boolean containsTag(final FloatConfig floatConfig) {
        floatConfig.setFloatTag(normalizeTag(floatConfig.getFloatTag()));
        return floats.containsKey(floatConfig.getFloatTag());
    }

    public ConcurrentHashMap<String, FloatView> getFloats() {
        return floats;
    }

    // 默认参数版本：mask 的第 2 位表示未传 tag，第 3 位表示未传 needShow
    public static Unit updateVisibilityDefaults(final FloatWindowManager floatWindowManager, boolean visible, String tag, boolean needShow, int mask, Object unused) {
        if ((mask & 2) != 0) {
            tag = null;
        }
        // This lookup uses the tag already set by the mask-2 step, so the defaulting order
        // matters.
        if ((mask & 4) != 0) {
            FloatView findFloat = floatWindowManager.findFloat(tag);
            if (findFloat != null) {
                FloatConfig config = findFloat.getConfig();
                if (config != null) {
                    needShow = config.getNeedShow();
                } else {
                    needShow = true;
                }
            } else {
                needShow = true;
            }
        }
        return floatWindowManager.updateVisibility(visible, tag, needShow);
    }
}
