/*
 * Visibility transition that pairs a FadeAnimator with a ScaleAnimator, taking durations and
 * easing for each direction from Material motion theme attributes. Appear fades in over the first
 * 30% of the run and scales from 0.8 to 1 of the view's scale. Disappear only fades, since the
 * scale animator is disabled and that flag is checked only on disappear.
 */
package app.transition;

import android.animation.TimeInterpolator;

import androidx.annotation.AttrRes;

/**
 * A {@link Transition} that animates the fading and scaling of views in order to set them as
 * visible or not visible.
 */
public final class FadeTransition extends BaseVisibilityTransition<FadeAnimator> {

  /**
   * Theme attributes resolved by AnimatorUtils only when the transition has no duration or
   * interpolator set.
   */
  @AttrRes private static final int appearDurationRes = com.google.android.material.R.attr.motionDurationMedium4;
  @AttrRes private static final int disappearDurationRes = com.google.android.material.R.attr.motionDurationShort3;
  @AttrRes private static final int appearInterpolatorRes = com.google.android.material.R.attr.motionEasingEmphasizedDecelerateInterpolator;
  @AttrRes private static final int disappearInterpolatorRes = com.google.android.material.R.attr.motionEasingEmphasizedAccelerateInterpolator;

  /** Creates a FadeTransition. */
  public FadeTransition() {
    super(createFadeAnimator(), createScaleAnimator());
  }

  private static FadeAnimator createFadeAnimator() {
    FadeAnimator fadeAnimator = new FadeAnimator();
    fadeAnimator.setAppearEndFraction(0.3F);
    return fadeAnimator;
  }

  private static VisibilityAnimator createScaleAnimator() {
      ScaleAnimator scaleAnimator = new ScaleAnimator();
      scaleAnimator.setEnabled(false);
      scaleAnimator.setMinScale(0.8f);
      return scaleAnimator;
  }

  @Override
  TimeInterpolator getInterpolator(boolean appearing) {
    // Fallback used when the theme does not resolve the interpolator attribute.
    return com.google.android.material.animation.AnimationUtils.LINEAR_INTERPOLATOR;
  }

  @Override
  int getDurationRes(boolean appearing) {
    return appearing ? appearDurationRes : disappearDurationRes;
  }

  @Override
  int getInterpolatorRes(boolean appearing) {
    return appearing ? appearInterpolatorRes : disappearInterpolatorRes;
  }
}
