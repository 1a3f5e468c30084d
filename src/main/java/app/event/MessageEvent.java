package app.event;

/**
 * Posted when messages change; the user list reloads.
 */
public final class MessageEvent {
}
