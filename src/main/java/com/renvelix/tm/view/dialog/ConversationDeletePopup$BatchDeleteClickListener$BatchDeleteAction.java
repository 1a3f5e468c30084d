/*
 * Carries out a batch delete of the conversations selected in a ConversationDeletePopup. It reads
 * the selected IDs from the popup's adapter, asks the IM conversation manager to delete them,
 * removes the matching items from the adapter, clears the selection and posts a DELETE
 * ConversationUpdateEvent on the default EventBus. If the list ends up empty it asks the popup for
 * another page, and it unchecks the select-all box; invoke is the Function0 entry point.
 */
package com.renvelix.tm.view.dialog;

import android.widget.CompoundButton;

import app.ui.binding.RefreshListBinding;
import app.event.ConversationUpdateEvent;
import toast.ToastUtils2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ConversationDeletePopup$BatchDeleteClickListener$BatchDeleteAction extends Lambda implements Function0 {
    public final void deleteSelectedConversations() {
        // An empty selection only shows a toast and changes nothing.
        List conversationsToDelete = ConversationDeletePopup.adapterOf(popup).getSelectedConversationIds();
        if (conversationsToDelete.isEmpty()) {
            ToastUtils2.showToast(popup, "请选择会话");
        } else {
            // No callback is passed, so the adapter below is updated at once without waiting for
            // the server's result.
            V2TIMManager.getConversationManager().deleteConversationList(conversationsToDelete, true, null);

            for(Object item : conversationsToDelete) {
                String conversationID = (String)item;
                Iterable data = ConversationDeletePopup.adapterOf(this.popup).getData();
                Iterator iterator = data.iterator();
                Object element;
                // Linear search of the adapter's current data for the first conversation whose ID
                // equals this one; element ends as null when none matches, and then nothing is
                // removed.
                do {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }

                    element = iterator.next();
                } while(!Intrinsics.areEqual(((V2TIMConversation)element).getConversationID(), conversationID));

                V2TIMConversation conversation = (V2TIMConversation)element;
                if (conversation != null) {
                    ConversationDeletePopup.adapterOf(this.popup).remove(conversation);
                }
            }

            ConversationDeletePopup.adapterOf(this.popup).clearSelection();

            // The event carries an empty list as its second argument and the deleted IDs as its
            // third.
            ConversationUpdateEvent event = new ConversationUpdateEvent(ConversationUpdateEvent.ConversationEventType.DELETE, new ArrayList(), conversationsToDelete);
            org.greenrobot.eventbus.EventBus.getDefault().post(event);

            // When every shown item was deleted, another page is requested; loadNextPage ends
            // load-more instead if nextSeq is 0.
            if (ConversationDeletePopup.adapterOf(this.popup).getData().isEmpty()) ConversationDeletePopup.triggerLoadNextPage(this.popup);

            RefreshListBinding currentBinding = ConversationDeletePopup.bindingOf(this.popup);
            CompoundButton checkBox = null;
            if (currentBinding != null) checkBox = currentBinding.checkBox;

            if (checkBox == null) return;
            // Unchecking fires the popup's checkbox listener, which clears the selection again.
            checkBox.setChecked(false);
        }
    }

    @Override
    public Object invoke() {
        deleteSelectedConversations();
        return Unit.INSTANCE;
    }

    ConversationDeletePopup$BatchDeleteClickListener$BatchDeleteAction(ConversationDeletePopup popup) {
        super(0);
        this.popup = popup;
    }

    final ConversationDeletePopup popup;
}
