// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the video with a back button (top left) and a full-screen
// button (bottom right); with touch enabled, a tap pauses or resumes. Built in code.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected boolean mIsTouchWiget = true;
    private ViewGroup.LayoutParams normalParams;
    private ViewGroup normalParent;
    private int normalIndex;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mBackButton.setOnClickListener(v -> {
            if (normalParent != null) toggleFullscreen();
            else if (activity() != null) activity().onBackPressed();
        });
        mFullscreenButton = new ImageView(context);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        mFullscreenButton.setOnClickListener(v -> toggleFullscreen());
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void startPlayLogic() {
        startPlay();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsTouchWiget) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (videoView.isPlaying()) onVideoPause();
            else if (mPausePosition >= 0) onVideoResume();
            else startPlay();
        }
        return true;
    }

    /** Moves the player over the whole activity and back. */
    private void toggleFullscreen() {
        Activity activity = activity();
        if (activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (normalParent == null) {
            if (!(getParent() instanceof ViewGroup)) return;
            normalParent = (ViewGroup) getParent();
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            decor.removeView(this);
            normalParent.addView(this, normalIndex, normalParams);
            normalParent = null;
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
