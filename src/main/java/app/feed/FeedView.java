/*
 * View contract for list display, ending a refresh, and errors.
 */
package app.feed;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.Feed;

import java.util.List;

public interface FeedView extends ErrorView {
    void showItems(List<Feed> feeds);

    void stopRefresh();
}
