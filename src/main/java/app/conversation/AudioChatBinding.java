/*
 * Wraps the IM conversation manager. loadPage requests one page, and its callback filters the page
 * to one-to-one conversations before passing it on with the next cursor. saveNewConversations
 * applies the same filter to pushed conversations. Each callback looks up the view again and drops
 * the result when the view is gone.
 */
package app.conversation;

import com.renvelix.tm.base.WeakViewPresenter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the conversation list (the fragment names it AudioChatBinding): pages the IM
 * conversation list and hands pushed conversations on. Only one-to-one conversations reach the
 * view.
 */
public final class AudioChatBinding extends WeakViewPresenter<ConversationView> {
    /**
     * Up to 50 conversations per request.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Loads the page starting at nextSeq. The view gets the next cursor, or 0 once the list is
     * finished. Errors go to onError.
     */
    public void loadPage(long nextSeq, boolean silent) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                ConversationView view = getView();
                if (view != null) {
                    // The filter runs before the view sees the page, so a page can arrive shorter
                    // than 50, or empty, while more pages remain.
                    view.showPagedConversations(userConversations(result.getConversationList()), result.isFinished() ? 0 : result.getNextSeq());
                }
            }

            @Override
            public void onError(int code, String desc) {
                ConversationView view = getView();
                if (view != null) {
                    // The description and the code are joined, so desc fail with code 1 gives the
                    // message fail[1].
                    view.onError(new Exception(desc + "[" + code + "]"));
                }
            }
        });
    }

    /** Conversations that arrived while the list is shown, merged in by the view. */
    public void saveNewConversations(List<V2TIMConversation> conversations) {
        ConversationView view = getView();
        if (view != null) {
            view.showConversations(userConversations(conversations));
        }
    }

    /**
     * Builds a new list and leaves the input unchanged; an empty input gives an empty list.
     */
    private static List<V2TIMConversation> userConversations(List<V2TIMConversation> conversations) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            // Group conversations and every other type are left out.
            if (conversation.getType() == V2TIMConversation.V2TIM_C2C) {
                list.add(conversation);
            }
        }
        return list;
    }
}
