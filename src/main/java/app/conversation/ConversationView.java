/*
 * Receives conversation lists from a presenter, either whole or as one page together with a long
 * value.
 */
package app.conversation;

import com.renvelix.tm.base.ErrorView;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public interface ConversationView extends ErrorView {

    void showConversations(List<? extends V2TIMConversation> conversations);

    void showPagedConversations(List<? extends V2TIMConversation> value, long l);
}
