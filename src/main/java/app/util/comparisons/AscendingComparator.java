/*
 * Singleton comparator that orders Comparable values naturally and rejects null arguments;
 * reversed() returns the shared DescendingComparator, whose own reversed() returns this instance.
 */
package app.util.comparisons;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class AscendingComparator implements Comparator {
   public static final AscendingComparator INSTANCE = new AscendingComparator();

   private AscendingComparator() {
   }

   public int compare(Comparable<Object> a, Comparable<Object> b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return a.compareTo(b);
   }

   @Override
   public int compare(Object o, Object o1) {
      // Casts both arguments, so a value that is not Comparable throws ClassCastException.
      return this.compare((Comparable)o, (Comparable)o1);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>)(Comparator)DescendingComparator.INSTANCE;
   }
}
