/*
 * Shared do-nothing zero-argument callback; HelloTextLayout installs it as the add-button handler
 * until setCallbacks replaces it.
 */
package com.renvelix.tm.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAddClick extends Lambda implements Function0 {
   public static final NoOpAddClick INSTANCE = new NoOpAddClick();

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
   }

   NoOpAddClick() {
      super(0);
   }
}
