package event;

/**
 * Posted when a task was completed.
 */
public final class CompleteTaskEvent {
}
