/*
 * Screen contract that receives a loaded Topic, with error reporting inherited from ErrorView.
 */
package app.gift.mvp;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.Topic;

public interface GiftView extends ErrorView {

    void showGift(Topic giftEntity);
}
