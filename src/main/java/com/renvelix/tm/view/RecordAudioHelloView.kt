/*
 * Draws a round record button: a translucent ripple circle, a solid button circle and, while
 * recording, three white bars. Two repeating ValueAnimators write rippleRadius and waveAmplitude,
 * and each update calls postInvalidate so onDraw repaints from those fields. onMeasure sets the
 * starting radii from the measured height; startRipple reads width, so it belongs after layout.
 * The state field decides whether the bars are drawn and animated.
 */
package com.renvelix.tm.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui2.dp2px as dpToPx

class RecordAudioHelloView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val rippleStartScale = 0.9f
    private var rippleRadius = 0f
    private var rippleAnimator: ValueAnimator? = null
    private val bgPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val btnScale = 0.7f
    private var btnRadiusBase = 0f
    private var btnRadius = 0f
    private val btnPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var waveHeight = 16f;

    private var waveAmplitude = 16f;

    private var waveGap = 5f;

    private var waveAnimator: ValueAnimator? = null

    private val whitePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val arcPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private var arcBounds: RectF? = null
    private var strokeWidth = 4f

    private val wavePaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    init {
        bgPaint.apply {
            color = Color.parseColor("#33EE81FC")
            style = Paint.Style.FILL

        }
        btnPaint.apply {
            color = Color.parseColor("#EE81FC")
            style = Paint.Style.FILL
        }
        whitePaint.apply {
            color = Color.parseColor("#FFFFFF")
            style = Paint.Style.FILL
        }
        arcPaint.apply {
            color = Color.parseColor("#EE81FC")
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        // Sizes are truncated to whole dp before conversion, and the wave sizes below are
        // converted the same way, so later drawing math is all in pixels.
        strokeWidth =  context.dpToPx(strokeWidth.toInt())
        arcPaint.apply {
            strokeWidth = this@RecordAudioHelloView.strokeWidth
        }
        wavePaint.apply {
            color = Color.parseColor("#FFFFFF")
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@RecordAudioHelloView.strokeWidth
        }

        waveAmplitude =  context.dpToPx(waveAmplitude.toInt())
        waveHeight =  context.dpToPx(waveHeight.toInt())
        waveGap = context.dpToPx(waveGap.toInt())
    }

    private fun updateRipple(animation: ValueAnimator) {
        rippleRadius = animation.animatedValue as Float
        postInvalidate()
    }

    private fun updateWave(animation: ValueAnimator) {
        // Checking for 3, the value of State.Recording, stops a late animator frame from changing
        // the bars after stopRecording.
        if (state == 3) {
            waveAmplitude = animation.animatedValue as Float
            postInvalidate()
        }
    }

    /**
     * Holds a State constant; Ready until startRecording.
     */
    private var state = State.Ready;

    object State {
        const val Ready = 0;
        const val Recording = 3;
    }

    fun startRipple() {
        if (rippleAnimator == null) {
            // The radius swings between 90% and 100% of half the width, so a width of 200 gives 90
            // to 100 px, reversing every 1000 ms. The range is fixed when the animator is first
            // built, so a later size change does not alter it.
            rippleAnimator = ValueAnimator.ofFloat((rippleStartScale * (width / 2)), width / 2f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 1000
                addUpdateListener {
                    updateRipple(it)
                }
            }
        }
        rippleAnimator?.start()
    }

    fun stopRipple() {
        rippleAnimator?.pause()
        // Pausing leaves the radius at its last animated value, so it is reset to the full half
        // width and redrawn.
        rippleRadius = width / 2f
        postInvalidate()
    }

    fun startRecording() {
        state = State.Recording;
        if (waveAnimator == null) {
            // The bar length runs from half the wave height to the full height and back every 500
            // ms. The animator is built only once, so later calls restart the same one.
            waveAnimator = ValueAnimator.ofFloat(0.5F * waveHeight, waveHeight).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 500
                addUpdateListener {
                    updateWave(it)
                }
            }
        }
        waveAnimator?.start()
    }

    fun stopRecording() {
        waveAnimator?.pause()
        state = State.Ready;
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, rippleRadius, bgPaint) // 波纹圆

        canvas.drawCircle(width / 2f, height / 2f, btnRadius, btnPaint) // 按钮圆

        if (state == State.Recording) {
            // The outer bars are 1.5 × waveHeight minus the amplitude long, so they move against
            // the centre bar. With waveHeight 48, a centre of 48 gives sides of 24. Each outer bar
            // sits one stroke width plus waveGap from the integer half width.
            canvas.drawLine(
                width / 2 - strokeWidth - waveGap,
                (height - (1.5f * waveHeight - waveAmplitude)) / 2,
                width / 2 - strokeWidth - waveGap,
                (height + (1.5f * waveHeight - waveAmplitude)) / 2,
                wavePaint
            ) // 波纹动画
            canvas.drawLine(
                width / 2f,
                (height - waveAmplitude) / 2,
                width / 2f,
                (height + waveAmplitude) / 2,
                wavePaint
            ) // 波纹动画
            canvas.drawLine(
                width / 2 + strokeWidth + waveGap,
                (height - (1.5f * waveHeight - waveAmplitude)) / 2,
                width / 2 + strokeWidth + waveGap,
                (height + (1.5f * waveHeight - waveAmplitude)) / 2,
                wavePaint
            ) // 波纹动画
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The zero checks let only the first measure pass set these sizes. With measuredHeight
        // 200, the ripple radius is 100 and the button radius is 200 / 2 × 0.7 = 70, with the
        // halving done in integer math.
        if (rippleRadius == 0f) {
            rippleRadius = (measuredHeight / 2f)
        }
        if (btnRadius == 0f) {
            btnRadius = (measuredHeight / 2 * btnScale)
            btnRadiusBase = (measuredHeight / 2 * btnScale)
        }
        if (arcBounds == null) {
            val padding = (measuredHeight * (1 - btnScale) / 2) - (strokeWidth / 2)
            arcBounds = RectF(padding, padding, measuredHeight - padding, measuredHeight - padding)
        }
    }

    override fun onDetachedFromWindow() {
        // The repeating animators would otherwise run on, holding the view; starting again
        // restarts them.
        rippleAnimator?.cancel()
        waveAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
