/*
 * Holds a single fixed int constant named as a layout id.
 */
package resourceids;

public final class LayoutIds {
    public static final int layoutId = 2130969861;
}
