/*
 * Text view that reports itself as focused at all times, with its three constructors passing
 * straight to AppCompatTextView.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class MarqueeTextView extends AppCompatTextView {
   public MarqueeTextView(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public MarqueeTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   /**
    * TextView logic that checks isFocused(), such as marquee scrolling of ellipsized text, acts as
    * if this view held focus.
    */
   @Override
   public boolean isFocused() {
      return true;
   }
}
