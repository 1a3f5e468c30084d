/*
 * Voice-message view on LottieEmptyBinding: shows the duration number followed by a double-quote
 * mark and swaps the Lottie animation and icon image between playback states. Each binding field
 * is read through a null check, since the stored binding can be null.
 */
package com.renvelix.tm.view.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvelix.tm.R;

import app.ui.binding.LottieEmptyBinding;

/**
 * @Description: 语音消息
 */
public final class FeedAudioView extends BaseAudioView<LottieEmptyBinding> {

    public FeedAudioView(Context context) {
        this(context, null);
    }

    public FeedAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        setBackgroundResource(R.drawable.bg_main_r30);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(String path, int duration) {
        setPath(path);
        // Integer.valueOf picks the base class's final Integer overload, so the overridden
        // setDuration(int) and its text update do not run here.
        setDuration(Integer.valueOf(duration));
        // A duration of 0 or less leaves the earlier text; 15 becomes 15".
        if (duration > 0){
            LottieEmptyBinding binding = getMBinding();
            TextView text = binding != null ? binding.text : null;
            if (text != null) {
                text.setText(duration + "\"");
            }
        }
    }

    @Override
    public void startPlayback() {
        // Starting playback cancels the animation and shows pause_black; stopPlayback does the
        // reverse with playAnimation and player_buffering.
        LottieEmptyBinding binding = getMBinding();
        LottieAnimationView animation = binding != null ? binding.animation : null;
        if (animation != null) {
            animation.cancelAnimation();
        }
        LottieEmptyBinding binding2 = getMBinding();
        ImageView icon = binding2 != null ? binding2.icon : null;
        if (icon != null) {
            icon.setImageResource(R.drawable.pause_black);
        }
    }

    @Override
    public void stopPlayback() {
        LottieEmptyBinding binding = getMBinding();
        LottieAnimationView animation = binding != null ? binding.animation : null;
        if (animation != null) {
            animation.playAnimation();
        }
        LottieEmptyBinding binding2 = getMBinding();
        ImageView icon = binding2 != null ? binding2.icon : null;
        if (icon != null) {
            icon.setImageResource(R.drawable.player_buffering);
        }
    }

    @Override
    public LottieEmptyBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attached) {
        // The attached flag is not passed on; the two-argument inflate receives this view as
        // container.
        return LottieEmptyBinding.inflate(inflater, container);
    }

    @Override
    public void setDuration(int duration) {
        // Boxing routes to the base Integer overload, not back into this method; unlike bind, the
        // text is then set for any value, so 0 shows 0".
        setDuration(Integer.valueOf(duration));
        LottieEmptyBinding binding = getMBinding();
        TextView textView = binding != null ? binding.text : null;
        if (textView == null) {
            return;
        }
        textView.setText(duration + "\"");
    }

    public final void setType(int i) {
    }
}
