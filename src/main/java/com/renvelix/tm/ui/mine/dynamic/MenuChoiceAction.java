/*
 * Runs the item-menu choice that the user picked. A 举报 label opens the report flow and a 删除 label
 * opens the delete flow, each with the id of the feed at the stored row position. Any other label
 * does nothing.
 */
package com.renvelix.tm.ui.mine.dynamic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MenuChoiceAction extends Lambda implements Function0 {
    final DynamicActivity activity;
    final String choice;
    final int position;

    MenuChoiceAction(String str, DynamicActivity dynamicActivity, int i) {
        super(0);
        this.choice = str;
        this.activity = dynamicActivity;
        this.position = i;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    /**
     * Looks up the feed by position only when run, so a position that is out of range by then
     * makes get throw.
     */
    public final void perform() {
        if (Intrinsics.areEqual(choice, "举报")) {
            DynamicActivity.onReportClick(activity, DynamicActivity.getAdapter(activity).getData().get(position).getId());
        } else if (Intrinsics.areEqual(choice, "删除")) {
            DynamicActivity.onDeleteClick(activity, DynamicActivity.getAdapter(activity).getData().get(position).getId());
        }
    }
}
