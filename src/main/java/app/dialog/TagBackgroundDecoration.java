/*
 * RecyclerView decoration that draws a section header above each child whose view tag is a String.
 * getItemOffsets reserves a 32dp band above such children, and onDraw fills that band with a
 * background color and draws the tag text on it. Children without a String tag get no space and no
 * drawing. Headers are drawn only for children currently attached, so they scroll with their rows.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TagBackgroundDecoration extends RecyclerView.ItemDecoration {
   private final Context context;
   private int offset;
   private Paint textPaint;
   private Paint backgroundPaint;

   public TagBackgroundDecoration(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.textPaint = new Paint();
      this.textPaint.setColor(-7829368);
      Paint paint = this.textPaint;
      if (paint != null) {
         paint.setFakeBoldText(true);
      }

      paint = this.textPaint;
      if (paint != null) {
         paint.setAntiAlias(true);
      }

      paint = this.textPaint;
      if (paint != null) {
         paint.setTextSize((float)AppUtilsKt.spToPx(context, 15));
      }

      paint = this.textPaint;
      if (paint != null) {
         paint.setStyle(Paint.Style.FILL_AND_STROKE);
      }

      // The same offset sets both the reserved space and the background height, so the two always
      // match.
      this.offset = AppUtilsKt.dpToPx(context, 32);
      this.backgroundPaint = new Paint();
      this.backgroundPaint.setColor(ContextCompat.getColor(context, 2131099781));
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.getItemOffsets(outRect, view, parent, state);
      // set replaces the whole rect, so tagged children get only top space and other children keep
      // the default offsets.
      if (view.getTag() instanceof String) {
         outRect.set(0, this.offset, 0, 0);
      }

   }

   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.onDraw(canvas, parent, state);
      // onDraw runs before the children are drawn, so headers sit underneath the rows.
      int childCount = parent.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = parent.getChildAt(i);
         Object tag = child.getTag();
         if (tag != null) {
            if (tag instanceof String) {
               Paint paint = this.textPaint;
               if (paint != null) {
                  paint.measureText((String)tag);
               }

               paint = this.backgroundPaint;
               if (paint != null) {
                  // The band spans x from 0 to the child's right edge and y from top minus offset
                  // to top; e.g. top 200 px with offset 96 px (32dp at 3x density) fills y 104 to
                  // 200.
                  Rect backgroundRect = new Rect(0, child.getTop() - this.offset, child.getRight(), child.getTop());
                  canvas.drawRect(backgroundRect, paint);
               }

               // The text starts 16dp in from the child's left edge.
               float textX = (float)child.getLeft() + (float)AppUtilsKt.dpToPx(this.context, 16);
               // The baseline sits 9dp above the child's top, i.e. 23dp down inside the 32dp band,
               // leaving room for descenders.
               float textY = (float)child.getTop() - (float)AppUtilsKt.dpToPx(this.context, 9);
               canvas.drawText((String)tag, textX, textY, this.textPaint);
            }
         }
      }

   }
}
