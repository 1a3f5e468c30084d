package event;

/**
 * Asks the main screen to reload the user's data.
 */
public final class UserRefreshEvent {
}
