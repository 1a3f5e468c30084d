/*
 * Draws a text header above each RecyclerView item whose view tag is a String, using the tag as
 * the label. getItemOffsets reserves headerHeight of space above such items, and onDraw paints the
 * text into that space. Both use the same tag check, so setting or clearing a tag changes both the
 * space and the label. The paint and sizes are fixed in the constructor.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtilsKt;

/**
 * 部分标题装饰类，继承自RecyclerView的ItemDecoration类
 */
public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final int padding;
    private Paint paint;
    private int headerHeight;


    /**
     * 构造函数
     */
    public SectionHeaderDecoration(Context context) {
        this.context = context;
        // Vertical padding around the label. If both conversions turn 12 into 24 px, headerHeight
        // is 24*2+24 = 72 px.
        this.padding = AppUtilsKt.dpToPx(context, 12);
        this.paint = new Paint();
        this.paint.setColor(-7829368);
        Paint paint = this.paint;
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        Paint paint2 = this.paint;
        if (paint2 != null) {
            paint2.setAntiAlias(true);
        }
        Paint paint3 = this.paint;
        if (paint3 != null) {
            paint3.setTextSize(AppUtilsKt.spToPx(context, 12));
        }
        Paint paint4 = this.paint;
        if (paint4 != null) {
            paint4.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        this.headerHeight = (this.padding * 2) + AppUtilsKt.spToPx(context, 12);
    }


    /**
     * 设置带标题条目的偏移
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (view.getTag() instanceof String) {
            // Only the top offset is set; the other sides stay 0.
            outRect.set(0, this.headerHeight, 0, 0);
        }
    }


    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            Object tag = view.getTag();
            if (tag != null && (tag instanceof String)) {
                Paint paint = this.paint;
                float measureText = paint != null ? paint.measureText((String) tag) : 0.0f;
                String str = (String) tag;
                // x is half of the item's right edge minus the text width, e.g. (1080-200)/2 =
                // 440. The baseline sits one padding above the item's top, inside the reserved
                // space.
                float right = (view.getRight() - measureText) / 2;
                float top = view.getTop() - this.padding;
                Paint paint2 = this.paint;
                canvas.drawText(str, right, top, paint2);
            }
        }
    }
}
