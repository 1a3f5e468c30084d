/*
 * Card for an in-app new-message toast. setMessage fills avatar, nickname and a one-line preview
 * from an IM message and binds the open-chat button to OpenChatAction. A touch listener on the
 * card clears and hides toasts after an upward swipe longer than a lazily computed threshold. The
 * avatar URL found while parsing reaches OpenChatAction through an ObjectRef that is read at click
 * time.
 */
package com.renvelix.tm.view;

import app.dialog.MessageToastManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.renvelix.tm.R;
import com.tencent.imsdk.v2.V2TIMMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.text.Charsets;

import app.ui.binding.CardItemBinding;

import app.model.UserInfo;

import app.ui2.AppUtilsKt;

import app.ui2.ClickUtils;

@SuppressLint({"ClickableViewAccessibility"})
public final class ToastNewMsgView extends FrameLayout {
    // Raw screen Y of the last ACTION_DOWN, kept between touch events so that the release position
    // can be compared against it.
    private float touchDownY;
    private final Lazy moveYThreshold;
    private CardItemBinding binding;

    public /* synthetic */ ToastNewMsgView(Context context, AttributeSet attributeSet, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i10 & 2) != 0 ? null : attributeSet);
    }

    public ToastNewMsgView(Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
    }

    public ToastNewMsgView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        moveYThreshold = LazyKt.lazy(new MoveYThresholdProvider(context));
        binding = CardItemBinding.inflate(LayoutInflater.from(context), this, true);
        ((ConstraintLayout) findViewById(R.id.cv_card)).setOnTouchListener((view, event) -> {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. The listener returns
            // true for every event, so the card consumes all touches.
            switch (event.getAction()) {
                case 0:
                    touchDownY = event.getRawY();
                    break;
                case 1:
                case 3:
                    // Upward motion makes the difference positive. For example, down at 800 and up
                    // at 780 gives 20 px, which dismisses when 5 dp is 10 px at density 2.
                    if (touchDownY - event.getRawY() > getMoveY()) {
                        MessageToastManager.INSTANCE.clearMessages();
                        MessageToastManager.INSTANCE.hideCurrentToast();
                    }
                    break;
            }
            return true;
        });
    }

    private final float getMoveY() {
        return ((Number) this.moveYThreshold.getValue()).floatValue();
    }

    public final void setMessage(V2TIMMessage msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        String content = "[一条消息]";
        Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        try {
            // The nickname field carries JSON for UserInfo. A parse failure, or a null result that
            // makes getAvatar throw, skips the avatar and nickname updates and leaves the ref
            // null.
            UserInfo memberInfo = new Gson().fromJson(msg.getNickName(), UserInfo.class);
            objectRef.element = memberInfo.getAvatar();
            final ImageView iv_avatar_chat_view = (ImageView) findViewById(R.id.iv_avatar_chat_view);
            // Senders matched by isPiDan1001 or isPiDan4 get fixed drawables instead of the avatar
            // URL, though the URL is still stored in the ref.
            if (AppUtilsKt.isPiDan1001(msg.getUserID())) {
                iv_avatar_chat_view.setImageResource(R.mipmap.ic_avatar_chat_view);
            }else {
                if (AppUtilsKt.isPiDan4(msg.getUserID())) {
                    iv_avatar_chat_view.setImageResource(R.mipmap.ic_avatar_blind_box_view);
                }else{
                    AppUtilsKt.loadImage(iv_avatar_chat_view, memberInfo.getAvatar(), true);
                }
            }
            ((TextView) findViewById(R.id.tv_nick_chat_view)).setText(memberInfo.getNick());
        } catch (Exception e) {
        }

        switch (msg.getElemType()) {
            case 1: // TEXT
                content = msg.getTextElem().getText();
                break;
            case 2: // CUSTOM
                // Custom payloads are decoded only for messages without a group ID. Group messages
                // get a label only when isGiftMessage matches; otherwise they keep the default.
                if (msg.getGroupID() == null || msg.getGroupID().length() == 0) {
                    // Malformed or empty payload data leaves the default content.
                    int type = 0;
                    try {
                        JSONObject parsedJson = new Gson().fromJson(new String(msg.getCustomElem().getData(), Charsets.UTF_8), JSONObject.class);
                        type = parsedJson.getIntValue("type");
                    } catch (Exception e) {
                    }
                    // Type 1 takes the gift label, 2 and 3 share one label, and 4 has its own
                    // text. Any other value, including 0 left by a failed parse, keeps the
                    // default.
                    if (type == 1) {
                        content = "[礼物消息]";
                    } else if (type == 2 || type == 3) {
                        content = "[红包消息]";
                    } else if (type == 4) {
                        content = "有新人加入家族";
                    }
                } else if (AppUtilsKt.isGiftMessage(msg)) {
                    content = "[礼物消息]";
                }
                break;
            case 3: // IMAGE
                content = "[图片]";
                break;
            // Types 4 and 8 map to fixed labels; any element type not listed here shows the
            // default placeholder.
            case 4:
                content = "[语音]";
                break;
            case 8:
                content = "[表情]";
                break;
        }

        ((TextView) findViewById(R.id.tv_content_chat_view)).setText(content);
        // A new OpenChatAction is built on each call, capturing this message and the avatar ref
        // filled above.
        ClickUtils.setOnClickAction(findViewById(R.id.tv_open_chat_view), new OpenChatAction(msg, objectRef));
    }
}
