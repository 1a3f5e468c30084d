/*
 * Four slide directions for panel animations, one for each edge of the parent.
 */
package app.panel;

/**
 * The edge of the parent a panel's view slides in from and out to.
 */
public enum AnimationHost {
    TranslateFromLeft,
    TranslateFromTop,
    TranslateFromRight,
    TranslateFromBottom,
}
