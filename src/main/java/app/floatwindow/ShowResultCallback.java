/*
 * Completes FloatWindowManager.showFloat by adding the new view to the shared map under its
 * config's tag, but only when showing succeeds. A failed show leaves the map untouched, so the
 * same tag can be tried again.
 */
package app.floatwindow;

import com.lzf.easyfloat.data.FloatConfig;

/**
 * 显示的回调
 */
public final class ShowResultCallback implements FloatView.ShowListener {
    final FloatConfig config;
    final FloatView floatView;

    ShowResultCallback(FloatConfig floatConfig, FloatView floatView) {
        this.config = floatConfig;
        this.floatView = floatView;
    }

    @Override
    public void onShowResult(boolean isShow) {
        // The tag was already normalized by containsTag before this callback was created.
        if (isShow) {
            //加入到体系中
            final FloatWindowManager floatWindowManager = FloatWindowManager.instance;
            floatWindowManager.getFloats().put(config.getFloatTag(), floatView);
        }
    }
}
