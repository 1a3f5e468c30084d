package app.event;

/**
 * Posted when teen mode switches the recommend tab.
 */
public final class RecommendChangedEvent {
}
