package event;

/**
 * Asks the login screens to close.
 */
public final class FinishEvent {
}
