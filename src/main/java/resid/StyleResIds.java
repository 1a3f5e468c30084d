/*
 * Holds a fixed integer style resource identifier as a constant.
 */
package resid;

public final class StyleResIds {

  public static final int defaultStyle = 2131886080;
}
