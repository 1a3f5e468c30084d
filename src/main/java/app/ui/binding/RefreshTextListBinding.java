/*
 * Holds references to a list screen under a LinearLayout root: an included header bound through
 * FrameImageTextBinding, a RecyclerView, a SmartRefreshLayout and three text views. Both inflate
 * overloads pass the new tree to bind, which checks six ids in order and constructs the binding
 * only when all are present. A missing one ends in a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class RefreshTextListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to LinearLayout once all lookups pass, so
     * another root type fails with ClassCastException.
     */
    private final LinearLayout rootView;
    public final FrameImageTextBinding header;
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    private RefreshTextListBinding(LinearLayout rootView,
            FrameImageTextBinding header,
            RecyclerView list,
            SmartRefreshLayout refreshLayout,
            TextView titleText,
            TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root carries no container layout parameters until the caller
     * adds it.
     */
    @NonNull
    public static RefreshTextListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is inflated unattached
     * and then added through parent.addView.
     */
    @NonNull
    public static RefreshTextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558466, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshTextListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The header comes first in the order, so a layout lacking it reports this id even
            // when other views are missing too.
            id = 2131362528;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wraps the found view in its own binding; the header field then exposes that view's
            // children instead of the view itself.
            FrameImageTextBinding header = FrameImageTextBinding.bind(toolbar);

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

            id = 2131364045;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131364071;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.txthead;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new RefreshTextListBinding((LinearLayout) rootView, header, list, refreshLayout,
                    titleText, subtitleText, footerText);
        }
        // Example: if every lookup passes except the last, id holds R.id.txthead and the message
        // ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
