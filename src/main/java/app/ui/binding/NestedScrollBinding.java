/*
 * Inflates or wraps the nested_scroll layout, whose root is a scroll container. It keeps typed
 * references to an audio view, two flow layouts, an avatar, three text views and several frame and
 * row containers. inflate creates the root with an optional parent and calls bind. bind resolves
 * twelve children by id in a fixed order and builds the binding only when all exist. If any child
 * is missing, bind throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.renvelix.tm.R;
import com.renvelix.tm.view.audio.FeedAudioView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final FeedAudioView audioView;

    /**
     * bind fills this from the cast root view, not from a child found by id.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FlowLayout tagFlow;

    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final FlowLayout secondaryTagFlow;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final TextView countText;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    /**
     * Private; only bind calls it, after checking every looked-up child for null.
     */
    private NestedScrollBinding(@NonNull NestedScrollView root, @NonNull FeedAudioView audioView,
            @NonNull NestedScrollView scrollView, @NonNull FlowLayout tagFlow,
            @NonNull FrameLayout imageFrame, @NonNull RoundedImageView avatarImage,
            @NonNull LinearLayout infoRow, @NonNull TextView nameText,
            @NonNull FlowLayout secondaryTagFlow, @NonNull TextView timeText,
            @NonNull LinearLayout footerRow, @NonNull TextView countText,
            @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame) {
        this.root = root;
        this.audioView = audioView;
        this.scrollView = scrollView;
        this.tagFlow = tagFlow;
        this.imageFrame = imageFrame;
        this.avatarImage = avatarImage;
        this.infoRow = infoRow;
        this.nameText = nameText;
        this.secondaryTagFlow = secondaryTagFlow;
        this.timeText = timeText;
        this.footerRow = footerRow;
        this.countText = countText;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists here. Pass null and false to get a detached root.
     */
    @NonNull
    public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so parent only supplies layout params. attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.nested_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.audio_view;
            // This check runs before the root cast below. A missing audio_view is therefore
            // reported even if the root is not a NestedScrollView.
            FeedAudioView audioView = (FeedAudioView) ViewBindings.findChildViewById(rootView, id);
            if (audioView == null) {
                break missingId;
            }

            // Not a lookup: the root itself is the scroll view. A root of another type throws
            // ClassCastException here rather than entering the missing-view path.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.tag_flow;
            // Both flow fields are FlowLayout casts; the id alone decides which is tagFlow and
            // which is secondaryTagFlow.
            FlowLayout tagFlow = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagFlow == null) {
                break missingId;
            }

            id = R.id.image_frame;
            FrameLayout imageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.author_avatar;
            RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.info_row;
            LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null) {
                break missingId;
            }

            id = R.id.author_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.secondary_tag_flow;
            FlowLayout secondaryTagFlow = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondaryTagFlow == null) {
                break missingId;
            }

            id = R.id.post_time;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.footer_row;
            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = R.id.like_count;
            // Bound from like_count; the field is named countText.
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // left_frame and right_frame are the last two checks. They are reached only after
            // every text and row view has been found.
            id = R.id.left_frame;
            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = R.id.right_frame;
            FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightFrame == null) {
                break missingId;
            }

            // The same cast root fills both the root and scrollView parameters, so getRoot() and
            // the scrollView field return one view.
            return new NestedScrollBinding(scrollView, audioView, scrollView, tagFlow,
                    imageFrame, avatarImage, infoRow, nameText, secondaryTagFlow, timeText, footerRow,
                    countText, leftFrame, rightFrame);
        }
        // id names the failed lookup. For example, with post_time and left_frame both missing,
        // post_time is reported because it comes earlier in the sequence.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
