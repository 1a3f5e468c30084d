/*
 * Loads gift categories (called hellos here) and backpack gifts from the message API through
 * RxJava and hands them to Kotlin callbacks. The category list is cached in a static field.
 * fetchHellos serves it from the cache once it is loaded, and fetchGifts writes freshly loaded
 * gifts into the first package category of that cache. Network errors are swallowed, so on failure
 * the callbacks are not called. It also supplies shuffled preset count-label pairs.
 */
package app.chat;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.entity.Gift;
import com.renvelix.tm.entity.GiftCategory;
import com.renvelix.tm.entity.NamedNumber;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.json.ApiClient;

import app.ui2.AppUtilsKt;

public final class HelloRepository {
    public static final HelloRepository INSTANCE = new HelloRepository();
    private static List<GiftCategory> cachedHellos;

    private HelloRepository() {
    }

    public final void fetchHellos(Function1<? super List<GiftCategory>, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        List<GiftCategory> hellos = cachedHellos;
        // Nothing is cached yet, so this loads from the network; a later success fills the cache
        // for following calls.
        if (hellos == null) {
            loadHellos(onSuccess);
        } else {
            onSuccess.invoke(hellos != null ? hellos : CollectionsKt.emptyList());
        }
    }

    /**
     * These static accessors expose the shared cache; setting it to null makes the next
     * fetchHellos reload.
     */
    public static final List getCachedHellos() {
        return cachedHellos;
    }

    public static final void setCachedHellos(List list) {
        cachedHellos = list;
    }

    /**
     * Starts a load only to fill the cache; the callback does nothing.
     */
    public final void preloadHellos() {
        loadHellos(new Function1<List<? extends GiftCategory>, Unit>() {
            @Override
            public Unit invoke(List<? extends GiftCategory> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            }
        });
    }

    private final void loadHellos(final Function1<? super List<GiftCategory>, Unit> onSuccess) {
        io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getGiftList());
        Function1<List<GiftCategory>, Unit> callback = new Function1<List<GiftCategory>, Unit>() {
            @Override
            public Unit invoke(List<GiftCategory> list) {
                // The cache is set before the callback runs, so the caller gets the same list that
                // fetchHellos later returns.
                cachedHellos = list;
                List<GiftCategory> hellos = cachedHellos;
                Intrinsics.checkNotNull(hellos);
                onSuccess.invoke(hellos);
                return Unit.INSTANCE;
            }
        };
        // Success goes through deliverHellos to the callback; errors go to ignoreHellosError,
        // which does nothing.
        observable.subscribe(result -> deliverHellos(callback, result), (io.reactivex.rxjava3.functions.Consumer<Throwable>) error -> ignoreHellosError(error));
    }

    public final void fetchGifts(Function1<? super List<Gift>, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getGiftKnapsack());
        Function1<List<Gift>, Unit> callback = new Function1<List<Gift>, Unit>() {
            @Override
            public Unit invoke(List<Gift> gifts) {
                // If categories are cached, the gifts replace the gift list of the first category
                // marked as a package gift, so the cache reflects the backpack. With no such
                // category the cache is left unchanged.
                if (cachedHellos != null) {
                    List<GiftCategory> categories = cachedHellos;
                    // Index of the first package gift category, or -1 if there is none.
                    int packageIndex = -1;
                    if (categories != null) {
                        int index = 0;
                        for (GiftCategory category : categories) {
                            if (category.isPackageGift()) {
                                packageIndex = index;
                                break;
                            }
                            index++;
                        }
                    }

                    if (packageIndex != -1) {
                        List<GiftCategory> cached = cachedHellos;
                        Intrinsics.checkNotNull(cached);
                        GiftCategory packageCategory = cached.get(packageIndex);
                        Intrinsics.checkNotNull(gifts);
                        packageCategory.setGifts(gifts);
                    }
                }

                Intrinsics.checkNotNull(gifts);
                // The callback runs whether or not a cache or a package category exists.
                onSuccess.invoke(gifts);
                return Unit.INSTANCE;
            }
        };
        observable.subscribe(result -> deliverGifts(callback, result), (io.reactivex.rxjava3.functions.Consumer<Throwable>) error -> ignoreGiftsError(error));
    }

    /**
     * Passes the Rx result to the Kotlin callback as is.
     */
    private static final void deliverHellos(Function1 onSuccess, Object result) {
        Intrinsics.checkNotNullParameter(onSuccess, "$tmp0");
        onSuccess.invoke(result);
    }

    private static final void ignoreHellosError(Throwable error) {
    }

    private static final void deliverGifts(Function1 onSuccess, Object result) {
        Intrinsics.checkNotNullParameter(onSuccess, "$tmp0");
        onSuccess.invoke(result);
    }

    private static final void ignoreGiftsError(Throwable error) {
    }

    /**
     * Returns the six fixed count-label pairs in a fresh random order on each call.
     */
    public final List<NamedNumber> getHelloPresets() {
        List data = CollectionsKt.listOf(new NamedNumber[]{
                new NamedNumber(1, "一心一意"),
                new NamedNumber(5, "一定要发"),
                new NamedNumber(10, "爱上你"),
                new NamedNumber(188, "我爱你"),
                new NamedNumber(520, "好运连连"),
                new NamedNumber(1314, "一生一世")
        });
        java.util.Collections.shuffle(data);
        return data;
    }

    /**
     * Same as getHelloPresets, but with five pairs and different counts for some labels.
     */
    public final List<NamedNumber> getSecondaryPresets() {
        List data = CollectionsKt.listOf(new NamedNumber[]{
                new NamedNumber(1, "一心一意"),
                new NamedNumber(5, "一定要发"),
                new NamedNumber(10, "爱上你"),
                new NamedNumber(52, "我爱你"),
                new NamedNumber(100, "好运连连")
        });
        java.util.Collections.shuffle(data);
        return data;
    }
}
