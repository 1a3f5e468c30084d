/*
 * Voice-greeting view on ViewLoadingBinding: writes the duration with a trailing double-quote mark
 * into textMessage and toggles a single Lottie animation for playback. Unlike FeedAudioView it has
 * no icon to change, and every binding field is read through a null check.
 */
package com.renvelix.tm.view.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvelix.tm.R;

import app.ui.binding.ViewLoadingBinding;

/**
 * @Description: 语音打招呼
 */
public final class HelloAudioView extends BaseAudioView<ViewLoadingBinding> {

    public HelloAudioView(Context context) {
        this(context, null);
    }

    public HelloAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelloAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        setBackgroundResource(R.drawable.bg_main_r30);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(String path, int duration) {
        // super.bind stores path and duration without calling setDuration, so the text refresh has
        // to be repeated here.
        super.bind(path, duration);
        // Durations of 0 or below keep the previous text; 8 shows as 8".
        if (duration > 0){
            ViewLoadingBinding binding = getMBinding();
            TextView textMessage = binding != null ? binding.textMessage : null;
            if (textMessage != null) {
                textMessage.setText(duration + "\"");
            }
        }
    }

    @Override
    public void startPlayback() {
        // Starting playback cancels the animation; stopPlayback below plays it again.
        ViewLoadingBinding binding = getMBinding();
        LottieAnimationView animation = binding != null ? binding.animationView : null;
        if (animation != null) {
            animation.cancelAnimation();
        }
    }

    @Override
    public void stopPlayback() {
        ViewLoadingBinding binding = getMBinding();
        LottieAnimationView animation = binding != null ? binding.animationView : null;
        if (animation != null) {
            animation.playAnimation();
        }
    }

    @Override
    public ViewLoadingBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attached) {
        // The attached flag is not passed on; inflate gets this view as container.
        return ViewLoadingBinding.inflate(inflater, container);
    }

    @Override
    public void setDuration(int duration) {
        // The base int overload stores the boxed value; the text then follows with no sign check,
        // so -1 shows -1".
        super.setDuration(duration);
        ViewLoadingBinding binding = getMBinding();
        TextView textMessage = binding != null ? binding.textMessage : null;
        if (textMessage == null) {
            return;
        }
        textMessage.setText(duration + "\"");
    }
}
