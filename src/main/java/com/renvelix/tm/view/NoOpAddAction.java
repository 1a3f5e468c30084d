/*
 * Shared do-nothing zero-argument callback returning Unit; setCallbacksWithDefaults uses it for
 * onAddHelloClick when mask bit 8 is set.
 */
package com.renvelix.tm.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAddAction extends Lambda implements Function0 {
   public static final NoOpAddAction INSTANCE = new NoOpAddAction();

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
   }

   NoOpAddAction() {
      super(0);
   }
}
