/*
 * Binds a feed item whose root is a ConstraintLayout. It holds direct views (text, image grid,
 * audio view, a nested layout, an image) and three sub-bindings. For each sub-binding, bind finds
 * the root view of that part by id, then passes it to that binding type's own bind. inflate builds
 * the tree first, and bind checks the parts in a fixed order and throws at the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.audio.FeedAudioView;
import com.renvelix.tm.view.feed.NineGridView;

/**
 * FeedItemBinding 绑定类。
 * Binding for a feed item; three parts are included layouts with their own bindings.
 */
public final class FeedItemBinding implements ViewBinding {
    /**
     * The source view given to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NineGridView imageGrid;
    /**
     * A binding object, not a view. It wraps the view found under its id, and its own fields reach
     * the views inside that part.
     */
    @NonNull
    public final FrameImageTextBinding actionPart;
    @NonNull
    public final AvatarCardBinding footerPart;
    @NonNull
    public final FeedAudioView audioView;
    /**
     * A ConstraintLayout nested inside root, found by its own id. It is a different object from
     * root.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final TopicItemBinding headerPart;
    @NonNull
    public final ImageView avatar;

    /**
     * Private, so instances come only from bind, after every direct view and included part has
     * been found.
     */
    private FeedItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView titleText,
        @NonNull NineGridView imageGrid,
        @NonNull FrameImageTextBinding actionPart,
        @NonNull AvatarCardBinding footerPart,
        @NonNull FeedAudioView audioView,
        @NonNull ConstraintLayout bodyLayout,
        @NonNull TopicItemBinding headerPart,
        @NonNull ImageView avatar
    ) {
        this.root = root;
        this.titleText = titleText;
        this.imageGrid = imageGrid;
        this.actionPart = actionPart;
        this.footerPart = footerPart;
        this.audioView = audioView;
        this.bodyLayout = bodyLayout;
        this.headerPart = headerPart;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the new root gets no layout params from a parent. The caller deals
     * with that when adding it to a hierarchy.
     */
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the new view itself, not parent, so bind
        // searches the right tree.
        View root = inflater.inflate(2131558476, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedItemBinding bind(@NonNull View source) {
        int id = 2131362765;
        TextView titleText = (TextView) ViewBindings.findChildViewById(source, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362852;
        NineGridView imageGrid = (NineGridView) ViewBindings.findChildViewById(source, id);
        if (imageGrid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362861;
        // Kept as a plain View because it is only passed to FrameImageTextBinding.bind.
        View vpart0 = ViewBindings.findChildViewById(source, id);
        if (vpart0 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // The sub-binding is built at once, before the later lookups. If that call throws,
        // audioView and the views after it are never looked up.
        FrameImageTextBinding actionPart = FrameImageTextBinding.bind(vpart0);
        id = 2131362891;
        View vpart1 = ViewBindings.findChildViewById(source, id);
        if (vpart1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        AvatarCardBinding footerPart = AvatarCardBinding.bind(vpart1);
        id = 2131362950;
        FeedAudioView audioView = (FeedAudioView) ViewBindings.findChildViewById(source, id);
        if (audioView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363034;
        ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(source, id);
        if (bodyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363307;
        // RecyclerRefreshBinding looks up this same id as a LinearLayout. Here the view is treated
        // as the root of an included part.
        View vpart2 = ViewBindings.findChildViewById(source, id);
        if (vpart2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        TopicItemBinding headerPart = TopicItemBinding.bind(vpart2);
        id = 2131363370;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(source, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // Cast last, so a root that is not a ConstraintLayout fails only after every part is
        // bound.
        ConstraintLayout root = (ConstraintLayout) source;
        return new FeedItemBinding(root, titleText, imageGrid, actionPart, footerPart, audioView, bodyLayout, headerPart, avatar);
    }
}
