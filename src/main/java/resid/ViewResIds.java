/*
 * Holds fixed integer view resource identifiers as constants.
 */
package resid;

public final class ViewResIds {

  public static final int toolbarId = 2131165383;

  public static final int listViewId = 2131166130;
}
