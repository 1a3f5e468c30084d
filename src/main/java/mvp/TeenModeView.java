/*
 * The callbacks of TeenModePresenter; showFeed's flag is true exactly when page 0 was loaded.
 */
package mvp;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.TeenModeFeed;

import java.util.List;

/**
 * The teen-mode feed as TeenModePresenter sees it.
 */
public interface TeenModeView extends ErrorView {
    /** refresh true replaces the list with the first page; false appends the next page. */
    void showFeed(boolean refresh, List<TeenModeFeed> list);

    /**
     * Called only when a load fails, just before onError.
     */
    void hideRefreshing();
}
