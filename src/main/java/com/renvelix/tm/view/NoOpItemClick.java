/*
 * Shared callback that ignores a CustomHello; HelloTextLayout starts with it as onItemClick until
 * setCallbacks replaces it.
 */
package com.renvelix.tm.view;

import com.renvelix.tm.entity.CustomHello;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpItemClick extends Lambda implements Function1 {
   public static final NoOpItemClick INSTANCE = new NoOpItemClick();

   public final void invoke(CustomHello it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object it) {
      // A non-CustomHello argument throws ClassCastException before the null check runs.
      this.invoke((CustomHello)it);
      return Unit.INSTANCE;
   }

   NoOpItemClick() {
      super(1);
   }
}
