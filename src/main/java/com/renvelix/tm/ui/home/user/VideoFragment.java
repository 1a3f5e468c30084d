/*
 * Full-screen video page built on a GSY StandardGSYVideoPlayer. Factory.create stores the media
 * path as "url". loadData configures the player, points it at the server's base URL plus "media/"
 * plus that path, hides its fullscreen and back buttons, and starts playback. The pause, resume
 * and view-teardown callbacks pass the lifecycle to the player, each wrapped in
 * AppUtilsKt.runSafely.
 */
package com.renvelix.tm.ui.home.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvelix.tm.base.BaseFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.ui.binding.VideoPlayerBinding3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.AppUtilsKt;

public final class VideoFragment extends BaseFragment<Void, Void, VideoPlayerBinding3> {
    public static final Factory factory = new Factory(null);


    public VideoFragment() {
        super(false);
    }

    /**
     * Static accessor the anonymous pause and resume callbacks use to reach the binding.
     */
    public static final VideoPlayerBinding3 getBinding(VideoFragment videoFragment) {
        return videoFragment.getBinding();
    }


    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VideoFragment create(String str) {
            VideoFragment videoFragment = new VideoFragment();
            Bundle bundle = new Bundle();
            // A null path is stored as "", matching ImageFragment.Factory.
            bundle.putString("url", str == null ? "" : str);
            videoFragment.setArguments(bundle);
            return videoFragment;
        }
    }

    @Override
    protected VideoPlayerBinding3 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        VideoPlayerBinding3 inflate = VideoPlayerBinding3.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }


    /**
     * The order matters: the player is configured and its buttons hidden before startPlayLogic,
     * which comes last. Every step rereads the binding and is skipped if it is gone.
     */
    @Override
    protected void loadData() {
        ImageView fullscreenButton = null;
        ImageView backButton = null;
        StandardGSYVideoPlayer videoPlayer;

        VideoPlayerBinding3 binding = getBinding();
        GSYVideoView videoView = binding != null ? binding.videoPlayer : null;
        if (videoView != null) {
            // Looping makes the clip restart on its own instead of stopping at the end.
            videoView.setLooping(true);
        }
        VideoPlayerBinding3 setUpBinding = getBinding();
        if (setUpBinding != null && (videoPlayer = setUpBinding.videoPlayer) != null) {
            Bundle arguments = getArguments();
            // The second argument to setUp is true, so GSY caches the stream while playing, and
            // the title is empty.
            videoPlayer.setUp(app.json.ApiClient.INSTANCE.getBaseUrl() + "media/" + (arguments != null ? arguments.getString("url") : null), true, "");
        }
        VideoPlayerBinding3 orientationBinding = getBinding();
        GSYBaseVideoPlayer basePlayer = orientationBinding != null ? orientationBinding.videoPlayer : null;
        if (basePlayer != null) {
            // Turns off the player's own rotation handling, so the page keeps the activity's
            // orientation.
            basePlayer.setNeedOrientationUtils(false);
        }
        VideoPlayerBinding3 touchBinding = getBinding();
        if (touchBinding != null && (videoPlayer = touchBinding.videoPlayer) != null) {
            // Turns off touch gestures on the player surface, such as swipe-to-seek.
            videoPlayer.setIsTouchWiget(false);
        }
        VideoPlayerBinding3 fullscreenBinding = getBinding();
        if (fullscreenBinding != null && (videoPlayer = fullscreenBinding.videoPlayer) != null) {
            fullscreenButton = videoPlayer.getFullscreenButton();
        }
        if (fullscreenButton != null) {
            // Both the fullscreen and back controls are hidden, so the pager and the system back
            // action are the only navigation.
            AppUtilsKt.hideView(fullscreenButton);
        }
        VideoPlayerBinding3 backBinding = getBinding();
        if (backBinding != null && (videoPlayer = backBinding.videoPlayer) != null) {
            backButton = videoPlayer.getBackButton();
        }
        if (backButton != null) {
            AppUtilsKt.hideView(backButton);
        }
        VideoPlayerBinding3 startBinding = getBinding();
        if (startBinding != null && (videoPlayer = startBinding.videoPlayer) != null) {
            // Starts playback once every setting above is in place.
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases all players in the shared GSYVideoManager, not only this fragment's, before the
        // view goes away.
        AppUtilsKt.runSafely(null, ReleaseAction.instance);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Pauses the player before the superclass pause so playback stops while the fragment is
        // hidden.
        AppUtilsKt.runSafely(null, new Function0() {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                VideoPlayerBinding3 binding = VideoFragment.getBinding(VideoFragment.this);
                GSYVideoView videoView = binding != null ? binding.videoPlayer : null;
                if (videoView != null) {
                    videoView.onVideoPause();
                }
            }
        });
        super.onPause();
    }


    @Override
    public void onResume() {
        // Resumes the player when the fragment returns to the foreground, pairing with onPause.
        AppUtilsKt.runSafely(null, new Function0() {
            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                VideoPlayerBinding3 binding = VideoFragment.getBinding(VideoFragment.this);
                GSYVideoView videoView = binding != null ? binding.videoPlayer : null;
                if (videoView != null) {
                    videoView.onVideoResume();
                }
            }
        });
        super.onResume();
    }
}
