/*
 * Provides the Animators used to show and hide a window's content view.
 */
package app.overlay;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import app.ui.Placement;

/**
 * Both methods receive the window's LayoutParams, its WindowManager and a Placement along with the
 * view, so an animation can act on the window as well as the view.
 */
public interface WindowAnimator {
    /**
     * 窗口消失动画。
     */
    Animator createHideAnimator(View contentView,
                                WindowManager.LayoutParams layoutParams,
                                WindowManager windowManager,
                                Placement placement);

    /**
     * 窗口出现动画。
     */
    Animator createShowAnimator(View contentView,
                                WindowManager.LayoutParams layoutParams,
                                WindowManager windowManager,
                                Placement placement);
}
