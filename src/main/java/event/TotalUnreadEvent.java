package event;

/**
 * Asks the main screen to refresh the total unread count.
 */
public final class TotalUnreadEvent {
}
