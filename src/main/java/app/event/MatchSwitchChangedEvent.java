package app.event;

/**
 * Posted when the match switch setting changes.
 */
public final class MatchSwitchChangedEvent {
}
