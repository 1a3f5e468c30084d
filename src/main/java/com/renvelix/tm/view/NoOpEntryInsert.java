/*
 * Shared callback that ignores a Greeting; setCallbacksWithDefaults uses it for onItemInsert when
 * mask bit 2 is set.
 */
package com.renvelix.tm.view;

import com.renvelix.tm.entity.Greeting;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpEntryInsert extends Lambda implements Function1 {
   public static final NoOpEntryInsert INSTANCE = new NoOpEntryInsert();

   public final void invoke(Greeting it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object it) {
      // An argument that is not a Greeting throws ClassCastException; null fails the check above
      // instead.
      this.invoke((Greeting)it);
      return Unit.INSTANCE;
   }

   NoOpEntryInsert() {
      super(1);
   }
}
