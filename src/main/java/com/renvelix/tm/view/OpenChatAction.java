/*
 * Click action for the new-message toast that opens ChatActivity for the message's sender,
 * starting from whichever activity ActivityTracker reports as current.
 */
package com.renvelix.tm.view;

import kotlin.Unit;

import lifecycle.ActivityTracker;

import kotlin.jvm.functions.Function0;

import com.renvelix.tm.ui.message.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMMessage;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.ui2.AppUtilsKt;

final class OpenChatAction extends Lambda implements Function0 {

        final V2TIMMessage message;
        /**
         * Holder filled by ToastNewMsgView.setMessage with the sender's avatar. It stays null when
         * the nickname JSON fails to parse, and it is read only when the click fires.
         */
        final Ref.ObjectRef<String> ref;
        OpenChatAction(V2TIMMessage message, Ref.ObjectRef<String> ref) {
            super(0);
            this.message = message;
            this.ref = ref;
        }

        public final void openChat() {
            ChatActivity.launcher.start(
                    ActivityTracker.currentActivity(),
                    AppUtilsKt.parsePiDanId(message.getUserID()),
                    (String) ref.element,
                    false,
                    true
            );
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            openChat();
            return Unit.INSTANCE;
        }
    }
