/*
 * Enumerates four time scopes, from the current activity to all time.
 */
package app.ui;

public enum TimeScope {
    CURRENT_ACTIVITY,
    FOREGROUND,
    BACKGROUND,
    ALL_TIME
}
