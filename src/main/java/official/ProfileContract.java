package official;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.OfficialMessage;
import com.renvelix.tm.entity.Topic;

import java.util.List;

/** View of the official message list (OfficialActivity). */
public interface ProfileContract extends ErrorView {

    /** One page of official messages; the page may be empty. */
    void showItems(List<OfficialMessage> data);

    /** The topic a message points to, loaded for opening. */
    void openTopic(Topic topic);
}
