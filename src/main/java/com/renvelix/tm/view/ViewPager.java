/*
 * A ViewPager whose swiping can be turned off through setScrollable; it starts enabled.
 */
package com.renvelix.tm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPager extends androidx.viewpager.widget.ViewPager {
  private boolean scrollEnabled;

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    this.scrollEnabled = true;
  }

  public final boolean getScrollable() {
    return this.scrollEnabled;
  }

  /**
   * When disabled, it never intercepts, so touches go on to child views. An exception from the
   * superclass is swallowed and reported as no interception.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean intercepted = false;
    if (scrollEnabled) {
      try {
        intercepted = super.onInterceptTouchEvent(ev);
      } catch (Exception ignored) {
        intercepted = false;
      }
    }
    return intercepted;
  }

  public final void setScrollable(boolean scrollable) {
    this.scrollEnabled = scrollable;
  }

  /**
   * When paging is disabled, the touch itself is also refused: returning false leaves the event
   * unconsumed here.
   */
  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouchEvent(MotionEvent event) {
    return this.scrollEnabled ? super.onTouchEvent(event) : false;
  }
}
