/*
 * Immutable event describing an update, new or delete change to conversations, carrying both IM
 * SDK conversation objects and a list of conversation id strings.
 */
package app.event;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public final class ConversationUpdateEvent {
	private final List<V2TIMConversation> conversations;
	private final List<String> conversationId;
	private final ConversationEventType type;

	public static enum ConversationEventType {
		UPDATE,
		NEW,
		DELETE
	}

	/**
	 * Both lists are stored as given, not copied, so later changes by the caller show through the
	 * getters.
	 */
	public ConversationUpdateEvent(ConversationEventType type, List<V2TIMConversation> conversations, List<String> conversationId) {
		this.type = type;
		this.conversations = conversations;
		this.conversationId = conversationId;
	}
	public final List<String> getConversationId() {
		return conversationId;
	}
	public final List<V2TIMConversation> getConversations() {
		return conversations;
	}
	public final ConversationEventType getType() {
		return type;
	}
}
