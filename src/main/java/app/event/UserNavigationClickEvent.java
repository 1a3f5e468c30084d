package app.event;

/**
 * Posted when the already selected user tab is tapped again.
 */
public final class UserNavigationClickEvent {
}
