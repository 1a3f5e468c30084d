/*
 * Draws a round record button that moves through idle, recording, recording-ended and waveform
 * looks. The public calls startRecording, stopRecording, startWaveform and setIdle set the state
 * field and start or pause ValueAnimators. Those animators write radii, an arc angle and a bar
 * length into shared fields and post redraws, and onDraw paints circles, an arc or three bars from
 * whatever those fields hold. onMeasure fills the radii and arc bounds once, while they are still
 * zero or null, and later size changes leave them as they are.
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
import app.ui2.dpToPx

/**
 * JvmOverloads generates the Java constructors, including the (Context, AttributeSet) one that XML
 * inflation uses.
 */
class RecordAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * The state picks the onDraw branch and decides which animator updates take effect.
     */
    companion object {
        private const val STATE_INIT = 0x00        // 初始状态
        private const val STATE_RECORDING = 0x01        // 正在录制
        private const val STATE_END_RECORDING = 0x02    // 结束录制
        private const val STATE_WAVEFORM = 0x03    // 波形
    }

    /**
     * Lower bound of the pulse, as a fraction of half the width, so the pulse swings between 90%
     * and 100% of it.
     */
    private val pulseScale = 0.9f

    private val bgPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val btnPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG)  }
    private val whitePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val arcPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG)  }
    private val wavePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    // 中心按钮半径
    private val minScale = 0.4f
    /**
     * The button radius moves between minScale and maxScale of half the size, while whiteRadius
     * stays at maxScale, so a white ring shows whenever the button is smaller.
     */
    private val maxScale = 0.7f
    private var buttonRadius = 0f
    private var whiteRadius = 0f

    // 脉动半径
    private var pulseRadius = 0f

    // 进度弧
    private var arcBounds: RectF? = null

    // 当前扇形角度
    private var sweepAngle = 0f
    private var state = STATE_INIT

    // 波形
    private var waveHeight  = 16f
    /**
     * Current length of the middle bar; the wave animator moves it between half and all of
     * waveHeight, and the side bars get the rest of a fixed total.
     */
    private var waveAmplitude = 16f
    private var waveSpacing = 5f

    // 动画
    private var pulseAnimator: ValueAnimator? = null
    private var growAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    private var waveAnimator: ValueAnimator? = null

    private var strokeWidth = 4f

    init {
        bgPaint.color = Color.parseColor("#33EE81FC")
        bgPaint.style = Paint.Style.FILL
        btnPaint.color = Color.parseColor("#EE81FC")
        btnPaint.style = Paint.Style.FILL
        whitePaint.color = Color.parseColor("#FFFFFF")
        whitePaint.style = Paint.Style.FILL
        arcPaint.color = Color.parseColor("#EE81FC")
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND
        // Each size is truncated to Int before dpToPx, so only whole starting values carry
        // through.
        strokeWidth = context.dpToPx(strokeWidth.toInt()).toFloat()
        arcPaint.strokeWidth = strokeWidth
        wavePaint.color = Color.parseColor("#FFFFFF")
        wavePaint.style = Paint.Style.FILL
        wavePaint.strokeCap = Paint.Cap.ROUND
        wavePaint.strokeWidth = strokeWidth
        waveAmplitude = context.dpToPx(waveAmplitude.toInt()).toFloat()
        waveHeight = context.dpToPx(waveHeight.toInt()).toFloat()
        waveSpacing = context.dpToPx(waveSpacing.toInt()).toFloat()
    }

    private fun startGrowAnimation() {
        if (growAnimator == null) {
            // Runs from min to max of half the width, for example 40 to 70 for a width of 200.
            growAnimator = ValueAnimator.ofFloat((width / 2) * minScale, (width / 2f) * maxScale)
            growAnimator?.duration = 300
            growAnimator?.addUpdateListener {
                when (state) {
                    STATE_RECORDING -> {
                        // While recording the value is mirrored: 100 × 1.1 = 110, and 110 − 40 =
                        // 70 down to 110 − 70 = 40, so the button shrinks as the animator rises.
                        buttonRadius = (width / 2f) * (maxScale + minScale) - it.animatedValue as Float
                    }
                    STATE_END_RECORDING -> {
                        // After recording, the raw value makes the button grow back from 40 to 70.
                        buttonRadius = it.animatedValue as Float
                    }
                }
                postInvalidate()
            }
        }
        growAnimator?.start()
    }

    private fun startPulseAnimation() {
        if (pulseAnimator == null) {
            // Repeats forever in reverse, so with a width of 200 the pulse swings between 90 and
            // 100 pixels, taking one second each way.
            pulseAnimator = ValueAnimator.ofFloat((width / 2) * pulseScale, width / 2f)
            pulseAnimator?.repeatCount = -1
            pulseAnimator?.repeatMode = ValueAnimator.REVERSE
            pulseAnimator?.duration = 1000
            pulseAnimator?.addUpdateListener {
                // Frames in the idle, end and waveform states leave pulseRadius alone and post no
                // redraw.
                if (state == STATE_RECORDING || state == 4) {
                    pulseRadius = it.animatedValue as Float
                    postInvalidate()
                }
            }
        }
        pulseAnimator?.start()
    }

    private fun startRotateAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f)
            // A single 60-second pass with no repeat, so the arc stops at a full circle.
            rotateAnimator?.duration = 60000
            rotateAnimator?.addUpdateListener {
                // No redraw is posted here; the arc reaches the screen through the redraws posted
                // by the pulse and grow animators.
                sweepAngle = it.animatedValue as Float
            }
        }
        // Resetting before start makes each recording begin with an empty arc.
        sweepAngle = 0f
        rotateAnimator?.start()
    }

    private fun startWaveAnimation() {
        if (waveAnimator == null) {
            // Bounds come from waveHeight when the animator is first created, for example 8 to 16
            // for a waveHeight of 16.
            waveAnimator = ValueAnimator.ofFloat(waveHeight * 0.5f, waveHeight)
            waveAnimator?.repeatCount = -1
            waveAnimator?.repeatMode = ValueAnimator.REVERSE
            waveAnimator?.duration = 500
            waveAnimator?.addUpdateListener {
                if (state == STATE_WAVEFORM) {
                    waveAmplitude = it.animatedValue as Float
                    postInvalidate()
                }
            }
        }
        waveAnimator?.start()
    }

    /**
     * Pause keeps the animator object, and pulseRadius is set to the full half width so the
     * background fills the view.
     */
    private fun resetPulse() {
        // 停止脉动动画
        pulseAnimator?.pause()
        pulseRadius = width / 2f
        postInvalidate()
    }

    fun setIdle() {
        state = STATE_INIT
        postInvalidate()
    }

    fun startWaveform() {
        // The button is set to full size at once, with no grow animation.
        buttonRadius = (width / 2f) * maxScale
        state = STATE_WAVEFORM
        startWaveAnimation()
    }

    fun startRecording() {
        // State is set first so that the new animators' frames are applied as recording.
        state = STATE_RECORDING
        startPulseAnimation()
        startGrowAnimation()
        startRotateAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (state) {
            STATE_INIT -> {
                canvas.drawCircle(width / 2f, height / 2f, width / 2f, bgPaint)
                canvas.drawCircle(width / 2f, height / 2f, buttonRadius, btnPaint)
            }
            STATE_RECORDING -> {
                canvas.drawCircle(width / 2f, height / 2f, pulseRadius, bgPaint)
                canvas.drawCircle(width / 2f, height / 2f, whiteRadius, whitePaint)
                canvas.drawCircle(width / 2f, height / 2f, buttonRadius, btnPaint)
                // Start angle −90 is the top, and the arc grows clockwise with sweepAngle.
                // arcBounds is non-null only after onMeasure has run.
                canvas.drawArc(arcBounds!!, -90f, sweepAngle, false, arcPaint)
            }
            STATE_END_RECORDING -> {
                canvas.drawCircle(width / 2f, height / 2f, width / 2f, bgPaint)
                // When the button exactly covers the white circle, the white circle is not drawn.
                if (buttonRadius != whiteRadius) {
                    canvas.drawCircle(width / 2f, height / 2f, whiteRadius, whitePaint)
                }
                canvas.drawCircle(width / 2f, height / 2f, buttonRadius, btnPaint)
                // Three vertical bars centred on the view: the middle one is waveAmplitude long,
                // the side ones waveHeight × 1.2 minus that, spaced strokeWidth + waveSpacing
                // apart. The wave animator is paused in this state, so the lengths stay frozen.
                canvas.drawLine((width / 2 - strokeWidth - waveSpacing), (height - (waveHeight * 1.2f - waveAmplitude)) / 2,
                    (width / 2 - strokeWidth - waveSpacing), (height + (waveHeight * 1.2f - waveAmplitude)) / 2, wavePaint)
                canvas.drawLine((width / 2f), (height - waveAmplitude) / 2, (width / 2f), (height + waveAmplitude) / 2, wavePaint)
                canvas.drawLine((width / 2 + strokeWidth + waveSpacing), (height - (waveHeight * 1.2f - waveAmplitude)) / 2,
                    (width / 2 + strokeWidth + waveSpacing), (height + (waveHeight * 1.2f - waveAmplitude)) / 2, wavePaint)
            }
            STATE_WAVEFORM -> {
                canvas.drawCircle(width / 2f, height / 2f, width / 2f, bgPaint)
                canvas.drawCircle(width / 2f, height / 2f, buttonRadius, btnPaint)
                // The side bars move opposite to the middle one: with waveHeight 16 and an
                // amplitude of 8 to 16, they run from 24 − 8 = 16 down to 24 − 16 = 8.
                canvas.drawLine((width / 2 - strokeWidth - waveSpacing), (height - (waveHeight * 1.5f - waveAmplitude)) / 2,
                    (width / 2 - strokeWidth - waveSpacing), (height + (waveHeight * 1.5f - waveAmplitude)) / 2, wavePaint)
                canvas.drawLine((width / 2f), (height - waveAmplitude) / 2, (width / 2f), (height + waveAmplitude) / 2, wavePaint)
                canvas.drawLine((width / 2 + strokeWidth + waveSpacing), (height - (waveHeight * 1.5f - waveAmplitude)) / 2,
                    (width / 2 + strokeWidth + waveSpacing), (height + (waveHeight * 1.5f - waveAmplitude)) / 2, wavePaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each size is filled only while it is still unset, so later measure passes keep the first
        // values.
        if (pulseRadius == 0f) {
            pulseRadius = measuredHeight / 2f
        }
        if (buttonRadius == 0f) {
            // Half the height is divided as an integer before scaling, and whiteRadius starts
            // equal to buttonRadius.
            buttonRadius = (measuredHeight / 2) * maxScale
            whiteRadius = (measuredHeight / 2) * maxScale
        }
        if (arcBounds == null) {
            // Pulls the rectangle in so the arc radius is 0.35 × height + strokeWidth / 2, which
            // puts the stroke's inner edge on the white circle. With height 200 and stroke 8:
            // offset 26, rect 26..174, radius 74, and the stroke spans 70..78.
            val offset = measuredHeight * (1 - maxScale) / 2 - strokeWidth/2
            arcBounds = RectF(offset, offset, measuredHeight.toFloat() - offset, measuredHeight.toFloat() - offset)
        }
    }

    fun stopRecording() {
        // From the waveform state the button is already at full size, so no grow animation runs.
        if (state != STATE_WAVEFORM) {
            startGrowAnimation()
        }
        // The grow listener reads state on each frame, so its later frames widen the button.
        state = STATE_END_RECORDING
        resetPulse()
        // Pausing freezes waveAmplitude, so the end state draws the bars at their last lengths.
        waveAnimator?.pause()
    }

    override fun onDetachedFromWindow() {
        // The repeating animators would otherwise run on, holding the view; starting again
        // restarts them.
        pulseAnimator?.cancel()
        // Cancel keeps the animator objects, so the start methods reuse them rather than building
        // new ones.
        waveAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
