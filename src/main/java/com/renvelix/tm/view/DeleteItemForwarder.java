/*
 * Function object bound to one HelloTextLayout that turns a position argument into a call to that
 * layout's onDeleteItemClick.
 */
package com.renvelix.tm.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

final class DeleteItemForwarder extends FunctionReference implements Function1 {
   @Override
   public Object invoke(Object position) {
      // The argument must be a Number; its int value is passed on.
      this.invoke(((Number)position).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int position) {
      HelloTextLayout.deleteItemAt((HelloTextLayout)this.receiver, position);
   }

   DeleteItemForwarder(Object receiver) {
      super(1, receiver, HelloTextLayout.class, "onDeleteItemClick", "onDeleteItemClick(I)V", 0);
   }
}
