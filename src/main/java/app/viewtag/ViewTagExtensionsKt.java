package app.viewtag;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ViewTagExtensionsKt {

    private static final int actionsTagKey = ViewTagIds.ACTIONS_TAG_ID;
    private static final int visibilityTagKey = ViewTagIds.VISIBILITY_TAG_ID;

    /**
     * Runs the pending actions of this view and of every view ViewKt.getAllViews yields, the view
     * itself included. A view with no list gets an empty one tagged on, so calling this also
     * attaches lists.
     */
    public static final void runActionsInTree(View $this$runActionsInTree) {
        Intrinsics.checkNotNullParameter($this$runActionsInTree, "<this>");
        for (Iterator<View> iterator = ViewKt.getAllViews($this$runActionsInTree).iterator(); iterator.hasNext();) {
            View next = iterator.next();
            getOrCreateActionList(next).runAll();
        }
    }

    public static final void runActionsOnChildren(ViewGroup $this$runActionsOnChildren) {
        Intrinsics.checkNotNullParameter($this$runActionsOnChildren, "<this>");
        for (Iterator<View> iterator = ViewGroupKt.getChildren($this$runActionsOnChildren).iterator(); iterator.hasNext();) {
            View next = iterator.next();
            getOrCreateActionList(next).runAll();
        }
    }

    /**
     * Lazily attaches the list under actionsTagKey, so later calls on the same view return the
     * same list. A non-list stored under that key makes the cast throw ClassCastException.
     */
    private static final PendingActionList getOrCreateActionList(View view) {
        PendingActionList list = (PendingActionList) view.getTag(actionsTagKey);
        if (list == null) {
            list = new PendingActionList();
            view.setTag(actionsTagKey, list);
        }
        return list;
    }

    public static final void setVisibilityFlag(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(visibilityTagKey, Boolean.valueOf(visible));
    }
}
