/*
 * Implementers supply the three hooks. select and deselect only forward to them, and click does
 * nothing for a tab that is not a View.
 */
package com.pelnono.base.view.tablayout;

import android.view.View;

/** A tab of ZTabLayout: shown selected or not, with an optional badge icon. */
public interface TabSelectable {
    void onSelected();

    void onUnselected();

    void showIcon();

    default void select() {
        onSelected();
    }

    default void deselect() {
        onUnselected();
    }

    /** Taps the tab as the user would (a tab is a view). */
    default void click() {
        if (this instanceof View) ((View) this).performClick();
    }
}
