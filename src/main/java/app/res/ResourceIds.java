/*
 * Holds three arrays of integer resource identifiers and four mode constants numbered
 * consecutively from 0 to 3.
 */
package app.res;

public final class ResourceIds {
    /**
     * Entries are read by position, so inserting or reordering entries shifts the index of every
     * later entry in the same array.
     */
    public static final int[] themeIds = {
            2130968643,
            2130969114,
            2130969115,
            2130969142,
            2130969516,
    };

    public static final int[] colorIds = {
            2130968914,
            2130969347,
            2130969751,
            2130970407
    };

    public static final int[] attrIds = {
            2130968889,
            2130969830,
            2130969831,
            2130969832,
            2130969833,
            2130969834,
            2130969835,
            2130969847,
    };

    /**
     * MODE values run 0 to 3 with no gaps, and MODE_NONE is the zero value.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_TERTIARY = 3;
}
