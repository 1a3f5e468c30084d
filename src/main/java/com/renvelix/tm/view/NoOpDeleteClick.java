/*
 * Shared one-argument callback that HelloTextLayout starts with as onItemDelete; it unboxes the id
 * and ignores it.
 */
package com.renvelix.tm.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpDeleteClick extends Lambda implements Function1 {
   public static final NoOpDeleteClick INSTANCE = new NoOpDeleteClick();

   public final void invoke(int id) {
   }

   @Override
   public Object invoke(Object id) {
      // A non-Number argument throws ClassCastException.
      this.invoke(((Number)id).intValue());
      return Unit.INSTANCE;
   }

   NoOpDeleteClick() {
      super(1);
   }
}
