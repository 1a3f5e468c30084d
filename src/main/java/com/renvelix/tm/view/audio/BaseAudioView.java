/*
 * Base for audio message views: a ConstraintLayout that inflates a subclass-chosen ViewBinding
 * into itself, keeps the bound path and duration, and runs an optional viewDetached callback when
 * detached from the window. The constructor calls createBinding, stores the binding, passes
 * DetachCallback.INSTANCE to ClickUtils.addDetachListener, then calls initViews.
 */
package com.renvelix.tm.view.audio;

import kotlin.Unit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import app.ui2.ClickUtils;

import androidx.viewbinding.ViewBinding;

/**
 * @Description: 基础音频view
 */
public abstract class BaseAudioView<VB extends ViewBinding> extends ConstraintLayout {

    public BaseAudioView(Context context) {
        this(context, null);
    }

    public BaseAudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Runs before the binding field is set and before any subclass constructor body, so
        // createBinding must not read getMBinding or subclass fields.
        VB binding = createBinding(inflater, this, true);
        this.binding = binding;
        ClickUtils.addDetachListener(this, DetachCallback.INSTANCE);
        // Called last, so initViews can already use getMBinding.
        initViews();
    }

    public abstract void initViews();

    private String path;
    private Integer duration;
    private Function0<Unit> viewDetached;
    private VB binding;

    /**
     * 绑定数据
     */
    public void bind(String path, int duration) {
        // Assigns the fields directly, so an overridden setDuration(int) is not triggered;
        // subclasses that show the duration update it themselves.
        this.path = path;
        this.duration = duration;
    }

    public final Function0<Unit> getViewDetached() {
        return viewDetached;
    }

    /**
     * 创建 ViewBinding
     */
    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container, boolean attached);

    public abstract void startPlayback();

    public abstract void stopPlayback();

    protected final VB getMBinding() {
        return binding;
    }

    protected final void setMBinding(VB binding) {
        this.binding = binding;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A null callback is skipped; a set one runs before the superclass detach handling.
        Function0<Unit> callback = viewDetached;
        if (callback != null) {
            callback.invoke();
        }
        super.onDetachedFromWindow();
    }


    public final void setViewDetached(Function0<Unit> function0) {
        viewDetached = function0;
    }

    public final Integer getDuration() {
        return duration;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }
}
