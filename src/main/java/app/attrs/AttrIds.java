/*
 * Three fixed int ids, with named indexes 0, 1 and 2 into them.
 */
package app.attrs;

/**
 * 属性ID
 */
public final class AttrIds {
    public static final int[] attributeIds = {
            2130969359, 2130969486, 2130970097
    };

    public static final int firstIndex = 0, secondIndex = 1, thirdIndex = 2;
}
