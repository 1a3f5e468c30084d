package app.panel;

/**
 * ordinal() follows this order. Append new states at the end to keep existing ordinals.
 */
public enum PanelState {
    Open,
    Close,
    Opening,
    Closing,
}
