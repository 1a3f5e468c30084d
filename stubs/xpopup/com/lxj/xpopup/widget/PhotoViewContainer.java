// Stand-in for XPopup 2.x PhotoViewContainer: holds the image viewer's pager and lets a vertical drag pull it away;
// the drag and its release go to the OnDragChangeListener.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.OnDragChangeListener;

public class PhotoViewContainer extends FrameLayout {
    private OnDragChangeListener listener;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public PhotoViewContainer(Context context) {
        this(context, null);
    }

    public PhotoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragChangeListener(OnDragChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (ev.getPointerCount() == 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) * 2) dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float fraction = Math.min(1f, Math.abs(dy) / Math.max(1, getHeight()));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return true;
                float scale = 1f - fraction / 2f;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setTranslationY(dy);
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
                if (listener != null) listener.onDragChange((int) dy, scale, fraction);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && Math.abs(dy) > getHeight() / 6f && listener != null) {
                    listener.onRelease();
                } else {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).animate().translationY(0).scaleX(1f).scaleY(1f).setDuration(200).start();
                    }
                    if (listener != null) listener.onDragChange(0, 1f, 0f);
                }
                dragging = false;
                return true;
        }
        return true;
    }
}
