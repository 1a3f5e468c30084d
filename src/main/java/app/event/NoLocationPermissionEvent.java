package app.event;

/**
 * Posted when the location permission is missing.
 */
public final class NoLocationPermissionEvent {
}
