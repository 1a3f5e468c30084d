/*
 * Stateless beforeChanged callback that ignores its arguments; watchText$default substitutes the
 * shared INSTANCE when mask bit 1 is set.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

final class NoopBeforeChanged extends kotlin.jvm.internal.Lambda implements Function4 {
   public static final NoopBeforeChanged INSTANCE = new NoopBeforeChanged();

   NoopBeforeChanged() {
      super(4);
   }

   public final void invoke(CharSequence s, int start, int count, int after) {
   }

   @Override
   public Object invoke(Object s, Object start, Object count, Object after) {
      this.invoke((CharSequence) s, ((Number) start).intValue(), ((Number) count).intValue(), ((Number) after).intValue());
      return Unit.INSTANCE;
   }
}
