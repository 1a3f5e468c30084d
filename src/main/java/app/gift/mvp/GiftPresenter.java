/*
 * Loads a topic head for the gift screen through ApiClient's message API and forwards the result
 * or the error to the weakly held GiftView.
 */
package app.gift.mvp;

import kotlin.Unit;

import app.json.ApiClient;

import app.ui2.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.Topic;

import kotlin.jvm.internal.Lambda;

public final class GiftPresenter extends WeakViewPresenter<GiftView> {

    public void loadGifts(int topicId) {
        final class GiftLoadedCallback extends Lambda implements Function1 {
            GiftLoadedCallback() {
                super(1);
            }

            public final void onGiftLoaded(Topic giftEntity) {
                GiftView view = getView();
                if (view != null) {
                    view.showGift(giftEntity);
                }
            }

            @Override
            public Object invoke(Object value) {
                onGiftLoaded((Topic) value);
                return Unit.INSTANCE;
            }
        }
        Function1 onLoaded = new GiftLoadedCallback();
        // Success reaches showGift through GiftLoadedCallback and failures reach onError; both
        // paths skip delivery when getView returns null.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getTopicHead(topicId)).subscribe(value -> onLoaded.invoke(value), throwable -> {
            GiftView view = getView();
            if (view != null) {
                view.onError(throwable);
            }
        });
    }
}
