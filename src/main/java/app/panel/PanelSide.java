package app.panel;

/**
 * Constants are ordered by declaration. Inserting one shifts the ordinals of those after it.
 */
public enum PanelSide {
    Left,
    Right,
    Top,
    Bottom;
}
