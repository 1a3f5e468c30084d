/*
 * Binds a LinearLayout-rooted layout of an included block, two RecyclerViews, an EditText and a
 * button. bind checks the five IDs in order and binds the included view through
 * FrameImageTextBinding. Any missing outer view ends in a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelix.tm.view.AppCommonButton;

public final class SearchListBinding2 implements androidx.viewbinding.ViewBinding {
    public final RecyclerView resultList;
    public final RecyclerView tagList;
    public final FrameImageTextBinding toolbar;
    public final EditText searchInput;
    public final AppCommonButton submitButton;
    private final LinearLayout rootView;

    /**
     * Parameter order follows the lookup order in bind rather than the field order; resultList and
     * tagList share a type, so swapping them in the call would still compile.
     */
    private SearchListBinding2(LinearLayout root, FrameImageTextBinding toolbar, RecyclerView resultList, EditText searchInput, RecyclerView tagList, AppCommonButton submitButton) {
        this.rootView = root;
        this.toolbar = toolbar;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.tagList = tagList;
        this.submitButton = submitButton;
    }

    /**
     * Inflates with no parent and no attach, so the root has no container-specific LayoutParams
     * until the caller adds it.
     */
    public static SearchListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(2131558516, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchListBinding2 bind(View root) {
        // Holds the ID currently looked up, so a missing view can be named in the error.
        int id;
        id = 2131362528;
        View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362528);
        if (toolbarView != null) {
            // Unlike the other nested bindings, the header is bound as soon as its view is found,
            // so an error from FrameImageTextBinding.bind comes before the remaining views are checked.
            FrameImageTextBinding toolbar = FrameImageTextBinding.bind(toolbarView);
            id = 2131362930;
            RecyclerView resultList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362930);
            if (resultList != null) {
                id = 2131362947;
                // The found view is cast to EditText, so a plain TextView under that ID throws
                // ClassCastException instead of the missing-view error.
                EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362947);
                if (searchInput != null) {
                    id = 2131363018;
                    RecyclerView tagList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363018);
                    if (tagList != null) {
                        id = 2131363257;
                        AppCommonButton submitButton = (AppCommonButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363257);
                        if (submitButton != null) {
                            return new SearchListBinding2((LinearLayout) root, toolbar, resultList, searchInput, tagList, submitButton);
                        }
                    }
                }
            }
        }
        // With the header bound first, reaching here means an outer view is missing; id names the
        // first one not found, for example resultList's ID if only the header was present.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
