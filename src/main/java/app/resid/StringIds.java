/*
 * Holds two string resource ids as integer constants.
 */
package app.resid;

public final class StringIds {
    public static final int messageString = 2132018382;
    public static final int titleString = 2132018380;
}
