/*
 * Binds a layout whose root is a ConstraintLayout to a button, a RecyclerView, a TextView, a
 * FlowLayout and an included block wrapped in FrameImageTextBinding. inflate builds the tree and
 * passes it to bind, which looks the five IDs up in order. The binding is built only when all five
 * are present; otherwise a NullPointerException names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.renvelix.tm.view.AppCommonButton;

public final class FlowLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final AppCommonButton button;
    public final RecyclerView list;
    public final TextView emptyText;
    public final FlowLayout tagFlow;
    /**
     * Created from the view under the included-block ID by FrameImageTextBinding.bind, which runs
     * inside the constructor call in bind.
     */
    public final FrameImageTextBinding header;
    private final ConstraintLayout rootView;

    private FlowLayoutBinding(ConstraintLayout root, AppCommonButton button, RecyclerView list, TextView emptyText, FlowLayout tagFlow, FrameImageTextBinding header) {
        this.rootView = root;
        this.button = button;
        this.list = list;
        this.emptyText = emptyText;
        this.tagFlow = tagFlow;
        this.header = header;
    }

    public static FlowLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot true the parent must be non-null, since addView is called on it; with
     * false the caller attaches getRoot() itself.
     */
    public static FlowLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(2131558518, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlowLayoutBinding bind(View root) {
        // Holds the ID currently looked up, so a missing view can be named in the error.
        int id;
        id = 2131362714;
        // A failed lookup skips all later ones: if button and list are found but emptyText is not,
        // id keeps emptyText's ID for the error.
        AppCommonButton button = (AppCommonButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362714);
        if (button != null) {
            id = 2131363018;
            RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363018);
            if (list != null) {
                id = 2131363019;
                TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363019);
                if (emptyText != null) {
                    id = 2131363220;
                    FlowLayout tagFlow = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363220);
                    if (tagFlow != null) {
                        id = 2131363307;
                        View header = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363307);
                        if (header != null) {
                            // FrameImageTextBinding.bind runs only after all five lookups succeed, so its
                            // own failures come last.
                            return new FlowLayoutBinding((ConstraintLayout) root, button, list, emptyText, tagFlow, FrameImageTextBinding.bind(header));
                        }
                    }
                }
            }
        }
        // root is cast to ConstraintLayout only on the success path, so this error always reports
        // a missing view, never a wrong root type.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
