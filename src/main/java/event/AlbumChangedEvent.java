package event;

/**
 * Posted after photos of the album were deleted.
 */
public final class AlbumChangedEvent {
}
