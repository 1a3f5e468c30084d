/*
 * setProgress clamps and stores the value, then invalidates. onDraw paints the track ring and the
 * progress arc over it, both fitted to the view's current bounds on every draw.
 */
package com.renvelix.tm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui2.dp2px

/** A full-circle progress ring (0-100), drawn clockwise from the top over a faint track. */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val strokeWidth = context.dp2px(3)
    private val rect = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        color = Color.parseColor("#44FFFFFF")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private var progress = 0L

    fun setProgress(value: Long) {
        // Clamped to 0..100: 150 draws a full ring and -5 draws nothing.
        progress = value.coerceIn(0L, 100L)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        // Inset by half the stroke width, because the stroke is centered on the oval; this keeps
        // it inside the view.
        rect.set(half, half, width - half, height - half)
        canvas.drawArc(rect, 0f, 360f, false, trackPaint)
        // Angle -90 is twelve o'clock and each percent adds 3.6 degrees of sweep, so 25 gives 90
        // degrees and ends at three o'clock.
        canvas.drawArc(rect, -90f, 360f * progress / 100, false, progressPaint)
    }
}
