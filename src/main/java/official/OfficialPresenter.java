/*
 * Every result reaches ProfileContract through getView(), which is null once the view has gone.
 * Both success handlers check for that, and both requests share reportError for failures.
 */
package official;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.OfficialMessage;
import com.renvelix.tm.entity.Topic;

import java.util.List;

/** Loads the official messages page by page, and the topic a message points to. */
public final class OfficialPresenter extends WeakViewPresenter<ProfileContract> {
    /**
     * Each loadMessages call asks for this many messages along with the page number.
     */
    private static final int PAGE_SIZE = 20;

    /** page counts from 0; results and errors reach the view only while it is attached. */
    public void loadMessages(int page) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getActivities(page, PAGE_SIZE)).subscribe(list -> {
            ProfileContract view = getView();
            if (view != null) {
                // The lambda's value is cast to the list type the view expects.
                view.showItems((List<OfficialMessage>) list);
            }
        }, this::reportError);
    }

    public void loadTopic(int topicId) {
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getTopicHead(topicId)).subscribe(topic -> {
            ProfileContract view = getView();
            if (view != null) {
                view.openTopic((Topic) topic);
            }
        }, this::reportError);
    }

    private void reportError(Throwable error) {
        ProfileContract view = getView();
        if (view != null) {
            view.onError(error);
        }
    }
}
