/*
 * Callbacks a presenter uses to deliver a loaded page of thumbs.
 */
package app.feedlist;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.Thumb;

import java.util.List;

public interface FeedListView extends ErrorView {

    void showUsers(List<Thumb> list);
}
