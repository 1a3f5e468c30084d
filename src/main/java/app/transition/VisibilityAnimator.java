/*
 * Contract for per-direction animator factories. Returning null means no animator for that
 * direction, and BaseVisibilityTransition then skips it.
 */
package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Creates animators for views disappearing or appearing. */
public interface VisibilityAnimator {

  @Nullable
  Animator createDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view);

  @Nullable
  Animator createAppear(@NonNull ViewGroup sceneRoot, @NonNull View view);
}
