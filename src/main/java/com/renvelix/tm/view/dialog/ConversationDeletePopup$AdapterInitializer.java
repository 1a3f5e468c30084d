/*
 * Supplies the popup's conversation adapter on demand: invoke builds a new ConversationAdapter
 * from the stored Context with true as the second argument, and the popup wraps it in a Lazy so it
 * runs once.
 */
package com.renvelix.tm.view.dialog;

import app.conversation.ConversationAdapter;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ConversationDeletePopup$AdapterInitializer extends Lambda<ConversationAdapter> implements Function0<ConversationAdapter> {
    final Context context;

    @Override
    public final ConversationAdapter invoke() {
        return new ConversationAdapter(this.context, true);
    }

    ConversationDeletePopup$AdapterInitializer(Context context) {
        super(0);
        this.context = context;
    }
}
