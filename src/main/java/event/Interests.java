package event;

/**
 * Posted after a call to show the intimacy popup.
 */
public final class Interests {
}
