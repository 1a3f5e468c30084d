/*
 * Scales a view relative to its current scale when it appears or disappears. With reverse set, as
 * the no-argument constructor does, disappear grows from fromScale to toScale and appear grows
 * from minScale to baseScale. Without it, disappear shrinks from baseScale to minScale and appear
 * settles from toScale to fromScale.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScaleAnimator implements VisibilityAnimator {

  private boolean reverse = false;
  private float fromScale = 1.0f;
  private float toScale = 1.1f;
  private float minScale = 0.8f;
  private float baseScale = 1.0f;
  private boolean enabled = true;

  public ScaleAnimator() {
    this(true);
  }

  public ScaleAnimator(boolean reverse) {
    this.reverse = reverse;
  }

  @Override
  public @Nullable Animator createDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
      // enabled is checked only here, so a disabled animator still animates appear.
      if (!enabled) {
          return null;
      }
      if (reverse) {
        return createScaleAnimator(view, fromScale, toScale);
      } else {
        return createScaleAnimator(view, baseScale, minScale);
      }
  }

  @Override
  public @Nullable Animator createAppear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
      if (reverse) {
          return createScaleAnimator(view, minScale, baseScale);
      } else {
          return createScaleAnimator(view, toScale, fromScale);
      }
  }

  public void setMinScale(@FloatRange(from = 0f, to = 1f) float minScale) {
    this.minScale = minScale;
  }

  public void setEnabled(boolean enabled) {
      this.enabled = enabled;
  }

  /**
   * Scale factors multiply the view's captured scale: with scaleX 2 and factors 0.8 to 1.0 the
   * view animates from 1.6 to 2.0.
   */
  private static Animator createScaleAnimator(View view, float fromScale, float toScale) {
      final float scaleX = view.getScaleX();
      final float scaleY = view.getScaleY();
      Animator scale =
              ObjectAnimator.ofPropertyValuesHolder(
                      view,
                      PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX * fromScale, scaleX * toScale),
                      PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY * fromScale, scaleY * toScale));
      scale.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
              // Puts back the scale captured when the animator was built, so each run starts from
              // the same base.
              view.setScaleX(scaleX);
              view.setScaleY(scaleY);
          }
      });

      return scale;
  }

}
