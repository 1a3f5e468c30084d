package app.event;

/**
 * Posted after a task reward was claimed.
 */
public final class RewardRefreshEvent {
}
