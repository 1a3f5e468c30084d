/*
 * Holds two attribute resource ids as integer constants.
 */
package app.resid;

public final class AttrIds {
    public static final int themeAttr = 2130772048;
    public static final int themeOverlayAttr = 2130772049;
}
