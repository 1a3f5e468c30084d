/*
 * Builds the appear and disappear animators of a Visibility transition from pluggable
 * VisibilityAnimator providers and plays them as one AnimatorSet. Visibility calls onAppear or
 * onDisappear, and both route into createAnimatorSet. That method collects non-null animators in
 * the order primary, secondary, then additionalAnimators. Before returning, it resolves the
 * transition's duration and interpolator from the subclass's theme attributes. Subclasses supply
 * those attributes and the fallback interpolator for each direction.
 */
package app.transition;

import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A visibility transition that plays the animators of its animator providers together in order
 * to set views as visible or not visible.
 */
abstract class BaseVisibilityTransition<P extends VisibilityAnimator> extends Visibility {

  /**
   * Providers played after the primary and secondary ones, in list order.
   */
  @NonNull private final List<VisibilityAnimator> additionalAnimators = new ArrayList<>();

  @NonNull private final P primaryAnimator;
  @Nullable private VisibilityAnimator secondaryAnimator;

  /**
   * Creates a BaseVisibilityTransition.
   *
   * @param primaryAnimator The primary animator responsible for showing and hiding the view.
   * @param secondaryAnimator When not {@code null}, a secondary animator played together with the
   *     primaryAnimator.
   */
  protected BaseVisibilityTransition(
      @NonNull P primaryAnimator, @Nullable VisibilityAnimator secondaryAnimator) {
    this.primaryAnimator = primaryAnimator;
    this.secondaryAnimator = secondaryAnimator;
  }

  @Override
  public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
    return createAnimatorSet(sceneRoot, view, /* appear= */ true);
  }

  @Override
  public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
    return createAnimatorSet(sceneRoot, view, /* appear= */ false);
  }

  abstract TimeInterpolator getInterpolator(boolean appearing);

  abstract int getDurationRes(boolean appearing);

  abstract int getInterpolatorRes(boolean appearing);

  /**
   * A null provider, or a provider returning null for this direction, contributes nothing, so the
   * set may end up empty.
   */
  private static void addAnimator(List<Animator> animators, @Nullable VisibilityAnimator animator, ViewGroup sceneRoot, View view, boolean appear) {
      if (animator != null) {
          Animator created = null;
          if (appear) {
              created = animator.createAppear(sceneRoot, view);
          } else {
              created = animator.createDisappear(sceneRoot, view);
          }
          if (created != null) {
              animators.add(created);
          }
      }
  }

  private Animator createAnimatorSet(ViewGroup sceneRoot, View view, boolean appear) {
      AnimatorSet animSet = new AnimatorSet();
      List<Animator> animators = new ArrayList<>();
      addAnimator(animators, primaryAnimator, sceneRoot, view, appear);
      addAnimator(animators, secondaryAnimator, sceneRoot, view, appear);
      for (VisibilityAnimator v : additionalAnimators) {
          addAnimator(animators, v, sceneRoot, view, appear);
      }
      // Runs on every build but only fills values still unset, so the duration and interpolator
      // resolved for whichever direction runs first stay on the transition for later runs.
      configureTransition(sceneRoot.getContext(), appear);
      // The set carries no duration of its own; Transition applies its duration and interpolator
      // to the returned animator when it runs.
      com.google.android.material.animation.AnimatorSetCompat.playTogether(animSet, animators);
      return animSet;
  }

  private void configureTransition(Context context, boolean appearing) {
    AnimatorUtils.setDurationIfUnset(this, context, getDurationRes(appearing));
    AnimatorUtils.setInterpolatorIfUnset(this, context, getInterpolatorRes(appearing), getInterpolator(appearing));
  }
}
