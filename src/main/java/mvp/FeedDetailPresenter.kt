/*
 * Sends a post's detail, delete and report calls and forwards the results to the view while it
 * exists. A successful delete never calls the view; the two events carry that outcome to their
 * subscribers.
 */
package mvp

import app.chat.UserSession
import app.event.DeleteFeedEvent
import app.event.RefreshFeedEvent
import app.json.ApiClient
import app.ui2.mapResponse
import com.renvelix.tm.base.WeakViewPresenter
import org.greenrobot.eventbus.EventBus

/**
 * Loads, deletes and reports one post. A deletion is announced with DeleteFeedEvent and
 * RefreshFeedEvent, as the feed lists do (app.feed.FeedPresenter).
 */
class FeedDetailPresenter : WeakViewPresenter<FeedDetailView>() {
    fun loadFeed(feedId: Int) {
        mapResponse(ApiClient.messageApi.getDynamicDetail(feedId))
            .subscribe({ view?.onFeedLoaded(it) }, { view?.onError(it) })
    }

    fun deleteFeed(feedId: Int) {
        mapResponse(ApiClient.messageApi.deleteDynamic(feedId))
            .subscribe({
                EventBus.getDefault().post(DeleteFeedEvent(feedId))
                EventBus.getDefault().post(RefreshFeedEvent())
            }, { view?.onError(it) })
    }

    /** Type 1 marks the reported id as a post, as in the feed lists' report. */
    fun reportFeed(feedId: Int, reason: String) {
        // The report carries the signed-in user's id from UserSession, the post id and the reason.
        mapResponse(ApiClient.messageApi.reportUser(UserSession.getUserId(), feedId, 1, reason))
            .subscribe({ view?.onReportSuccess() }, { view?.onError(it) })
    }
}
