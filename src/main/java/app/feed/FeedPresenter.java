/*
 * Sends feed-related requests through ApiClient's message API and passes the results to the
 * FeedView returned by getView. loadListPage chooses one of several list endpoints by type and
 * delivers the items through showItems. submitReport ends by calling stopRefresh.
 * requestAndPostEvent announces a successful deletion on EventBus and does not touch the view.
 * reportLocation ignores both its result and its failure. Every view callback reads getView again
 * when the response arrives and does nothing if it is null, so a late response is dropped without
 * error.
 */
package app.feed;

import app.chat.UserSession;
import app.event.DeleteFeedEvent;
import app.event.RefreshFeedEvent;
import app.json.ApiClient;
import app.json.ResponseDataExtractor;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.Feed;
import com.renvelix.tm.entity.LocationInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedPresenter extends WeakViewPresenter<FeedView> {


    /**
     * Success callback of submitReport. The response value is ignored; the only effect is
     * stopRefresh on the current view, if there is one.
     */
    private static final void onRefreshComplete(FeedPresenter Feedpresenter, Object resp) {
        Intrinsics.checkNotNullParameter(Feedpresenter, "this$0");

        FeedView it = Feedpresenter.getView();
        if (it != null) {
            it.stopRefresh();
        }
    }


    /**
     * Error callback of submitReport, which hands the throwable to the view's onError.
     * Intrinsics.checkNotNull throws if the throwable is null.
     */
    private static final void onSubmitFailure(FeedPresenter Feedpresenter, Throwable e) {
        Intrinsics.checkNotNullParameter(Feedpresenter, "this$0");


        FeedView it = Feedpresenter.getView();
        if (it != null) {
            Intrinsics.checkNotNull(e);
            it.onError(e);
        }
    }


    /**
     * Reports messageId for the user id held by UserSession, with a fixed 1 and the given reason.
     * A null reason throws before any request is made. The call subscribes on the io scheduler and
     * observes on the Android main thread. Because map comes after observeOn,
     * ResponseDataExtractor and both callbacks run on the main thread.
     */
    public void submitReport(final int messageId, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        final FeedPresenter feedPresenter = this;
        ApiClient.INSTANCE.getMessageApi().reportUser(UserSession.INSTANCE.getUserId(), messageId, 1, reason).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map(new ResponseDataExtractor<>()).subscribe(p0 -> onRefreshComplete(feedPresenter, p0), p0 -> onSubmitFailure(feedPresenter, p0));

    }

    /**
     * Fire-and-forget location update. Passing an empty error consumer keeps RxJava from sending a
     * failure to its global error handler. The consumer drops the failure instead.
     */
    public void reportLocation(Double longitude, Double latitude, String city, String category) {


        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().updateLocation(longitude, latitude, city, category)).subscribe(resp -> FeedPresenter.ignoreResult(resp), err -> FeedPresenter.ignoreError(err));

    }

    /**
     * On failure, onPageLoadError forwards the throwable to the view's onError. On success, only
     * EventBus events are posted and the view is not notified.
     */
    public void requestAndPostEvent(final int FeedID) {
        // On success, announce the deletion and ask feed lists to refresh.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().deleteDynamic(FeedID)).subscribe(resp -> FeedPresenter.postRefreshEvents(FeedID, resp), err -> FeedPresenter.onPageLoadError(this, err));

    }

    /**
     * type picks the endpoint. Types 0 and 1 both call getDynamicList and pass type through. Type
     * 2 searches by targetId, types 3 and 4 fetch a topic feed, type 5 fetches nearby feed and
     * type 6 fetches nearby users. Every call except getDynamicList asks for 10 items per page.
     * Any other type returns without a request or a view callback. For example, loadListPage(2, 3,
     * 42, null) calls getTopicFeed(42, 2, 10, 0): topic calls take targetId before page, while the
     * other endpoints take page first.
     */
    public void loadListPage(final int page, int type, final int targetId, final LocationInfo locationInfo) {
        switch (type) {
            case 0:
            case 1:
                // Declared inside case 0, but the whole switch is one block scope, so the later
                // cases reuse this variable. Each of them must assign it before use.
                io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getDynamicList(page, type));
                // Adapts the emitted value to the view. invoke casts it to List<Feed> and passes
                // it to showItems when getView is not null. The classes for types 2 to 6 have the
                // same body.
                final class ListHandlerType0 extends Lambda implements Function1 {
                    ListHandlerType0() {
                        super(1);
                    }

                    public final void handleItems(List<Feed> items) {
                        FeedView view = FeedPresenter.this.getView();
                        if (view != null) {
                            Intrinsics.checkNotNull(items);
                            view.showItems(items);
                        }
                    }

                    /**
                     * Returns Unit.INSTANCE because a Kotlin Function1 whose result is Unit still
                     * has to return an object.
                     */
                    @Override
                    public Object invoke(Object value) {

                        handleItems((List<Feed>) value);
                        return Unit.INSTANCE;

                    }
                }

                final Function1 handler = new ListHandlerType0();
                // acceptListType0 only forwards the value to handler. The explicit
                // Consumer<Throwable> cast picks the two-argument subscribe overload.
                observable.subscribe(p0 -> FeedPresenter.acceptListType0(handler, p0),
                        (io.reactivex.rxjava3.functions.Consumer<Throwable>) p0 -> FeedPresenter.onListErrorType0(this, p0));
                return;

            case 2:
                // Assignment rather than declaration, because observable is already in scope from
                // case 0.
                observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getDynamicFeedBySearcher(page, targetId, 10));
                final class ListHandlerType2 extends Lambda implements Function1 {
                    ListHandlerType2() {
                        super(1);
                    }

                    public final void handleItems(List<Feed> items) {
                        FeedView view = FeedPresenter.this.getView();
                        if (view != null) {
                            Intrinsics.checkNotNull(items);
                            view.showItems(items);
                        }
                    }

                    @Override
                    public Object invoke(Object value) {

                        handleItems((List<Feed>) value);
                        return Unit.INSTANCE;

                    }
                }

                final Function1 handlerType2 = new ListHandlerType2();
                observable.subscribe(p0 -> FeedPresenter.acceptListType2(handlerType2, p0),
                        (io.reactivex.rxjava3.functions.Consumer<Throwable>) p0 -> FeedPresenter.onListErrorType2(this, p0));
                return;

            case 3:
                // Types 3 and 4 call the same topic endpoint and differ only in the last argument,
                // 0 here and 1 in case 4.
                observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getTopicFeed(targetId, page, 10, 0));
                final class ListHandlerType3 extends Lambda implements Function1 {
                    ListHandlerType3() {
                        super(1);
                    }

                    public final void handleItems(List<Feed> items) {
                        FeedView view = FeedPresenter.this.getView();
                        if (view != null) {
                            Intrinsics.checkNotNull(items);
                            view.showItems(items);
                        }
                    }

                    @Override
                    public Object invoke(Object value) {

                        handleItems((List<Feed>) value);
                        return Unit.INSTANCE;

                    }
                }

                final Function1 handlerType3 = new ListHandlerType3();
                observable.subscribe(p0 -> FeedPresenter.acceptListType3(handlerType3, p0),
                        (io.reactivex.rxjava3.functions.Consumer<Throwable>) p0 -> FeedPresenter.onListErrorType3(this, p0));
                return;

            case 4:

                observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getTopicFeed(targetId, page, 10, 1));
                final class ListHandlerType4 extends Lambda implements Function1 {
                    ListHandlerType4() {
                        super(1);
                    }

                    public final void handleItems(List<Feed> items) {
                        FeedView view = FeedPresenter.this.getView();
                        if (view != null) {
                            Intrinsics.checkNotNull(items);
                            view.showItems(items);
                        }
                    }

                    @Override
                    public Object invoke(Object value) {

                        handleItems((List<Feed>) value);
                        return Unit.INSTANCE;

                    }
                }

                final Function1 handlerType4 = new ListHandlerType4();
                observable.subscribe(p0 -> FeedPresenter.acceptListType4(handlerType4, p0),
                        (io.reactivex.rxjava3.functions.Consumer<Throwable>) p0 -> FeedPresenter.onListErrorType4(this, p0));

                return;

            case 5:

                // A null locationInfo sends null for both longitude and latitude, so the request
                // goes out without coordinates.
                observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getNearbyFeed((locationInfo != null ? locationInfo.getLongitude() : null), (locationInfo != null ? locationInfo.getLatitude() : null), page, 10));
                final class ListHandlerType5 extends Lambda implements Function1 {
                    ListHandlerType5() {
                        super(1);
                    }

                    public final void handleItems(List<Feed> items) {
                        FeedView view = FeedPresenter.this.getView();
                        if (view != null) {
                            Intrinsics.checkNotNull(items);
                            view.showItems(items);
                        }
                    }

                    @Override
                    public Object invoke(Object value) {

                        handleItems((List<Feed>) value);
                        return Unit.INSTANCE;

                    }
                }

                final Function1 handlerType5 = new ListHandlerType5();

                observable.subscribe(p0 -> FeedPresenter.acceptListType5(handlerType5, p0),
                        (io.reactivex.rxjava3.functions.Consumer<Throwable>) p0 -> FeedPresenter.onListErrorType5(this, p0));
                return;

            case 6:

                // Although the endpoint is for nearby users, its result is cast to List<Feed> and
                // shown through showItems like every other list type.
                observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getNearbyUsers((locationInfo != null ? locationInfo.getLongitude() : null), (locationInfo != null ? locationInfo.getLatitude() : null), page, 10));
                final class ListHandlerType6 extends Lambda implements Function1 {
                    ListHandlerType6() {
                        super(1);
                    }

                    public final void handleItems(List<Feed> items) {
                        FeedView view = FeedPresenter.this.getView();
                        if (view != null) {
                            Intrinsics.checkNotNull(items);
                            view.showItems(items);
                        }
                    }

                    @Override
                    public Object invoke(Object value) {

                        handleItems((List<Feed>) value);
                        return Unit.INSTANCE;

                    }
                }

                final Function1 handlerType6 = new ListHandlerType6();

                observable.subscribe(p0 -> FeedPresenter.acceptListType6(handlerType6, p0),
                        (io.reactivex.rxjava3.functions.Consumer<Throwable>) p0 -> FeedPresenter.onListErrorType6(this, p0));

                return;


        }

        // Reached only for a type that matches no case.
        return;


    }

    /**
     * Calls the handler with the emitted value. The matching methods for types 2 to 6 do the same,
     * and checkNotNullParameter throws if the handler is null.
     */
    private static void acceptListType0(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Sends list-load failures to onError when a view is present. The error methods for types 2 to
     * 6 have the same body.
     */
    private static void onListErrorType0(FeedPresenter feedPresenter, Throwable p0) {
        Intrinsics.checkNotNullParameter(feedPresenter, "this$0");
        FeedView view = feedPresenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(p0);
            view.onError(p0);
        }
    }

    private static void onListErrorType6(FeedPresenter feedPresenter, Throwable p0) {
        Intrinsics.checkNotNullParameter(feedPresenter, "this$0");
        FeedView view = feedPresenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(p0);
            view.onError(p0);
        }
    }

    private static void acceptListType2(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static void onListErrorType2(FeedPresenter feedPresenter, Throwable p0) {
        Intrinsics.checkNotNullParameter(feedPresenter, "this$0");

        FeedView view = feedPresenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(p0);
            view.onError(p0);
        }
    }

    private static void acceptListType3(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static void onListErrorType3(FeedPresenter feedPresenter, Throwable p0) {
        Intrinsics.checkNotNullParameter(feedPresenter, "this$0");
        FeedView view = feedPresenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(p0);
            view.onError(p0);
        }
    }

    private static void acceptListType4(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static void onListErrorType4(FeedPresenter feedPresenter, Throwable p0) {
        Intrinsics.checkNotNullParameter(feedPresenter, "this$0");

        FeedView view = feedPresenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(p0);
            view.onError(p0);
        }
    }

    private static void acceptListType5(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static void onListErrorType5(FeedPresenter feedPresenter, Throwable p0) {
        Intrinsics.checkNotNullParameter(feedPresenter, "this$0");

        FeedView view = feedPresenter.getView();
        if (view != null) {
            Intrinsics.checkNotNull(p0);
            view.onError(p0);
        }
    }

    private static void acceptListType6(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Empty success sink for reportLocation; it discards the response.
     */
    private static void ignoreResult(Object resp) {

    }

    /**
     * Empty error sink for reportLocation; it discards the failure.
     */
    private static void ignoreError(Throwable err) {

    }

    /**
     * Posts DeleteFeedEvent with the deleted id, then RefreshFeedEvent, both on the default
     * EventBus. The response value is not used.
     */
    private static void postRefreshEvents(int feedID, final Object resp) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteFeedEvent(feedID));
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshFeedEvent());
    }

    /**
     * Error callback of requestAndPostEvent, which forwards the throwable to the view's onError.
     */
    private static void onPageLoadError(FeedPresenter Feedpresenter, Throwable e) {
        Intrinsics.checkNotNullParameter(Feedpresenter, "this$0");

        FeedView it = Feedpresenter.getView();
        if (it != null) {
            Intrinsics.checkNotNull(e);
            it.onError(e);
        }
    }
}
