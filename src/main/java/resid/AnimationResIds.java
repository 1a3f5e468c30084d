/*
 * Exposes the fade-in animation resource id as a constant.
 */
package resid;

public final class AnimationResIds {

  public static final int fadeInAnim = com.renvelix.tm.R.anim.fade_in_anim;
}
