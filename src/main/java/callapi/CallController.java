/*
 * An abstract call API behind a lazily created process singleton; getInstance always builds a
 * VoiceCallManager, so that subclass is the implementation every caller reaches through it.
 */
package callapi;

import android.app.Application;
import android.content.Context;
import android.view.View;

import app.voicecall.VoiceCallManager;

/**
 * One-to-one calls: the IM login that carries the call signals, and the calls themselves. There is
 * one controller per process, a VoiceCallManager made on first use.
 */
public abstract class CallController {
    /**
     * Typed as the abstract class, so callers see only the methods declared here.
     */
    private static CallController instance;

    /**
     * Synchronized so two first callers cannot build two managers; once the instance exists, the
     * context and application passed later are ignored.
     */
    public static synchronized CallController getInstance(Context context, Application application) {
        if (instance == null) {
            instance = new VoiceCallManager(context, application);
        }
        return instance;
    }

    /** Logs userId in to the IM app sdkAppId; the callback hears the outcome. */
    public abstract void login(int sdkAppId, String userId, LoginCallback callback);

    /** Calls userId in roomId (callType 1 voice, 2 video) with the two views for the video streams. */
    public abstract void startCall(String userId, String roomId, int callType, View localView, View remoteView, String roomToken);

    /**
     * The callee's side of startCall: the same pair of stream views plus a room token.
     */
    public abstract void acceptCall(View localView, View remoteView, String roomToken);

    public abstract void rejectCall();

    /** Ends the call; canceledByServer true means the server ended it and no signal is sent. */
    public abstract void hangUp(boolean canceledByServer);

    public abstract void setInCall(Boolean inCall);

    public abstract void refreshRoomToken(String roomId, String token);

    public abstract void bindViews(View localView, View remoteView);

    public abstract void setViews(View localView, View remoteView);

    public abstract void playRemoteStream(boolean needPreview, View remoteView);

    public abstract void setCallEventCallback(CallEventCallback callback);

    /** The outcome of login. */
    public interface LoginCallback {
        void onSuccess();

        void onError(int code, String message);
    }
}
