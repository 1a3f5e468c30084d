/*
 * Binds a screen part whose root is a ConstraintLayout. It holds a cover image, a nested content
 * layout, two text views, a RecyclerView, an action button and two Space views. Only the
 * three-argument inflate exists, so callers always state the parent and whether to attach. inflate
 * passes the new tree to bind, which checks eight children in a fixed order and throws at the
 * first absent one.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.AppCommonButton2;

/**
 * RecyclerButtonBinding 绑定类。
 * Binding for a list with a header and an action button.
 */
public final class RecyclerButtonBinding implements ViewBinding {
    /**
     * The view bind received, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView coverImage;
    /**
     * A ConstraintLayout nested below root, found by its own id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCommonButton2 actionButton;
    /**
     * Typed as androidx.legacy.widget.Space. If the layout uses a different Space class under this
     * id, the cast in bind throws ClassCastException.
     */
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final Space topSpace;

    /**
     * Private; bind passes the views in the same order as the field declarations.
     */
    private RecyclerButtonBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView coverImage,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView nameText,
        @NonNull TextView timeText,
        @NonNull RecyclerView list,
        @NonNull AppCommonButton2 actionButton,
        @NonNull Space bottomSpace,
        @NonNull Space topSpace
    ) {
        this.root = root;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.list = list;
        this.actionButton = actionButton;
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerButtonBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the new root, not parent. parent may
        // still give it layout params.
        View root = inflater.inflate(2131558844, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if the id for list is absent, the first four lookups succeed, then the method
     * throws, and actionButton and both spaces are never looked up.
     */
    @NonNull
    public static RecyclerButtonBinding bind(@NonNull View source) {
        int id = 2131362813;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(source, id);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362815;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(source, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362817;
        TextView nameText = (TextView) ViewBindings.findChildViewById(source, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131362818;
        TextView timeText = (TextView) ViewBindings.findChildViewById(source, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363175;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(source, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363330;
        // The view must be an AppCommonButton2 for this cast to succeed.
        AppCommonButton2 actionButton = (AppCommonButton2) ViewBindings.findChildViewById(source, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363847;
        Space bottomSpace = (Space) ViewBindings.findChildViewById(source, id);
        if (bottomSpace == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363848;
        Space topSpace = (Space) ViewBindings.findChildViewById(source, id);
        if (topSpace == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // Cast last, after all eight children are found.
        ConstraintLayout root = (ConstraintLayout) source;
        return new RecyclerButtonBinding(root, coverImage, contentLayout, nameText, timeText, list, actionButton,
                bottomSpace, topSpace);
    }
}
