/*
 * One callback beyond ErrorView, fired after publishFeed succeeds.
 */
package publish;

import com.renvelix.tm.base.ErrorView;

/** The publish screen as FeedPublishPresenter sees it; a failure arrives through onError. */
public interface FeedPublishView extends ErrorView {
    void onPublishSuccess();
}
