/*
 * Receives a loaded post, or the success of a report, from FeedDetailPresenter; failures come
 * through onError.
 */
package mvp;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.Feed;

/**
 * A post's detail screen as FeedDetailPresenter sees it. Deleting is answered through
 * DeleteFeedEvent, which the screen also receives.
 */
public interface FeedDetailView extends ErrorView {
    void onFeedLoaded(Feed feed);

    void onReportSuccess();
}
