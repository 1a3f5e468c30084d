/*
 * Singleton comparator giving reverse natural order and rejecting null arguments; reversed()
 * returns the shared AscendingComparator.
 */
package app.util.comparisons;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class DescendingComparator implements Comparator {
   public static final DescendingComparator INSTANCE = new DescendingComparator();

   private DescendingComparator() {
   }

   public int compare(Comparable<Object> a, Comparable<Object> b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      // Swapping the operands flips the sign: compare(1, 2) runs 2.compareTo(1), which is
      // positive, so 2 sorts first.
      return b.compareTo(a);
   }

   @Override
   public int compare(Object o, Object o1) {
      return this.compare((Comparable)o, (Comparable)o1);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>)(Comparator)AscendingComparator.INSTANCE;
   }
}
