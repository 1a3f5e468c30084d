/*
 * Shared callback that ignores a Greeting; HelloTextLayout starts with it as onItemInsert.
 */
package com.renvelix.tm.view;

import com.renvelix.tm.entity.Greeting;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpInsertClick extends Lambda implements Function1 {
   public static final NoOpInsertClick INSTANCE = new NoOpInsertClick();

   public final void invoke(Greeting it) {
      // A null Greeting still throws here despite the empty body.
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object it) {
      this.invoke((Greeting)it);
      return Unit.INSTANCE;
   }

   NoOpInsertClick() {
      super(1);
   }
}
