package app.event;

/**
 * Posted when a video call screen ends its call.
 */
public final class CallEndEvent {
}
