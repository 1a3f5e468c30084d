/*
 * Base for animations that move a panel's view. Subclasses record the view's resting state, then
 * run it in and out. applyAnimation wraps a ViewPropertyAnimator so that hasEntered reports
 * whether one is running.
 */
package animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.panel.AnimationHost;

/**
 * An animation that moves a panel's view in (startAnimation) and out (enterAnimation); captureState
 * records where the view rests before it is first moved.
 */
public abstract class AnimationBase {
    public View view;
    public int duration;
    /**
     * Only stored here, for subclasses to read.
     */
    public AnimationHost direction;
    /** Set while an animation started through applyAnimation runs. */
    public boolean hasEntered;
    /** Set by the owner once captureState has recorded the resting state. */
    public boolean hasCaptured;

    public AnimationBase(View view, int duration, AnimationHost direction) {
        this.view = view;
        this.duration = duration;
        this.direction = direction;
    }

    public abstract void captureState();

    public abstract void startAnimation();

    public abstract void enterAnimation();

    /** Keeps hasEntered set from the animator's start to its end (or cancel), and returns it. */
    protected ViewPropertyAnimator applyAnimation(ViewPropertyAnimator animator) {
        // View.animate() returns one shared animator per view. setListener replaces any listener
        // already on it, and a later setListener on the same view replaces this tracking.
        return animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                hasEntered = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hasEntered = false;
            }
        });
    }
}
