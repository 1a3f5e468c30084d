package event;

/**
 * Posted after the registration was completed.
 */
public final class RegisterSuccessEvent {
}
