/*
 * Runs on the main thread after showPage. When tab 1 is shown outside teen mode, it compares the
 * stored recommend flag with the activity's snapshot and, if they differ, stores the new value and
 * posts RecommendChangedEvent.
 */
package com.renvelix.tm.ui.container;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.event.RecommendChangedEvent;
import app.chat.DataPrefs;
import app.chat.TeenModeStore;

final class TeenModeSwitchTask extends Lambda implements Function0 {
    final int index;
    final ContainerActivity activity;

    public final void switchTeenMode() {
        if (this.index == 1 && !TeenModeStore.INSTANCE.isTeenModeOn()) {
            boolean wasRecommend = DataPrefs.INSTANCE.isRecommendEnabled();
            // A null snapshot skips the check. E.g. with a snapshot of true and the preference now
            // false, the snapshot becomes false and one event is posted; a second call posts
            // nothing.
            if (ContainerActivity.getTeenMode(this.activity) != null && !Intrinsics.areEqual(wasRecommend, ContainerActivity.getTeenMode(this.activity))) {
                ContainerActivity.setTeenMode(this.activity, wasRecommend);
                EventBus.getDefault().post(new RecommendChangedEvent());
            }
        }
    }

    @Override
    public Object invoke() {
        this.switchTeenMode();
        return Unit.INSTANCE;
    }

    TeenModeSwitchTask(int index, ContainerActivity activity) {
        super(0);
        this.index = index;
        this.activity = activity;
    }
}
