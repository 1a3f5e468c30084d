package event;

/**
 * Posted when the name certification step is done.
 */
public final class CertNameDoneEvent {
}
