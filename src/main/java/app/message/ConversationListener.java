package app.message;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import call.CallBlocker;
import app.chat.UnreadCounter;
import app.event.ConversationUpdateEvent;
import app.ui2.AppUtilsKt;
import kotlin.collections.CollectionsKt;

/**
 * Posts conversation callbacks to the event bus and blocks conversations whose user ID is in
 * systemUserIds.
 */
public final class ConversationListener extends V2TIMConversationListener {
    private final List<String> systemUserIds = CollectionsKt.listOf(
            "10000008881",
            "10000008883",
            "10000008885");

    @Override
    public void onNewConversation(List<V2TIMConversation> v2TIMConversationList) {
        AppUtilsKt.logDebug(this, "onNewConversation");
        if (v2TIMConversationList != null) {
            // If the first conversation's last message has element type 0, the last conversation
            // in the list is blocked and no event is posted.
            V2TIMConversation first = CollectionsKt.firstOrNull(v2TIMConversationList);
            if (first != null) {
                V2TIMMessage lastMessage = first.getLastMessage();
                if (lastMessage != null && lastMessage.getElemType() == 0) {
                    CallBlocker.INSTANCE.blockConversation(CollectionsKt.last(v2TIMConversationList).getConversationID());
                    return;
                }
            }

        }
        // 新的会话
        if (v2TIMConversationList != null) {
            // Listed system users are blocked but still included in the posted event.
            for (V2TIMConversation v2TIMConversation : v2TIMConversationList) {
                if (systemUserIds.contains(v2TIMConversation.getUserID())) {
                    CallBlocker.INSTANCE.blockConversation(v2TIMConversation.getConversationID());
                }
            }
            AppUtilsKt.logDebug(this, "onNewConversation---" + v2TIMConversationList.size());
            EventBus.getDefault().post(new ConversationUpdateEvent(ConversationUpdateEvent.ConversationEventType.NEW, v2TIMConversationList, null));
        }
    }

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversations) {
        AppUtilsKt.logDebug(this, "onConversationChanged-UPDATE");
        // A null list posts nothing.
        if (conversations != null) {
            for (V2TIMConversation v2TIMConversation : conversations) {
                if (systemUserIds.contains(v2TIMConversation.getUserID())) {
                    CallBlocker.INSTANCE.blockConversation(v2TIMConversation.getConversationID());
                }
            }
            AppUtilsKt.logDebug(this, "onConversationChanged---" + conversations.size());
            EventBus.getDefault().post(new ConversationUpdateEvent(ConversationUpdateEvent.ConversationEventType.UPDATE, conversations, null));
        }
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        super.onTotalUnreadMessageCountChanged(totalUnreadCount);
        AppUtilsKt.logDebug(this, "接收到未读消息变化:" + totalUnreadCount);
        // Narrowed to int, so counts above Integer.MAX_VALUE wrap.
        UnreadCounter.INSTANCE.setUnreadCount((int) totalUnreadCount);
        EventBus.getDefault().post(new app.event.UnReadMessageEvent());
    }
}
