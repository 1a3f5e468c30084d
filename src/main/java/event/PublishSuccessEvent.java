package event;

/**
 * Posted after a feed was published.
 */
public final class PublishSuccessEvent {
}
