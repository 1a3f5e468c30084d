// Stand-in for EasyFloat 2.x's window helper: puts the float's layout in a window of its own (over the current
// activity, or as a system overlay), lets it be dragged and settles it at the side the SidePattern asks for.
package com.lzf.easyfloat.core

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import kotlin.math.abs

internal class FloatWindow(private val context: Context, val config: FloatConfig) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = WindowManager.LayoutParams()
    var frame: FrameLayout? = null
        private set

    fun create(): View {
        params.type = when {
            config.showPattern == ShowPattern.CURRENT_ACTIVITY -> WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else -> @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        }
        if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) params.token = (context as Activity).window.decorView.windowToken
        params.format = PixelFormat.RGBA_8888
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.gravity = Gravity.TOP or Gravity.START
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.y = context.resources.displayMetrics.heightPixels / 3
        val frame = DragFrame(context)
        val content = LayoutInflater.from(context).inflate(config.layoutId!!, frame, false)
        frame.addView(content)
        config.invokeView?.invoke(content)
        windowManager.addView(frame, params)
        this.frame = frame
        return frame
    }

    fun remove() {
        frame?.let { if (it.isAttachedToWindow) windowManager.removeView(it) }
        frame = null
    }

    private inner class DragFrame(context: Context) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (!config.dragEnable) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    startX = params.x
                    startY = params.y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> if (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop) dragging = true
            }
            return dragging
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (!config.dragEnable) return super.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startX = params.x
                    startY = params.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // The float is not kept on screen here and can be dragged past the edges,
                    // while EasyFloat keeps it within the screen's bounds.
                    params.x = startX + (event.rawX - downX).toInt()
                    params.y = startY + (event.rawY - downY).toInt()
                    windowManager.updateViewLayout(this, params)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    // Only RESULT_HORIZONTAL moves the float after a drag here, while EasyFloat
                    // also handles its other side patterns, such as sticking to one edge or
                    // settling at the nearest side.
                    if (config.sidePattern == SidePattern.RESULT_HORIZONTAL) settleHorizontally()
                }
            }
            return true
        }

        private fun settleHorizontally() {
            val screenWidth = resources.displayMetrics.widthPixels
            val target = if (params.x + width / 2 < screenWidth / 2) 0 else screenWidth - width
            ValueAnimator.ofInt(params.x, target).apply {
                duration = 200
                addUpdateListener {
                    params.x = it.animatedValue as Int
                    if (isAttachedToWindow) windowManager.updateViewLayout(this@DragFrame, params)
                }
            }.start()
        }
    }
}
