/*
 * Holds references to a list screen with an included header, a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. bind uses the same numeric header and list ids as
 * RefreshTextListBinding but wraps the header in ItemIconTextBinding. It checks three ids in order
 * before building the object, and the first missing id ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 刷新列表布局视图绑定。
 * 负责持有页面中的视图引用。
 */

public final class ToolbarRefreshListBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Nested binding over the found header view, typed as ItemIconTextBinding rather than
     * FrameImageTextBinding.
     */
    public final ItemIconTextBinding header;
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;

    private ToolbarRefreshListBinding(LinearLayout rootView,
            ItemIconTextBinding header,
            RecyclerView list,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static ToolbarRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since the unattached root is then
     * added with parent.addView.
     */
    @NonNull
    public static ToolbarRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558467, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarRefreshListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = 2131362528;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Binds the children of the found header view through ItemIconTextBinding before the
            // list and refresh lookups run.
            ItemIconTextBinding header = ItemIconTextBinding.bind(toolbar);

            id = 2131363725;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ToolbarRefreshListBinding((LinearLayout) rootView, header, list,
                    refreshLayout);
        }
        // id holds the last id assigned before the break, e.g. R.id.refreshLayout when only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
