package app.panel;

/**
 * Declaration order fixes ordinal(). Reordering breaks any persisted ordinal.
 */
public enum DialogState {
    Show,
    Showing,
    Dismiss,
    Dismissing,
}
