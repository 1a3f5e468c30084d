/*
 * Adapts a caller's goods callback for the network success path. The result is stored in
 * CachedLists, and the caller then receives the list read back from the cache. A null result
 * throws before the cache is touched.
 */
package app.chat;

import com.renvelix.tm.entity.CoinProduct;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GoodsLoadCallback extends Lambda implements Function1 {
    final Function1<List<CoinProduct>, Unit> onSuccess;

    GoodsLoadCallback(Function1<? super List<CoinProduct>, Unit> onSuccess) {
        super(1);
        this.onSuccess = (Function1<List<CoinProduct>, Unit>) (Function1) onSuccess;
    }

    public final void onGoodsLoaded(List<CoinProduct> result) {
        CachedLists cachedLists = CachedLists.INSTANCE;
        Intrinsics.checkNotNull(result);
        cachedLists.setGoods(result);
        onSuccess.invoke(cachedLists.getGoods());
    }

    @Override
    public Object invoke(Object p1) {
        // The untyped argument is cast without a check, so a result that is not a list fails here
        // with ClassCastException.
        onGoodsLoaded((List<CoinProduct>) p1);
        return Unit.INSTANCE;
    }
}
