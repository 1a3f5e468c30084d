package app.event;

/**
 * Posted when a comment changes; feed lists reload on it.
 */
public final class CommentEvent {
}
