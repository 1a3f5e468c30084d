package event;

/**
 * Posted after the profile was saved.
 */
public final class ProfileUpdateEvent {
}
