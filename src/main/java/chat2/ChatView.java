/*
 * Each load or send reports through its own method; user info has separate success and error
 * methods, while a failed send carries no cause.
 */
package chat2;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.Intimacy;
import com.renvelix.tm.entity.User;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/** View interface for the chat screen, fed by ChatPresenter. */
public interface ChatView extends ErrorView {

    /** The system hello phrases offered above the input. */
    void onTagListLoaded(List<String> tags);

    /** One page of history, newest first; more is true when the page continues an earlier one. */
    void onHistoryLoaded(List<? extends V2TIMMessage> messages, boolean more);

    void onUserInfoLoaded(User user);

    void onUserInfoError(Throwable error);

    /** The intimacy with the peer; accept tells the request came from a call invitation. */
    void onIntimacyLoaded(Intimacy intimacy, boolean accept);

    void onMessageDeleted(V2TIMMessage message);

    void onMessageSent(V2TIMMessage message);

    /**
     * Takes no argument, so the view cannot tell which message failed.
     */
    void onMessageSendFailed();

    void onUserDetailLoaded(User user);
}
