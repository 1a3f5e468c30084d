/*
 * Draws an upper-arc gauge: a translucent white track with an opaque white arc over it whose sweep
 * follows progress. onMeasure builds the oval both arcs use. animateProgress either sets the value
 * at once or runs a decelerating ValueAnimator that redraws on each frame.
 */
package com.renvelix.tm.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.ui2.dp2px

class ProgressArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Assigned in onMeasure, which the layout pass runs before draw.
     */
    private lateinit var rect: RectF
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth = context.dp2px(4) // 画笔粗细 4dp
    private var progress = 0f // 进度值 (0-100)

    init {
        trackPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            // SOLID blur keeps the stroke opaque and adds a soft 2dp edge outside it.
            maskFilter = BlurMaskFilter(context.dp2px(2), BlurMaskFilter.Blur.SOLID)
            strokeWidth = this@ProgressArcView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#44FFFFFF")
            isDither = true
        }
        progressPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            maskFilter = BlurMaskFilter(context.dp2px(2), BlurMaskFilter.Blur.SOLID)
            strokeWidth = this@ProgressArcView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#FFFFFF")
            isDither = true
        }
    }

    private fun setProgress(value: Float) {
        progress = value
        invalidate()

    }

    /**
     * 设置进度值（带动画）
     */
    fun animateProgress(value: Float, duration: Long) {
        // A non-positive duration jumps straight to the value with a single redraw.
        if (duration <= 0) {
            setProgress(value)
            return
        }
        // Starts from the current progress, so a new call made during an animation continues from
        // the last drawn value.
        val animator = ValueAnimator.ofFloat(progress, value)
        animator.addUpdateListener { animation: ValueAnimator ->
            progress = animation.getAnimatedValue() as Float
            invalidate()
        }
        animator.interpolator = DecelerateInterpolator()
        animator.duration = duration
        animator.start()
    }

    /**
     * Angles run clockwise from the right-hand side, so the track covers 190 to 350 degrees, the
     * top of the oval. The progress sweep is 160 * progress / 100, so 50 gives 80 degrees.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // 绘制背景圆弧（未进行部分）
        canvas.drawArc(rect, 190f, 160f, false, trackPaint)

        // 绘制进度圆弧（已进行部分）
        canvas.drawArc(rect, 190f, 160 * progress / 100, false, progressPaint)
    }



    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The oval is twice the measured height, so its centre sits on the bottom edge and its
        // upper half fills the view. Insetting by strokeWidth keeps the round caps inside the
        // bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 定义绘制区域（留出边距避免背景裁剪）
        rect = RectF(
            strokeWidth.toFloat(),
            strokeWidth.toFloat(),
            (measuredWidth - strokeWidth).toFloat(),
            (measuredHeight * 2 - strokeWidth).toFloat()
        )
    }
}
