package resid;

/**
 * Fixed int constant; every user of this name follows a change to it.
 */
public final class AnimationResIds {

  public static final int fadeInAnim = 2130771997;
}
