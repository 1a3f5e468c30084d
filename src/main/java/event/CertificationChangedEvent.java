package event;

/**
 * Posted when a certification was submitted or changed.
 */
public final class CertificationChangedEvent {
}
