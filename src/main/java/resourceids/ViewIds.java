/*
 * Holds a single fixed int constant named as a view id.
 */
package resourceids;

public final class ViewIds {
    public static final int viewId = 2131362429;
}
