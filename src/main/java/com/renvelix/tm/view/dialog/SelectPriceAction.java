/*
 * Posted by SelectPricePopup's picker select callback. It copies the price at wheel index $v into
 * the holder that ConfirmPriceAction later reads.
 */
package com.renvelix.tm.view.dialog;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.entity.PriceOption;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

final class SelectPriceAction extends Lambda<Unit> implements Function0<Unit> {
    final int $v;
    final SelectPricePopup this$0;
    final ObjectRef<PriceOption> $priceOption;

    SelectPriceAction(int i, SelectPricePopup selectPricePopup, ObjectRef<PriceOption> objectRef) {
        super(0);
        this.$v = i;
        this.this$0 = selectPricePopup;
        this.$priceOption = objectRef;
    }

    public final void selectOption() {
        int i = this.$v;
        // An index outside the list, such as -1 or prices.size(), leaves the earlier choice in
        // place.
        if (i >= 0 && i < SelectPricePopup.pricesOf(this.this$0).size()) {
            this.$priceOption.element = SelectPricePopup.pricesOf(this.this$0).get(this.$v);
        }
    }

    @Override
    public Unit invoke() {
        selectOption();
        return Unit.INSTANCE;
    }
}
