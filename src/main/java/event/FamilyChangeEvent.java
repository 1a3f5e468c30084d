package event;

/**
 * Posted when the family membership changed.
 */
public final class FamilyChangeEvent {
}
