package app.event;

/**
 * Posted when the user filter has been chosen; the recommend list reloads.
 */
public final class FilterFinishEvent {
}
