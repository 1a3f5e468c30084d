package event;

/**
 * Posted after a feedback was added.
 */
public final class FeedbackEvent {
}
