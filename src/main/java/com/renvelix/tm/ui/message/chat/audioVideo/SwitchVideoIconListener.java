/*
 * Callback given to CallManager.toggleMicrophone. It receives the new microphone flag and redraws
 * the activity's mic button with the same two drawables initCall uses.
 */
package com.renvelix.tm.ui.message.chat.audioVideo;

import com.renvelix.tm.R;

import org.jetbrains.anko.Sdk27PropertiesKt;

import binding.AudioChatBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.widget.ImageView;

final class SwitchVideoIconListener extends Lambda implements Function1 {
    final AudioChatActivity activity;

    @Override
    public Object invoke(Object p1) {
        // The argument must be a non-null Boolean; anything else fails on the cast or the
        // unboxing.
        updateIcon(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void updateIcon(boolean isOpen) {
        ImageView imageView;
        AudioChatBinding acb = AudioChatActivity.bindingOf(this.activity);
        if (acb != null && (imageView = acb.micButton) != null) {
            Sdk27PropertiesKt.setImageResource(imageView, isOpen ? R.drawable.takeoff2 : R.drawable.closemi2);
        }
    }

    SwitchVideoIconListener(AudioChatActivity activity) {
        super(1);
        this.activity = activity;
    }
}
