/*
 * Draws a static row of 24 vertical bars with rounded ends, white by default, each centred
 * vertically, with lengths following a ten-step pattern. The constructor converts bar width and
 * spacing through AppUtilsKt.dpToPx and configures one lazily built Paint; onDraw computes each
 * bar's x from its index and its ends from a per-step constant and amplitude. Only the paint
 * colour can change after construction, so every draw gives the same shape scaled to the current
 * height.
 */
package com.renvelix.tm.view.audio;


import app.ui2.AppUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class WaveView extends View {

    /**
     * Holds the Paint from WavePaintFactory, created on the first getValue, which happens in the
     * constructor.
     */
    private final Lazy wavePaint$delegate;
    private float barWidth;
    private float barSpacing;
    private float amplitude;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.wavePaint$delegate = LazyKt.lazy(WavePaintFactory.INSTANCE);
        this.barWidth = 3.0f;
        // This 4 is read back by the conversion below, so the assignment has to come first;
        // barWidth's 3 is overwritten without being read.
        this.barSpacing = 4.0f;
        // amplitude is private and only set here.
        this.amplitude = 0.6f;
        this.barWidth = AppUtilsKt.dpToPx(context, (int) 3.0f);
        this.barSpacing = AppUtilsKt.dpToPx(context, (int) this.barSpacing);
        getWavePaint().setColor(Color.parseColor("#FFFFFF"));
        getWavePaint().setStyle(Paint.Style.FILL);
        getWavePaint().setStrokeCap(Paint.Cap.ROUND);
        // Has to follow the conversion above, since drawLine uses the stroke width as bar
        // thickness; with ROUND caps each bar also extends half a stroke width past both ends.
        getWavePaint().setStrokeWidth(this.barWidth);
    }

    private final Paint getWavePaint() {
        return (Paint) this.wavePaint$delegate.getValue();
    }

    public final void setWaveColor(int i) {
        // Only changes the paint; the new colour appears on the next onDraw.
        getWavePaint().setColor(i);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 按 i % 10 选择每条竖线的长度
        for (int i = 1; i < 25; i++) {
            // For i from 1 to 24, x = (i - 1) * (barSpacing + barWidth) + barWidth / 2 is the
            // centre of slot i - 1; with barWidth 9 and barSpacing 12, i = 1 gives 4.5 and i = 2
            // gives 25.5. x never depends on getWidth.
            Canvas canvas2 = canvas;
            // For step constant k the line runs from |k - amplitude| * height to (1 - |k -
            // amplitude|) * height, so it is centred with length (1 - 2|k - amplitude|) * height;
            // with amplitude 0.6, k = 0.35 (steps 3 and 7) spans 0.25h to 0.75h and k = 0.15 spans
            // 0.45h to 0.55h.
            switch (i % 10) {
                // Bars 10 and 20 take this case: k = 0.2 gives 0.4h to 0.6h.
                case 0:
                    if (canvas2 != null) {
                        canvas2.drawLine(((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), Math.abs(0.2f - this.amplitude) * getHeight(), ((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), (1 - Math.abs(0.2f - this.amplitude)) * getHeight(), getWavePaint());
                        break;
                    }
                    break;
                case 1:
                    if (canvas2 != null) {
                        canvas2.drawLine(((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), Math.abs(0.15f - this.amplitude) * getHeight(), ((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), (1 - Math.abs(0.15f - this.amplitude)) * getHeight(), getWavePaint());
                        break;
                    }
                    break;
                case 2:
                    if (canvas2 != null) {
                        // Here |0.05 - 0.6| = 0.55 exceeds 0.5, so the start lies below the end
                        // (0.55h to 0.45h); the segment is still 0.1h long, just drawn upward.
                        canvas2.drawLine(((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), Math.abs(0.05f - this.amplitude) * getHeight(), ((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), (1 - Math.abs(0.05f - this.amplitude)) * getHeight(), getWavePaint());
                        break;
                    }
                    break;
                case 3:
                case 7:
                    if (canvas2 != null) {
                        canvas2.drawLine(((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), Math.abs(0.35f - this.amplitude) * getHeight(), ((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), (1 - Math.abs(0.35f - this.amplitude)) * getHeight(), getWavePaint());
                        break;
                    }
                    break;
                case 4:
                    if (canvas2 != null) {
                        canvas2.drawLine(((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), Math.abs(0.25f - this.amplitude) * getHeight(), ((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), (1 - Math.abs(0.25f - this.amplitude)) * getHeight(), getWavePaint());
                        break;
                    }
                    break;
                case 5:
                    if (canvas2 != null) {
                        canvas2.drawLine(((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), Math.abs(0.3f - this.amplitude) * getHeight(), ((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), (1 - Math.abs(0.3f - this.amplitude)) * getHeight(), getWavePaint());
                        break;
                    }
                    break;
                case 6:
                case 9:
                    if (canvas2 != null) {
                        canvas2.drawLine(((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), Math.abs(0.15f - this.amplitude) * getHeight(), ((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), (1 - Math.abs(0.15f - this.amplitude)) * getHeight(), getWavePaint());
                        break;
                    }
                    break;
                case 8:
                    if (canvas2 != null) {
                        canvas2.drawLine(((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), Math.abs(0.25f - this.amplitude) * getHeight(), ((i - 1) * (this.barSpacing + this.barWidth)) + (this.barWidth / 2), (1 - Math.abs(0.25f - this.amplitude)) * getHeight(), getWavePaint());
                        break;
                    }
                    break;
            }
        }
    }
}
