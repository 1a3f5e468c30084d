/*
 * Binds a list screen whose root is a ConstraintLayout. It holds a RecyclerView, a FrameLayout, a
 * PageRefreshLayout, a LinearLayout with a text view and an image view. inflate builds the tree
 * and passes it to bind. bind checks the six children in order and throws at the first one it
 * cannot find, so every field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;

/**
 * RecyclerRefreshBinding 绑定类。
 * Binding for a refreshable list.
 */
public final class RecyclerRefreshBinding implements ViewBinding {
    /**
     * The source view, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FrameLayout container;
    /**
     * The view under this id must be a PageRefreshLayout, or bind throws ClassCastException.
     */
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView avatar;

    /**
     * Private, so only bind creates instances, after it has checked each view.
     */
    private RecyclerRefreshBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView list,
        @NonNull FrameLayout container,
        @NonNull PageRefreshLayout refreshLayout,
        @NonNull LinearLayout emptyLayout,
        @NonNull TextView hintText,
        @NonNull ImageView avatar
    ) {
        this.root = root;
        this.list = list;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.hintText = hintText;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the root has no parent layout params until a
     * caller adds it somewhere.
     */
    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the new view itself, which bind needs.
        View root = inflater.inflate(2131558475, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if the id for refreshLayout is absent, list and container are found, then the
     * method throws, and the last three views are never looked up.
     */
    @NonNull
    public static RecyclerRefreshBinding bind(@NonNull View source) {
        int id = 2131363018;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(source, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363049;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(source, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363102;
        PageRefreshLayout refreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(source, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // FeedItemBinding uses this id for the root of an included part. Here the view must be a
        // LinearLayout.
        id = 2131363307;
        LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(source, id);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // ButtonTwoTextBinding and ProgressTextBinding also look up this id as a TextView.
        id = 2131363308;
        TextView hintText = (TextView) ViewBindings.findChildViewById(source, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        id = 2131363399;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(source, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        }
        // Cast after all six lookups, so a wrong root type fails only at this point.
        ConstraintLayout root = (ConstraintLayout) source;
        return new RecyclerRefreshBinding(root, list, container, refreshLayout, emptyLayout, hintText, avatar);
    }
}
