/*
 * Stateless onChanged callback that ignores its arguments; watchText$default substitutes the
 * shared INSTANCE when mask bit 2 is set.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

final class NoopOnChanged extends kotlin.jvm.internal.Lambda implements Function4 {
   public static final NoopOnChanged INSTANCE = new NoopOnChanged();

   NoopOnChanged() {
      super(4);
   }

   public final void invoke(CharSequence s, int start, int before, int count) {
   }

   @Override
   public Object invoke(Object s, Object start, Object before, Object count) {
      this.invoke((CharSequence) s, ((Number) start).intValue(), ((Number) before).intValue(), ((Number) count).intValue());
      return Unit.INSTANCE;
   }
}
