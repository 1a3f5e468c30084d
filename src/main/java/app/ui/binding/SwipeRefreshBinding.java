/*
 * Inflates or wraps the swipe_refresh layout, whose root is a SwipeRefreshLayout, and keeps typed
 * references to twenty-six child views. inflate builds the root with an optional parent and calls
 * bind. bind looks up each child by id in a fixed order and builds the binding only once every
 * lookup succeeds. The root is cast once partway through to fill refreshLayout and again at the
 * end to fill root. A missing child stops the sequence with a NullPointerException naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.StatusHolder;
import com.renvelix.tm.view.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeRefreshBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout root;

    /**
     * headerView, footerView, overlayView and dividerView are typed as plain View. bind applies no
     * cast to them, so any view class under those ids is accepted.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * bind casts avatar_image to ImageView, so the view under that id must be an ImageView or a
     * subclass of it.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout actionRowLeft;

    @NonNull
    public final LinearLayout actionRowRight;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final LinearLayout commentContainer;

    @NonNull
    public final LinearLayout shareContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout mediaFrame;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final FrameLayout videoFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundedImageView coverImage;

    /**
     * Not a child: bind assigns the root itself here, so this field and getRoot() return the same
     * SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final TextView nameText;

    /**
     * Last in the lookup order, so it is found only after all twenty-five earlier ids resolve.
     */
    @NonNull
    public final StatusHolder statusHolder;

    /**
     * Private and called only from bind, so no field of a constructed instance is null.
     */
    private SwipeRefreshBinding(@NonNull SwipeRefreshLayout root, @NonNull View headerView,
            @NonNull View footerView, @NonNull ConstraintLayout contentLayout,
            @NonNull View overlayView, @NonNull LinearLayout bottomBar,
            @NonNull ImageView avatarImage, @NonNull LinearLayout actionRowLeft,
            @NonNull LinearLayout actionRowRight, @NonNull LinearLayout infoContainer,
            @NonNull ImageView likeIcon, @NonNull TextView likeCount,
            @NonNull LinearLayout commentContainer, @NonNull LinearLayout shareContainer,
            @NonNull View dividerView, @NonNull FrameLayout mediaFrame, @NonNull ImageView playIcon,
            @NonNull FrameLayout coverFrame, @NonNull FrameLayout videoFrame,
            @NonNull TextView titleText, @NonNull RoundedImageView coverImage,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView moreIcon,
            @NonNull TextView timeText, @NonNull LinearLayout tagContainer,
            @NonNull LinearLayout footerContainer, @NonNull TextView nameText,
            @NonNull StatusHolder statusHolder) {
        this.root = root;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.bottomBar = bottomBar;
        this.avatarImage = avatarImage;
        this.actionRowLeft = actionRowLeft;
        this.actionRowRight = actionRowRight;
        this.infoContainer = infoContainer;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.commentContainer = commentContainer;
        this.shareContainer = shareContainer;
        this.dividerView = dividerView;
        this.mediaFrame = mediaFrame;
        this.playIcon = playIcon;
        this.coverFrame = coverFrame;
        this.videoFrame = videoFrame;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.refreshLayout = refreshLayout;
        this.moreIcon = moreIcon;
        this.timeText = timeText;
        this.tagContainer = tagContainer;
        this.footerContainer = footerContainer;
        this.nameText = nameText;
        this.statusHolder = statusHolder;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        // Returns the same object held in refreshLayout.
        return root;
    }

    @NonNull
    public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so parent serves only for layout params. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.swipe_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeRefreshBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that the code after the block can name the lookup
        // that failed.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.header_view;
            // header_view is checked first, so its absence is reported ahead of any other missing
            // id.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // If the view under content_layout is not a ConstraintLayout, this throws
            // ClassCastException instead of the missing-view exception.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.action_row_left;
            // The two action rows are looked up left then right, and both must be LinearLayouts.
            LinearLayout actionRowLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionRowLeft == null) {
                break missingId;
            }

            id = R.id.action_row_right;
            LinearLayout actionRowRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionRowRight == null) {
                break missingId;
            }

            id = R.id.info_container;
            LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.like_count;
            // like_count is looked up right after like_icon; if both are missing, like_icon is the
            // one named.
            TextView likeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.comment_container;
            LinearLayout commentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentContainer == null) {
                break missingId;
            }

            id = R.id.share_container;
            LinearLayout shareContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareContainer == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.media_frame;
            // media_frame, cover_frame and video_frame are all cast to FrameLayout. A type
            // mismatch in the layout surfaces as ClassCastException at the first cast that fails.
            FrameLayout mediaFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaFrame == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.cover_frame;
            FrameLayout coverFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (coverFrame == null) {
                break missingId;
            }

            id = R.id.video_frame;
            FrameLayout videoFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoFrame == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cover_image;
            // cover_image must be a RoundedImageView, while avatar_image above is cast only to
            // ImageView.
            RoundedImageView coverImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // This cast comes after cover_image. If the root is not a SwipeRefreshLayout, the
            // ClassCastException arrives only once the first twenty children have been found.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.more_icon;
            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.time_text;
            // time_text follows the root cast, so it is reached only when the root type is
            // correct.
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tag_container;
            LinearLayout tagContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.footer_container;
            // footer_container is cast to LinearLayout, whereas footer_view earlier is accepted as
            // any View.
            LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.status_holder;
            // status_holder is checked last; reaching the return below means all twenty-six
            // lookups succeeded.
            StatusHolder statusHolder = (StatusHolder) ViewBindings.findChildViewById(rootView, id);
            if (statusHolder == null) {
                break missingId;
            }

            // The root is cast again here for the root parameter; refreshLayout from the earlier
            // cast holds the same object.
            return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, headerView, footerView,
                    contentLayout, overlayView, bottomBar, avatarImage, actionRowLeft,
                    actionRowRight, infoContainer, likeIcon, likeCount, commentContainer,
                    shareContainer, dividerView, mediaFrame, playIcon, coverFrame, videoFrame,
                    titleText, coverImage, refreshLayout, moreIcon, timeText, tagContainer,
                    footerContainer, nameText, statusHolder);
        }
        // id carries the last assigned value. For example, if divider_view and time_text are both
        // missing, divider_view is named because the sequence stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
