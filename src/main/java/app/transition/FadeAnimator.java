/*
 * Fades a view's alpha to or from zero for visibility transitions. It drives a 0-to-1
 * ValueAnimator whose value is mapped through AnimatorUtils.interpolate, and restores a fixed
 * alpha when the animation ends.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;

public final class FadeAnimator implements VisibilityAnimator {

  /**
   * Portion of the appear run over which alpha rises; after it the view stays at its target alpha.
   */
  private float appearEndFraction = 1f;

  @Override
  public Animator createDisappear(ViewGroup sceneRoot, View view) {
    // A view already at alpha 0 is treated as fully opaque, so the end restore and the appear
    // target are 1 rather than 0.
    float originalAlpha = (view.getAlpha() == 0F) ? 1F : view.getAlpha();
    return createFadeAnimator(view, originalAlpha, 0f, 0f, 1f, originalAlpha);
  }

  @Override
  public Animator createAppear(ViewGroup sceneRoot, View view) {
    float originalAlpha = (view.getAlpha() == 0F) ? 1F : view.getAlpha();
    // With appearEndFraction 0.3 and target 1, progress 0.15 gives alpha 0.5 and any progress past
    // 0.3 gives 1.
    return createFadeAnimator(view, 0f, originalAlpha, 0f, appearEndFraction, originalAlpha);
  }

  public void setAppearEndFraction(@FloatRange(from = 0f, to = 1f) float appearEndFraction) {
    this.appearEndFraction = appearEndFraction;
  }

  private static Animator createFadeAnimator(
          View view,
          float startAlpha,
          float endAlpha,
          float startFraction,
          float endFraction,
          final float endAlphaDefault) {
    ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
    animator.addUpdateListener(
            new ValueAnimator.AnimatorUpdateListener() {
              @Override
              public void onAnimationUpdate(ValueAnimator animator) {
                float animatedFraction = (float) animator.getAnimatedValue();
                float animatedAlpha =
                        AnimatorUtils.interpolate(
                                startAlpha, endAlpha, startFraction, endFraction, animatedFraction);
                view.setAlpha(animatedAlpha);
              }
            });
    animator.addListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                // Restores the captured alpha even after a fade-out, so a disappearing view ends
                // at its original alpha.
                view.setAlpha(endAlphaDefault);
              }
            });
    return animator;
  }
}
