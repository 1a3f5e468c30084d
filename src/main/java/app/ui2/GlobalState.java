/*
 * Shares one long and one int through static fields with plain accessors; each reads zero until
 * its setter first runs.
 */
package app.ui2;

public final class GlobalState {
   private static long longValue;
   private static int intValue;
   
	public static final long getLongValue() {
      return longValue;
   }
 	
   public static final int getIntValue() {
      return intValue;
   }
   
   public static final void setLongValue(long longValue) {
      GlobalState.longValue = longValue;
   }
   
   public static final void setIntValue(int intValue) {
      GlobalState.intValue = intValue;
   }
}
