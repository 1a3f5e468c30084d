// Stand-in for XPopup 2.x (com.lxj.xpopup) BasePopupView: not served here. Written from the project's callers:
// the content layout of getImplLayoutId() is shown over the current activity; onCreate (once), onShow, onDismiss
// and onDestroy are called; a touch outside the content or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's content; 0 when a subclass builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the content in pixels; 0 keeps the layout's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Content view built in code, for popups without a layout. */
    protected View createPopupContent() {
        return new FrameLayout(getContext());
    }

    /** Where the content sits inside the full-screen popup. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Colour behind the content. */
    protected int getShadowColor() {
        return 0x7F000000;
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void initListeners() {
    }

    protected void doAfterShow() {
        onShow();
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            int layoutId = getImplLayoutId();
            implView = layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, this, false) : createPopupContent();
            ViewGroup.LayoutParams lp = implView.getLayoutParams();
            FrameLayout.LayoutParams params = lp instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) lp
                    : new FrameLayout.LayoutParams(lp != null ? lp.width : LayoutParams.WRAP_CONTENT, lp != null ? lp.height : LayoutParams.WRAP_CONTENT);
            params.gravity = getContentGravity();
            if (params.gravity == Gravity.FILL) params.width = params.height = LayoutParams.MATCH_PARENT;
            if (getPopupWidth() > 0) params.width = getPopupWidth();
            addView(implView, params);
            setBackgroundColor(getShadowColor());
            initPopupContent();
            onCreate();
            initListeners();
            created = true;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        // onShow runs on the next frame with no show animation here, whereas XPopup calls
        // doAfterShow only once its show animation ends.
        post(this::doAfterShow);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        // The popup is removed at once with no dismiss animation here, whereas XPopup animates it
        // out before removing it.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside) && implView != null) {
            Rect rect = new Rect();
            implView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
