/*
 * Opens the recharge dialog with a minute count: how many whole minutes
 * UserResourceStore.getCoin2() covers at the peer's video price. The count is computed only in the
 * CALLING state when isPeerNewVersion() holds, and is 0 otherwise.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import app.call.room.CallManager;
import app.chat.UserResourceStore;

import com.renvelix.tm.entity.AudioUser;
import com.renvelix.tm.view.dialog.RechargeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowPriceDialogAction extends Lambda<Unit> implements Function0<Unit> {

    final VideoChatActivity activity;

    ShowPriceDialogAction(VideoChatActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void execute() {
        int minute = 0;

        if (CallManager.INSTANCE.isPeerNewVersion() && CallManager.INSTANCE.getState() == CallManager.CallState.CALLING) {
            AudioUser user = CallManager.INSTANCE.getUser();
            int num;
            if (user != null && user.getVideoPrice() != null) {
                num = user.getVideoPrice().intValue();
            } else {
                num = 0;
            }
            // Integer division floors the result, e.g. 250 at a price of 60 gives 4. A missing or
            // zero price yields 0 instead of dividing by zero.
            minute = num != 0 ? UserResourceStore.INSTANCE.getCoin2() / num : 0;
        }

        new RechargeDialog(this.activity, 1, minute).show();
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
