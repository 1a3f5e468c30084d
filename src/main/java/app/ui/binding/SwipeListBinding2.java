/*
 * Binds a layout whose root is the app's SwipeRefreshLayout with a RecyclerView beneath it, and
 * exposes the root under two names. bind checks only the list id, since the root is the view
 * passed in and needs no lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.SwipeRefreshLayout;

/**
 * 下拉刷新列表视图绑定。
 * 根布局本身即为刷新布局。
 */

public final class SwipeListBinding2 implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final RecyclerView list;
    /**
     * Always the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    public final SwipeRefreshLayout refreshLayout;

    private SwipeListBinding2(SwipeRefreshLayout rootView,
            RecyclerView list,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558680, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeListBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The only required child; if it is absent, id keeps this value and the exception
            // below names it.
            id = 2131363018;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // No null check applies to the root, but this cast throws ClassCastException if the
            // layout root is not this SwipeRefreshLayout type.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new SwipeListBinding2(refreshLayout, list, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
