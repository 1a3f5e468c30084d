/*
 * Shared callback that ignores a row id; setCallbacksWithDefaults uses it for onItemDelete when
 * mask bit 4 is set.
 */
package com.renvelix.tm.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpPositionDelete extends Lambda implements Function1 {
   public static final NoOpPositionDelete INSTANCE = new NoOpPositionDelete();

   public final void invoke(int id) {
   }

   @Override
   public Object invoke(Object id) {
      // A null argument throws when unboxed.
      this.invoke(((Number)id).intValue());
      return Unit.INSTANCE;
   }

   NoOpPositionDelete() {
      super(1);
   }
}
