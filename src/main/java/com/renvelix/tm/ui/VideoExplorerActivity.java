/*
 * Full-screen looping video page. Companion.start puts a "url" string and an int "mode" into the
 * intent, and initView2 reads them back. It points the player either at the URL as given (mode 1)
 * or at a path under the API base URL's "media/" folder (mode 2), then starts playback. Tapping
 * the cover image closes the page. The lifecycle overrides pause and resume the player and, on
 * destroy, release every player through the player library's global manager.
 */
package com.renvelix.tm.ui;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.VideoPlayerBinding;

import com.renvelix.tm.base.BaseActivity;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import kotlin.jvm.functions.Function0;

import org.jetbrains.anko.internals.AnkoInternals;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

/**
 * 视频播放页面
 */
public final class VideoExplorerActivity extends BaseActivity<Void, Void, VideoPlayerBinding> {

    private int mode = 1;

    private OrientationUtils orientationUtils;

    public VideoExplorerActivity() {
        super(false);
    }

    @Override
    public List<View> getPaddedViews() {
        // Returns a one-item list whose only item is null when the binding is absent.
        return CollectionsKt.listOf(getBinding() != null ? (getBinding().container) : null);
    }

    @Override
    protected void initView2() {

        ClickUtils.setOnViewClick(getBinding() != null ? getBinding().coverImage : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return Unit.INSTANCE;
            }
        });

        if (getBinding() != null) {
            getBinding().player.setLooping(true);
        }

        // A missing extra falls back to 1, so callers that omit mode play the URL as given.
        mode = getIntent().getIntExtra("mode", 1);

        // Any mode other than 1 or 2 sets no source, yet startPlayLogic below still runs.
        switch (mode) {
            case 1: {
                if (getBinding() != null) {
                    getBinding().player.setUp(getIntent().getStringExtra("url"), true, "");
                }
            }
            break;

            case 2: {
                if (getBinding() != null) {
                    // With url "clip.mp4", the source becomes getBaseUrl() + "media/clip.mp4"; any
                    // slash between the two parts must come from the base URL.
                    getBinding().player.setUp(app.json.ApiClient.INSTANCE.getBaseUrl() + "media/" + getIntent().getStringExtra("url"), true, "");
                }
            }
            break;
        }

        if (getBinding() != null) {
            getBinding().player.setNeedOrientationUtils(false);
        }

        if (getBinding() != null) {
            getBinding().player.setIsTouchWiget(true);
        }

        if (getBinding() != null) {
            // The player's own fullscreen and back buttons are hidden, leaving the cover-image tap
            // set above as the way out.
            ImageView fullscreenButton = getBinding().player.getFullscreenButton();
            if (fullscreenButton != null) {
                AppUtilsKt.hideView(fullscreenButton);
            }
        }

        if (getBinding() != null) {
            ImageView backButton = getBinding().player.getBackButton();
            if (backButton != null) {
                AppUtilsKt.hideView(backButton);
            }
        }

        if (getBinding() != null) {
            // Playback starts last, so looping, touch handling and the hidden controls are already
            // in place when it begins.
            getBinding().player.startPlayLogic();
        }
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, int mode, String url) {
            if (context == null) return;
            // mode goes in as an Integer extra, matching the getIntExtra read in initView2; a null
            // context starts nothing.
            AnkoInternals.internalStartActivity(context, VideoExplorerActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("mode", mode)});
        }
    }

    public static final Companion Companion = new Companion();

    @Override
    protected VideoPlayerBinding createBinding(LayoutInflater layoutInflater) {
        return VideoPlayerBinding.inflate(layoutInflater);
    }

    @Override
    protected void onDestroy() {
        AppUtilsKt.runAsync(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Release is handed to runAsync ahead of super.onDestroy. releaseAllVideos stops
                // every player held by the global manager, not only this page's.
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null) {
                    orientationUtils.releaseListener();
                }
                return Unit.INSTANCE;
            }
        });

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (getBinding() != null) {
            // The video is paused before super.onPause so it does not keep playing while the page
            // is hidden; onResume mirrors this.
            getBinding().player.onVideoPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (getBinding() != null) {
            getBinding().player.onVideoResume();
        }
        super.onResume();
    }
}
