package app.event;

/**
 * Asks every list that hears it to reload.
 */
public final class RefreshEvent {
}
