package app.panel;

/**
 * Declaration order fixes ordinal(). Reordering changes any stored or compared ordinal.
 */
public enum DragDirection {
    DragToUp,
    DragToBottom,
    DragToLeft,
    DragToRight;
}
