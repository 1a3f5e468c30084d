/*
 * Bridges a payment-row click to the caller. It reports the chosen index to the wrapped action
 * first, then asks the owning dialog to dismiss itself.
 */
package com.renvelix.tm.view.dialog.customdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PayTypeSelectListener extends Lambda implements Function1 {
    final Function1<Integer, Unit> action;
    final PayTypeSelectDialog dialog;

    PayTypeSelectListener(Function1<? super Integer, Unit> action, PayTypeSelectDialog dialog) {
        super(1);
        this.action = (Function1<Integer, Unit>) action;
        this.dialog = dialog;
    }

    public final void notifyAndDismiss(int i) {
        action.invoke(Integer.valueOf(i));
        Function0<Unit> doDismiss = dialog.getDoDismiss();
        // The dismiss hook may be unset. In that case the index is still reported but no dismiss
        // is requested.
        if (doDismiss != null) {
            doDismiss.invoke();
        }
    }

    @Override
    public Object invoke(Object p1) {
        notifyAndDismiss(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
