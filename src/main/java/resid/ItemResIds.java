package resid;

/**
 * Holds fixed integer resource identifiers for item views as constants.
 */
public final class ItemResIds {

  public static final int titleId = 2131362937;

  public static final int subtitleId = 2131363076;

  public static final int iconId = 2131363291;

  public static final int actionId = 2131363301;
}
