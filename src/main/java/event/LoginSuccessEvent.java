package event;

/**
 * Posted when a login succeeded.
 */
public final class LoginSuccessEvent {
}
