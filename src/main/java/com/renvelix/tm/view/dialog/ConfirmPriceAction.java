/*
 * Runs when the price popup's confirm button is clicked. It makes the picker report its current
 * choice into the holder it shares with SelectPricePopup and SelectPriceAction. It then queues a
 * check of the user's charm level against the chosen option on the main thread. If the level is
 * high enough, the option goes to the popup's onConfirm callback; otherwise a toast is shown.
 */
package com.renvelix.tm.view.dialog;

import com.bigkoo.pickerview.view.OptionsPickerView;

import toast.ToastUtils2;

import app.chat.UserResourceStore;
import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.entity.PriceOption;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

final class ConfirmPriceAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The picker built in SelectPricePopup.onCreate; returnData on it triggers the select callback
     * that fills $priceOption.
     */
    final OptionsPickerView<String> $this_apply;
    /**
     * Holder shared with the popup and SelectPriceAction; it starts at the preselected option and
     * is replaced when a valid wheel index is reported.
     */
    final ObjectRef<PriceOption> $priceOption;
    final SelectPricePopup this$0;

    ConfirmPriceAction(OptionsPickerView<String> optionsPickerView, ObjectRef<PriceOption> objectRef, SelectPricePopup selectPricePopup) {
        super(0);
        this.$this_apply = optionsPickerView;
        this.$priceOption = objectRef;
        this.this$0 = selectPricePopup;
    }

    /**
     * The picker is dismissed in both branches, but the popup closes only when the check passes. A
     * null required level counts as 0, so any non-negative level passes; level 3 against a
     * required 5 gets the toast instead.
     */
    public final void confirm() {
        this.$this_apply.dismiss();
        int charmLevel = UserResourceStore.INSTANCE.getResources().getCharmLevel();
        Integer charm_level = this.$priceOption.element.getCharm_level();
        if (charmLevel < (charm_level != null ? charm_level.intValue() : 0)) {
            ToastUtils2.showToast(this.this$0, "等级权限不够", 1);
        } else {
            SelectPricePopup.onConfirmOf(this.this$0).invoke(this.$priceOption.element);
            this.this$0.dismiss();
        }
    }

    @Override
    public Unit invoke() {
        // The wheel's choice reaches the holder through the picker's select callback, which
        // posts it to the main thread; the check runs after it.
        this.$this_apply.returnData();
        AppUtilsKt.runOnMain(null, () -> {
            confirm();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
