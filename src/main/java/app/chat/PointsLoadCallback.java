/*
 * Adapts a caller's points callback for the network success path. The result replaces the cached
 * points list in CachedLists, and the caller then receives the list read back from there, so both
 * hold the same reference. A null result throws before the cache changes.
 */
package app.chat;

import com.renvelix.tm.entity.Reward;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PointsLoadCallback extends Lambda implements Function1 {
    final Function1<List<Reward>, Unit> onSuccess;

    PointsLoadCallback(Function1<? super List<Reward>, Unit> onSuccess) {
        super(1);
        this.onSuccess = (Function1<List<Reward>, Unit>) (Function1) onSuccess;
    }

    public final void onPointsLoaded(List<Reward> result) {
        CachedLists cachedLists = CachedLists.INSTANCE;
        Intrinsics.checkNotNull(result);
        cachedLists.setPoints(result);
        onSuccess.invoke(cachedLists.getPoints());
    }

    @Override
    public Object invoke(Object p1) {
        onPointsLoaded((List<Reward>) p1);
        return Unit.INSTANCE;
    }
}
