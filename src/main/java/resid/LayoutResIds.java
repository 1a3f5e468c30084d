/*
 * Holds fixed integer layout resource identifiers as constants.
 */
package resid;

public final class LayoutResIds {

  public static final int mainLayout = 2131559064;

  public static final int itemLayout = 2131559066;

  public static final int dialogLayout = 2131559094;

  public static final int footerLayout = 2131559106;
}
