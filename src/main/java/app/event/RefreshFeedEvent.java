package app.event;

/**
 * Posted after a feed was deleted, so feed lists reload.
 */
public final class RefreshFeedEvent {
}
