package app.event;

/**
 * Posted when the user's coins or gifts changed.
 */
public final class UserResourceChangedEvent {
}
