/*
 * Slides a view out past one edge of its parent and back by animating translationX or
 * translationY, chosen by direction. captureState records the current translation as the resting
 * position, then moves the view beyond the chosen edge at once. startAnimation animates back to
 * that resting position over the full duration. enterAnimation animates the view out to the edge
 * offset over 80% of the duration, and does nothing once hasEntered is set. Layout bounds and the
 * parent's measured size must already be set before any of these run.
 */
package animation2;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.panel.AnimationHost;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class SlideAnimation extends AnimationBase {
    /**
     * Horizontal off-edge translation. captureState writes it including any earlier translation;
     * enterAnimation writes it from layout bounds only.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Resting translation recorded by captureState; startAnimation animates back to these values.
     */
    public float savedTranslationX;
    public float savedTranslationY;


    public SlideAnimation(View view, int millisecond, AnimationHost host) {
        super(view, millisecond, host);
    }


    /**
     * Adds the off-edge distance to the current translation. Example: left 100, right 300,
     * translation 0. From left this gives -300, which puts the right edge at the parent's left
     * edge. From right with a parent width of 1080 it gives 980, which puts the left edge at the
     * parent's right edge.
     */
    private void adjustTranslation() {
        switch (direction) {
            case TranslateFromLeft:
                view.setTranslationX(-view.getRight() + view.getTranslationX());
                break;
            case TranslateFromRight:
                int parentWidth = ((View) view.getParent()).getMeasuredWidth();
                view.setTranslationX(parentWidth - view.getLeft() + view.getTranslationX());
                break;
            case TranslateFromTop:
                view.setTranslationY(-view.getBottom() + view.getTranslationY());
                break;
            case TranslateFromBottom:
                int parentHeight = ((View) view.getParent()).getMeasuredHeight();
                view.setTranslationY(parentHeight - view.getTop() + view.getTranslationY());
                break;
        }
    }

    @Override
    public void enterAnimation() {
        if (hasEntered) {
            return;
        }
        ViewPropertyAnimator animator = null;
        switch (direction) {
            case TranslateFromLeft:
                // Unlike adjustTranslation, these targets ignore any existing translation and are
                // used as absolute translation values.
                offsetX = -view.getRight();
                animator = view.animate().translationX(offsetX);
                break;
            case TranslateFromRight:
                offsetX = ((View) view.getParent()).getMeasuredWidth() - view.getLeft();
                animator = view.animate().translationX(offsetX);
                break;
            case TranslateFromTop:
                offsetY = -view.getBottom();
                animator = view.animate().translationY(offsetY);
                break;
            case TranslateFromBottom:
                offsetY = ((View) view.getParent()).getMeasuredHeight() - view.getTop();
                animator = view.animate().translationY(offsetY);
                break;
        }

        if (animator != null) {
            // The long cast truncates, so a duration of 300 gives 240.
            applyAnimation(animator
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration((long) (duration * .8))
                    .withLayer())
                    .start();
        }
    }


    @Override
    public void startAnimation() {
        ViewPropertyAnimator animator = null;
        switch (direction) {
            case TranslateFromLeft:
            case TranslateFromRight:
                animator = view.animate().translationX(savedTranslationX);
                break;
            case TranslateFromTop:
            case TranslateFromBottom:
                animator = view.animate().translationY(savedTranslationY);
                break;
        }

        if (animator != null) {
            animator.
                    setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(duration)
                    .withLayer()
                    .start();
        }
        Log.e("part", "start: " + view.getTranslationY() + "  endy: " + savedTranslationY);
    }

    @Override
    public void captureState() {
        // Translation is saved before adjustTranslation moves the view, so the saved values are
        // the resting position rather than the off-edge one.
        if (!hasCaptured) {
            savedTranslationX = view.getTranslationX();
            savedTranslationY = view.getTranslationY();
            adjustTranslation();
            offsetX = view.getTranslationX();
            offsetY = view.getTranslationY();
        }
    }
}
