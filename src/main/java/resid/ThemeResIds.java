/*
 * Holds a fixed integer theme resource identifier as a constant.
 */
package resid;

public final class ThemeResIds {

  public static final int defaultTheme = 2132017985;
}
