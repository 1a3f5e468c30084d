/*
 * Callbacks the presenter uses to deliver a page of users; errors use the inherited onError.
 */
package app.recentchat;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.FriendUser;

import java.util.List;

/** View interface for RecentChatFragment */
public interface RecentChatView extends ErrorView {

    void showUsers(List<FriendUser> users);
}
