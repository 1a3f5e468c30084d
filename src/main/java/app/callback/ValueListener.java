/*
 * Callback pair that is told when a value is reset to an offset and when it changes.
 */
package app.callback;

/**
 * 数值监听
 */
public interface ValueListener {
    void onValueReset(final int offset);

    void onValueChanged(final int offsetValue);
}
