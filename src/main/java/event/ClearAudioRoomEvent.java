package event;

/**
 * Asks the main screen to clear the audio room state.
 */
public final class ClearAudioRoomEvent {
}
