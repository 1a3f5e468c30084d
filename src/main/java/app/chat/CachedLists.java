/*
 * Keeps process-wide in-memory copies of the coin price list and the points exchange list, and
 * hands them to callers through callbacks. A load method answers straight from the cached list
 * when it is non-empty. Otherwise it requests the list over the network, and on success a wrapper
 * callback writes the result into the cache before passing it on, so later calls skip the request.
 * A failure only shows an error message and never invokes the caller's callback. clear() resets
 * both lists to empty, so the next load fetches again.
 */
package app.chat;

import app.json.ApiClient;

import com.renvelix.tm.entity.CoinProduct;
import com.renvelix.tm.entity.RankTiers;
import com.renvelix.tm.entity.Reward;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

import app.ui2.AppUtilsKt;

public final class CachedLists {

    public static final CachedLists INSTANCE = new CachedLists();

    /**
     * Starts as an empty list, which loadGoods treats as not yet loaded; setGoods can also make it
     * null, and that case takes the same network path.
     */
    private static List<CoinProduct> goods = CollectionsKt.emptyList();
    private static List<Reward> points = CollectionsKt.emptyList();
    private static RankTiers currentUser = null;

    private CachedLists() {

    }

    // 清空缓存
    public final void clear() {
        goods = CollectionsKt.emptyList();
        points = CollectionsKt.emptyList();
        currentUser = null;
    }

    // 默认参数入口：mask 第 1 位表示 forceRefresh 取默认值 false
    public static void loadGoods$default(CachedLists cachedLists, boolean forceRefresh, Function1 callback, int mask, Object marker) {
        // Example: mask 1 with forceRefresh true still passes false, while mask 0 passes the
        // caller's value through.
        cachedLists.loadGoods((mask & 1) != 0 ? false : forceRefresh, callback);
    }

    // 获取金币价目
    public final void loadGoods(boolean forceRefresh, Function1<? super List<CoinProduct>, Unit> callback) {
        List<CoinProduct> cachedGoods = goods;
        if (cachedGoods != null) {
            // The cache is used only when it holds at least one item and no refresh was forced;
            // the callback then runs synchronously, before this method returns.
            if (!cachedGoods.isEmpty() && !forceRefresh) {
                callback.invoke(goods);
                return;
            }
        }

        // 网络请求逻辑
        Observable apiObservable = AppUtilsKt.mapResponse(
                ApiClient.INSTANCE.getMessageApi().getCoinPrices()
        );
        // Wrapping the callback makes the success path store the list into goods first and then
        // invoke the caller with it.
        Function1 invokeCallback = new GoodsLoadCallback(callback);

        apiObservable.subscribe(
                result -> invokeGoodsSuccess(invokeCallback, result),
                (Consumer<Throwable>) e -> onGoodsError(e)
        );
    }

    private static void invokeGoodsSuccess(Function1 callback, Object result) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }

    private static void onGoodsError(Throwable e) {
        AppUtilsKt.showError(INSTANCE, e, "获取金币价目出错");
    }

    // 获取积分价目
    public final void loadPoints(Function1<? super List<Reward>, Unit> callback) {
        List<Reward> cachedPoints = points;
        if (cachedPoints != null) {
            // There is no refresh flag here, so a non-empty points list is reused until clear or
            // setPoints replaces it.
            if (!cachedPoints.isEmpty()) {
                callback.invoke(points);
                return;
            }
        }

        // 网络请求逻辑
        Observable apiObservable = AppUtilsKt.mapResponse(
                ApiClient.INSTANCE.getMessageApi().getConvertList()
        );
        Function1 invokeCallback = new PointsLoadCallback(callback);

        apiObservable.subscribe(
                result -> invokePointsSuccess(invokeCallback, result),
                (Consumer<Throwable>) e -> onPointsError(e)
        );
    }

    private static void invokePointsSuccess(Function1 callback, Object result) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }

    private static void onPointsError(Throwable e) {
        AppUtilsKt.showError(INSTANCE, e, "获取积分价目出错");
    }

    // goods 的 get/set 方法
    public static List<CoinProduct> getGoods() {
        return goods;
    }

    public static void setGoods(List<CoinProduct> goods) {
        CachedLists.goods = goods;
    }

    // points 的 get/set 方法
    public static List<Reward> getPoints() {
        return points;
    }

    public static void setPoints(List<Reward> points) {
        CachedLists.points = points;
    }
}
