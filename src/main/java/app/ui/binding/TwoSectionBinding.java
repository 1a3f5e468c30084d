/*
 * Binds two LinearLayouts and two TextViews under a LinearLayout root. bind looks the four IDs up
 * in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoSectionBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    private final LinearLayout rootView;
    public final TextView firstTitle;
    public final TextView secondTitle;

    /**
     * Takes the views in the same order bind looks them up, each section followed by its title.
     */
    private TwoSectionBinding(LinearLayout root, LinearLayout firstSection, TextView firstTitle, LinearLayout secondSection, TextView secondTitle) {
        this.rootView = root;
        this.firstSection = firstSection;
        this.firstTitle = firstTitle;
        this.secondSection = secondSection;
        this.secondTitle = secondTitle;
    }

    /**
     * attachToRoot true needs a non-null parent, since addView is called on it.
     */
    public static TwoSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(2131559098, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoSectionBinding bind(View root) {
        // Holds the ID currently looked up, so a missing view can be named in the error.
        int id;
        id = 2131363099;
        LinearLayout firstSection = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363099);
        if (firstSection != null) {
            id = 2131363101;
            // If firstSection is found but firstTitle is not, id keeps firstTitle's ID and the two
            // later lookups never run.
            TextView firstTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363101);
            if (firstTitle != null) {
                id = 2131363221;
                LinearLayout secondSection = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363221);
                if (secondSection != null) {
                    id = 2131363222;
                    TextView secondTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363222);
                    if (secondTitle != null) {
                        return new TwoSectionBinding((LinearLayout) root, firstSection, firstTitle, secondSection, secondTitle);
                    }
                }
            }
        }
        // Only the failure path reads id; a successful bind has already returned.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
