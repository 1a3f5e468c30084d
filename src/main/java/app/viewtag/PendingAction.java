/*
 * A no-argument, no-result callback visible only inside the app.viewtag package.
 */
package app.viewtag;

/** An action kept in a view's PendingActionList until the list runs it. */
interface PendingAction {
    void run();
}
