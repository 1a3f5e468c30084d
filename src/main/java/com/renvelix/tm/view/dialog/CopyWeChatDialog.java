package com.renvelix.tm.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lint is suppressed because the view has no (Context, AttributeSet) constructor, so it cannot be
 * inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
public final class CopyWeChatDialog extends FrameLayout {

    public final String getQq() {
        return qq;
    }

    public final Function2<Integer, String, Unit> getAction() {
        return action;
    }

    public final String getWeChat() {
        return weChat;
    }

    /**
     * Nothing in this class assigns these fields, so the getters return null.
     */
    private String qq;
    private String weChat;

    protected CopyWeChatDialog(Context context) {
        super(context);
    }

    private Function2<Integer, String, Unit> action;
}
