/*
 * Binds a video screen whose root is a ConstraintLayout, holding a FrameLayout, a cover ImageView
 * and a video player view. inflate builds the tree and passes it to bind. bind looks up the three
 * children in order and throws at the first absent one, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * VideoPlayerBinding 绑定类。
 * Binding for a video player with a cover image.
 */
public final class VideoPlayerBinding implements ViewBinding {
    /**
     * The source view, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView coverImage;
    /**
     * The view under this id must be a StandardGSYVideoPlayer or a subclass, or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final StandardGSYVideoPlayer player;

    /**
     * Private, so instances exist only after bind has found all three views.
     */
    private VideoPlayerBinding(
        @NonNull ConstraintLayout root,
        @NonNull FrameLayout container,
        @NonNull ImageView coverImage,
        @NonNull StandardGSYVideoPlayer player
    ) {
        this.root = root;
        this.container = container;
        this.coverImage = coverImage;
        this.player = player;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attaching, so the root gets no parent layout params.
     */
    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the new view, not parent, for bind to
        // search.
        View root = inflater.inflate(2131558474, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if the cover image's id is absent, container is found, then the method throws,
     * and the player is never looked up.
     */
    @NonNull
    public static VideoPlayerBinding bind(@NonNull View source) {
        int id = 2131362523;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(source, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362675;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(source, id);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363372;
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) ViewBindings.findChildViewById(source, id);
        if (player == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // The root cast runs after all three children are found.
        ConstraintLayout root = (ConstraintLayout) source;
        return new VideoPlayerBinding(root, container, coverImage, player);
    }
}
