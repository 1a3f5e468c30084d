/*
 * A fan-out: the controller calls one method per event, and each loop forwards it, unchanged or
 * under another name, to every listener in the order they were added. This class has no way to
 * remove a listener, so each one stays for the object's lifetime.
 */
package callmodel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callapi.CallEventCallback;

/**
 * Passes what the call controller hears (signals from the IM side, events of the media room) on to every
 * registered CallEventCallback, each under that callback's name for it.
 */
public class CallSignalCallback {
    /**
     * A CopyOnWriteArrayList lets a listener be added while an event is being dispatched: each
     * loop walks the snapshot taken when it began, so the new listener hears only later events.
     */
    private final List<CallEventCallback> listeners = new CopyOnWriteArrayList<>();

    /** A listener added twice is kept once. */
    public void addListener(CallEventCallback listener) {
        // Null is ignored, and duplicates are judged by equals.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType, String roomId, boolean showPopup) {
        for (CallEventCallback l : listeners) l.onInvited(sponsor, userIdList, isFromGroup, callType, roomId, showPopup);
    }

    public void onInviteSent() {
        // A sent invitation reaches listeners as onDismissCall.
        for (CallEventCallback l : listeners) l.onDismissCall();
    }

    public void onError(String message) {
        for (CallEventCallback l : listeners) l.onError(message);
    }

    public void onCallCancelled() {
        for (CallEventCallback l : listeners) l.onCallCanceled();
    }

    public void onCallEnd(long duration, String roomId) {
        for (CallEventCallback l : listeners) l.onCallEnd(duration, roomId);
    }

    public void onEnterRoom(String roomId) {
        for (CallEventCallback l : listeners) l.onEnterRoom(roomId);
    }

    public void onUserEnter(String userId) {
        for (CallEventCallback l : listeners) l.onUserEnter(userId);
    }

    /** Only a stream that stops is reported. */
    public void onAudioAvailable(String streamId, boolean available) {
        // When available is true the method returns at once, so listeners never hear that audio
        // came back; isDownWard is passed as true every time.
        if (available) return;
        for (CallEventCallback l : listeners) l.onRemoteAudioPaused(streamId, true);
    }

    public void onVideoAvailable(String streamId, boolean available) {
        // Same rule as for audio: only a pause is forwarded, always with isDownWard true.
        if (available) return;
        for (CallEventCallback l : listeners) l.onRemoteVideoPaused(streamId, true);
    }

    public void onLocalStreamReady(String streamId) {
        // A local stream's id is reported through onRemoteStreamAdded.
        for (CallEventCallback l : listeners) l.onRemoteStreamAdded(streamId);
    }

    public void onTokenWillExpire(String roomId) {
        for (CallEventCallback l : listeners) l.onTokenExpiring(roomId);
    }

    public void onLineBusy(String userId) {
        for (CallEventCallback l : listeners) l.onLineBusy(userId);
    }

    public void onReject(String userId) {
        for (CallEventCallback l : listeners) l.onCallRejected(userId);
    }

    /** The caller's invitation to userId went unanswered. */
    public void onInviteeTimeout(String userId) {
        // Reaches listeners as onNoResponse, with the user id as its call argument.
        for (CallEventCallback l : listeners) l.onNoResponse(userId);
    }

    /** The invitation this user got has expired. */
    public void onInvitationTimeout() {
        for (CallEventCallback l : listeners) l.onCallingTimeout();
    }

    /** recovered true: the other side is heard again. */
    public void onRemoteNetworkState(String streamId, boolean recovered) {
        // recovered is passed on as the close argument.
        for (CallEventCallback l : listeners) l.onStreamStateChanged(streamId, recovered);
    }
}
