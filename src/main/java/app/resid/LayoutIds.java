/*
 * Holds three layout resource ids as integer constants.
 */
package app.resid;

public final class LayoutIds {
    public static final int layoutMain = 2131558845;
    public static final int layoutHeader = 2131558989;
    public static final int layoutItem = 2131558988;
}
