/*
 * Attaches and detaches a view as a floating, non-focusable panel through an activity's
 * WindowManager. addToWindow builds layout params for a wrap-content panel at the top centre,
 * inset from the screen sides, and adds it to the given or current activity; removeFromWindow
 * removes it again. Window errors from either call are swallowed, so a failed add or remove leaves
 * the view as it was.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import lifecycle.ActivityTracker
import com.renvelix.tm.R
import com.renvelix.tm.internal.PickSugerApplication
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil

/**
 * 窗口管理指定对应界面
 */
object ToastWindowHelper {

    private var enabled = true
    /**
     * 给与界面添加视图
     */
    fun addToWindow(view: View, activity: Activity?) {
        if (!enabled) return
        // Width example: on a 1080 px screen at density 3, 20 dp is 60 px, so the panel is 1020 px
        // wide, leaving 30 px on each side once centred.
        val wmParams = WindowManager.LayoutParams()
        //窗口高度包裹内容
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //窗口宽度为屏幕宽度减去两侧边距
        wmParams.width = ScreenUtil.getScreenWidth(PickSugerApplication.instance) - ScreenUtil.dip2px(20f)
        // 设置半透明背景
        wmParams.format = PixelFormat.TRANSLUCENT
        wmParams.windowAnimations = R.style.ToastPop

        // 关键的flags设置
        wmParams.flags = (
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or      // 不获取焦点
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or    // 穿透点击
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or     // 保持屏幕常亮
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or   // 不与输入法交互
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS    // 允许透明状态栏
                )
        //设置窗口对齐属性
        wmParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        //默认填充初始化为0
        wmParams.x = 0
        // With TOP gravity, y is measured down from the top edge, so the panel sits 40 dp below
        // it.
        wmParams.y = ScreenUtil.dip2px(40f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Lets the panel extend into a display cutout on the short edges; the field exists
            // only from Android 9.
            wmParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        try {
            val _activity = activity ?: ActivityTracker.currentActivity()
            // A finishing activity is skipped; addView can still throw BadTokenException for a
            // dead window token or IllegalStateException for a view that is already added, and
            // both are ignored.
            if (_activity != null && !_activity.isFinishing) {
                val wm = _activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.addView(view, wmParams)
            }
        } catch (e: IllegalStateException) {
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * 从界面删除视图
     */
    fun removeFromWindow(activity: Activity?, view: View?) {
        if (activity != null) {
            try {
                val mWindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // Removing a view that is not attached to this window manager throws
                // IllegalArgumentException, which is ignored, so a second removal of the same view
                // does nothing.
                mWindowManager.removeView(view)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

}
