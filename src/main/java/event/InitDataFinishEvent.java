package event;

/**
 * Posted when the start-up data has been loaded.
 */
public final class InitDataFinishEvent {
}
