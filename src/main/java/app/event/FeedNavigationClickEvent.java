package app.event;

/**
 * Posted when the already selected feed tab is tapped again.
 */
public final class FeedNavigationClickEvent {
}
