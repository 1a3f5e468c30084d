/*
 * Each of the three buttons closes the sheet. Read-all starts markAllRead before closing. Batch
 * delete closes first and then opens ConversationDeletePopup as a separate popup through a new
 * XPopup builder.
 */
package com.renvelix.tm.view.dialog;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.renvelix.tm.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * The conversation list's actions: mark every conversation read, or pick conversations to delete
 * (ConversationDeletePopup).
 */
public final class ConversationActionPopup extends BottomPopupView {
    public ConversationActionPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_conversation_action;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.action_read_all).setOnClickListener(v -> {
            markAllRead();
            dismiss();
        });
        findViewById(R.id.action_batch_delete).setOnClickListener(v -> {
            dismiss();
            new XPopup.Builder(getContext()).asCustom(new ConversationDeletePopup(getContext())).show();
        });
        findViewById(R.id.action_cancel).setOnClickListener(v -> dismiss());
    }

    /** Clears the unread count of every one-to-one conversation that has one. */
    private static void markAllRead() {
        // Static and callback-driven, so the list result can arrive after the sheet is gone. Only
        // one page is read: from sequence 0, up to 100 conversations.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation conversation : result.getConversationList()) {
                    // Group conversations and those already at zero are skipped. Each match gets
                    // its own read request, and its result is not observed because the callback is
                    // null.
                    if (conversation.getType() == V2TIMConversation.V2TIM_C2C && conversation.getUnreadCount() > 0) {
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getUserID(), null);
                    }
                }
            }

            // A failed list request changes nothing and reports nothing.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
