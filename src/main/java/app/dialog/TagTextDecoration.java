/*
 * RecyclerView decoration that writes a plain text header, with no background, above each child
 * whose view tag is a String. getItemOffsets reserves a 25dp band above such children and onDraw
 * draws the tag in that band; other children get no space and no drawing.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TagTextDecoration extends RecyclerView.ItemDecoration {
   private final Context context;
   private int textOffset;
   private float textX;
   private Paint textPaint;

   public TagTextDecoration(Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.textPaint = new Paint();
      this.textPaint.setColor(-16777216);
      Paint paint = this.textPaint;
      if (paint != null) {
         paint.setAntiAlias(true);
      }

      paint = this.textPaint;
      if (paint != null) {
         paint.setTextSize((float)AppUtilsKt.spToPx(context, 14));
      }

      paint = this.textPaint;
      if (paint != null) {
         paint.setStyle(Paint.Style.FILL_AND_STROKE);
      }

      // 25dp above each tagged child, enough for 14sp text drawn above the child's top.
      this.textOffset = AppUtilsKt.dpToPx(context, 25);
      // A fixed x measured from the RecyclerView's left edge, computed once; unlike
      // TagBackgroundDecoration, it ignores the child's own left position.
      this.textX = (float)AppUtilsKt.dpToPx(context, 16);
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.getItemOffsets(outRect, view, parent, state);
      if (view.getTag() instanceof String) {
         // Only top space is set, replacing any default offsets for tagged children.
         outRect.set(0, this.textOffset, 0, 0);
      }

   }

   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.onDraw(canvas, parent, state);
      int childCount = parent.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = parent.getChildAt(i);
         Object tag = child.getTag();
         if (tag != null) {
            if (tag instanceof String) {
               String title = (String)tag;
               // The baseline is exactly the child's top, so the glyphs sit in the reserved band
               // and only descenders can touch the child.
               canvas.drawText(title, this.textX, (float)child.getTop(), this.textPaint);
            }
         }
      }

   }
}
