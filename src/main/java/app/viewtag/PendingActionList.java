package app.viewtag;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

final class PendingActionList {

    private final ArrayList<PendingAction> actions = new ArrayList<>();

    public PendingActionList() {
    }

    /**
     * Actions are not removed after running, so a later call runs them again. An empty list has
     * last index -1, so nothing runs.
     */
    public final void runAll() {
        // runs the actions in reverse order of registration
        for (int i = CollectionsKt.getLastIndex(this.actions); -1 < i; i--) {
            this.actions.get(i).run();
        }
    }
}
