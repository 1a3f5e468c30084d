/*
 * Shared callback that ignores a CustomHello; setCallbacksWithDefaults uses it for onItemClick
 * when mask bit 1 is set.
 */
package com.renvelix.tm.view;

import com.renvelix.tm.entity.CustomHello;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpEntryClick extends Lambda implements Function1 {
   public static final NoOpEntryClick INSTANCE = new NoOpEntryClick();

   public final void invoke(CustomHello it) {
      // Even as a no-op, a null entry fails this check and throws.
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object it) {
      this.invoke((CustomHello)it);
      return Unit.INSTANCE;
   }

   NoOpEntryClick() {
      super(1);
   }
}
