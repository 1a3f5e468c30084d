/*
 * Receives the tag list of one category from InterestSelectPresenter, or its error.
 */
package interest;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.Tag;

import java.util.List;

/**
 * The interest picker as InterestSelectPresenter sees it.
 */
public interface InterestSelectView extends ErrorView {
    void onInterestsLoaded(List<Tag> list);
}
