/*
 * Opens the recharge dialog with the number of voice minutes the coin balance covers. The figure
 * is non-zero only when the peer is on the new version, the state is CALLING and the price is
 * non-zero. It uses integer division, so 95 coins at a price of 20 gives 4 minutes. Otherwise 0 is
 * passed.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.call.room.CallManager;
import app.chat.UserResourceStore;
import com.renvelix.tm.entity.AudioUser;
import com.renvelix.tm.view.dialog.RechargeDialog;

final class ShowVoicePriceAction extends Lambda implements Function0 {
    final AudioChatActivity activity;

    public final void run() {
        int availableMinutes = 0;
        if (CallManager.INSTANCE.isPeerNewVersion() && CallManager.INSTANCE.getState() == CallManager.CallState.CALLING) {
            AudioUser user = CallManager.INSTANCE.getUser();
            Number voicePrice = user != null ? user.getVoicePrice() : null;
            // The zero check keeps the division from throwing ArithmeticException.
            if (voicePrice != null && voicePrice.intValue() != 0) {
                int availableGold = UserResourceStore.INSTANCE.getCoin2();
                int price = voicePrice.intValue();
                availableMinutes = availableGold / price;
            }
        }
        new RechargeDialog(this.activity, 2, Integer.valueOf(availableMinutes)).show();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    ShowVoicePriceAction(AudioChatActivity activity) {
        super(0);
        this.activity = activity;
    }
}
