package event;

/**
 * Posted when the login flow is finished.
 */
public final class LoginFinishEvent {
}
