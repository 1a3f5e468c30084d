/*
 * Receives topic search results, split by whether the search keyword was blank.
 */
package app.search;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.Topic;

import java.util.List;

public interface SearchView extends ErrorView {
    void showResults(List<Topic> topics);

    void showKeywordResults(List<Topic> topics);
}
