/*
 * Values move between three scales. The first is milliseconds; the second is a 0..1 fraction held
 * in normalizedMin and normalizedMax; the third is screen x. A touch picks a handle on
 * ACTION_DOWN, moveThumb updates that handle's fraction on each move and on release, and
 * notifyChange reports both millisecond values. The setters, moveThumb and onDraw all share the
 * same two fractions.
 */
package com.renvelix.tm.ui.feed.photo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import app.ui2.dpToPx

/**
 * The selection frame over the thumbnail strip of TrimVideoActivity: two handles choose a range
 * between [absoluteMin] and [absoluteMax] (ms), never shorter than the minimum cut time. Handle
 * positions are in pixels from the bar's left edge.
 */
class RangeSeekBar(context: Context, private val absoluteMin: Long, private val absoluteMax: Long) : View(context) {

    enum class Thumb { MIN, MAX }

    interface OnRangeSeekBarChangeListener {
        fun onRangeSeekBarValuesChanged(bar: RangeSeekBar?, minValue: Long, maxValue: Long, action: Int, isMin: Boolean, pressedThumb: Thumb?)
    }

    private val thumbWidth = context.dpToPx(12).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalizedMin = 0.0
    private var normalizedMax = 1.0
    private var minCutTime = 0L
    private var notifyWhileDragging = false
    private var pressedThumb: Thumb? = null
    private var listener: OnRangeSeekBarChangeListener? = null

    var selectedMinValue: Long
        get() = toValue(normalizedMin)
        set(value) {
            // Each setter clamps only against the other handle's current fraction, not against the
            // minimum cut time. To shift the range right past the current max, set
            // selectedMaxValue first.
            normalizedMin = toNormalized(value).coerceIn(0.0, normalizedMax)
            invalidate()
        }

    var selectedMaxValue: Long
        get() = toValue(normalizedMax)
        set(value) {
            normalizedMax = toNormalized(value).coerceIn(normalizedMin, 1.0)
            invalidate()
        }

    val leftThumbPosition: Float get() = toScreen(normalizedMin)

    val rightThunbPosition: Float get() = toScreen(normalizedMax)

    fun setMin_cut_time(time: Long) {
        minCutTime = time
    }

    fun setNotifyWhileDragging(notify: Boolean) {
        notifyWhileDragging = notify
    }

    fun setOnRangeSeekBarChangeListener(listener: OnRangeSeekBarChangeListener) {
        this.listener = listener
    }

    /**
     * The span is floored at 1 so that equal bounds don't divide by zero. With bounds 0 and 10000,
     * a fraction of 0.25 is 2500 ms.
     */
    private fun range() = (absoluteMax - absoluteMin).coerceAtLeast(1L)

    private fun toValue(normalized: Double) = absoluteMin + (normalized * range()).toLong()

    private fun toNormalized(value: Long) = ((value - absoluteMin).toDouble() / range()).coerceIn(0.0, 1.0)

    /**
     * The handles are drawn outside the range, so thumbWidth is reserved at both ends. For
     * example, width 300 with thumbWidth 36 leaves 228, and fraction 0.5 maps to x = 36 + 114 =
     * 150.
     */
    private fun usableWidth() = (width - 2 * thumbWidth).coerceAtLeast(1f)

    private fun toScreen(normalized: Double) = (thumbWidth + normalized * usableWidth()).toFloat()

    private fun toNormalizedX(x: Float) = ((x - thumbWidth) / usableWidth()).toDouble().coerceIn(0.0, 1.0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A zero height in the spec falls back to 60dp. The width is taken from the spec as given.
        val height = MeasureSpec.getSize(heightMeasureSpec).takeIf { it > 0 } ?: context.dpToPx(60)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val left = toScreen(normalizedMin)
        val right = toScreen(normalizedMax)
        // The area outside the handles is dimmed. The handles are white bars drawn just outside
        // left and right, and two 2dp lines join them along the top and bottom edges.
        paint.color = Color.parseColor("#99000000")
        canvas.drawRect(0f, 0f, left - thumbWidth, height.toFloat(), paint)
        canvas.drawRect(right + thumbWidth, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        canvas.drawRect(left - thumbWidth, 0f, left, height.toFloat(), paint)
        canvas.drawRect(right, 0f, right + thumbWidth, height.toFloat(), paint)
        paint.strokeWidth = context.dpToPx(2).toFloat()
        canvas.drawLine(left, 0f, right, 0f, paint)
        canvas.drawLine(left, height.toFloat(), right, height.toFloat(), paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val toMin = Math.abs(event.x - toScreen(normalizedMin))
                val toMax = Math.abs(event.x - toScreen(normalizedMax))
                pressedThumb = when {
                    // A touch more than two handle widths from both handles is not taken. When
                    // both handles are near, the closer one wins, and a tie goes to MIN.
                    toMin > thumbWidth * 2 && toMax > thumbWidth * 2 -> null
                    toMin <= toMax -> Thumb.MIN
                    else -> Thumb.MAX
                }
                // Returning false on ACTION_DOWN means the rest of this gesture is not delivered
                // to this view.
                if (pressedThumb == null) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                notifyChange(MotionEvent.ACTION_DOWN)
            }
            MotionEvent.ACTION_MOVE -> if (pressedThumb != null) {
                moveThumb(event.x)
                if (notifyWhileDragging) notifyChange(MotionEvent.ACTION_MOVE)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pressedThumb != null) {
                moveThumb(event.x)
                // ACTION_CANCEL is also reported as ACTION_UP, so every press ends with one
                // release report.
                notifyChange(MotionEvent.ACTION_UP)
                pressedThumb = null
            }
        }
        return true
    }

    /** Moves the pressed handle, keeping at least the minimum cut time between the two. */
    private fun moveThumb(x: Float) {
        // gap is the minimum cut time as a fraction of the range. For example, 3000 ms over 10000
        // ms is 0.3, so with max at 0.5 the min handle stops at 0.2. The edge clamp is applied
        // last, so if max is below 0.3 the min handle sits at 0.
        val gap = minCutTime.toDouble() / range()
        val value = toNormalizedX(x)
        if (pressedThumb == Thumb.MIN) {
            normalizedMin = value.coerceAtMost(normalizedMax - gap).coerceAtLeast(0.0)
        } else {
            normalizedMax = value.coerceAtLeast(normalizedMin + gap).coerceAtMost(1.0)
        }
        invalidate()
    }

    private fun notifyChange(action: Int) {
        // isMin is false both for MAX and for no handle. On release, pressedThumb is cleared only
        // after this call.
        listener?.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue, action, pressedThumb == Thumb.MIN, pressedThumb)
    }
}
