/*
 * Static helpers for transitions. They interpolate linearly over a sub-range of an animation's
 * progress, and fill in a Transition's duration and interpolator from theme attributes only when
 * the caller has not set them.
 */
package app.transition;

import com.google.android.material.motion.MotionUtils;

import androidx.transition.Transition;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.RectF;

class AnimatorUtils {

  private static final RectF tempRect = new RectF();

  /**
   * For example lerp(0, 10, 0.25) gives 2.5; fractions outside [0, 1] extrapolate past the end
   * values.
   */
  static float lerp(float startValue, float endValue, float fraction) {
    return startValue + (fraction * (endValue - startValue));
  }

  static float interpolate(
          float startValue,
          float endValue,
          float startFraction,
          float endFraction,
          float fraction) {
    return interpolateWithClamp(startValue, endValue, startFraction, endFraction, fraction, false);
  }

  /**
   * Maps fraction from [startFraction, endFraction] onto [startValue, endValue]; outside that range
   * the nearest end value is returned, unless extrapolate is set and fraction lies outside [0, 1].
   */
  static float interpolateWithClamp(
          float startValue,
          float endValue,
          float startFraction,
          float endFraction,
          float fraction,
          boolean extrapolate) {
    if (extrapolate && (fraction < 0F || fraction > 1F)) {
      return lerp(startValue, endValue, fraction);
    }
    if (fraction < startFraction) {
      return startValue;
    }
    if (fraction > endFraction) {
      return endValue;
    }
    // Rescales fraction into the window before interpolating. Values 0 to 1 with window [0, 0.3]
    // and fraction 0.15 give (0.15 - 0) / 0.3 = 0.5, so the result is 0.5; fraction 0.6 already
    // returned 1 above.
    return lerp(startValue, endValue, ((fraction - startFraction) / (endFraction - startFraction)));
  }

  static boolean setDurationIfUnset(
          Transition transition, Context context, int duration) {
    // A zero attribute means no theme lookup, and -1 is the Transition's unset duration. Any
    // explicit duration is left alone, so a duration set here is also kept on later calls.
    if (duration == 0 || transition.getDuration() != -1L) {
      return false;
    }
    // duration is a theme attribute id; -1 comes back when the theme does not resolve it, and then
    // the transition is left unchanged.
    int defaultDuration = MotionUtils.resolveThemeDuration(context, duration, -1);
    if (defaultDuration != -1) {
      transition.setDuration(defaultDuration);
      return true;
    }
    return false;
  }

  static boolean setInterpolatorIfUnset(
          Transition transition, Context context, int interpolator, TimeInterpolator defaultInterpolator) {
    if (interpolator == 0 || transition.getInterpolator() != null) {
      return false;
    }
    TimeInterpolator timeInterpolator =
            MotionUtils.resolveThemeInterpolator(context, interpolator, defaultInterpolator);
    transition.setInterpolator(timeInterpolator);
    return true;
  }
}
