/*
 * Binds a LinearLayout-rooted layout to sixteen child views: LinearLayouts, TextViews and plain
 * Views, with no nested bindings. inflate creates the tree, and bind checks the sixteen IDs one
 * after another, each check nested inside the previous one, so the first missing view stops the
 * walk. Only when all sixteen are present is the root cast and the private constructor called.
 * Otherwise a NullPointerException names the last ID tried.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MultiRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout content;
    public final LinearLayout panel;
    public final LinearLayout section;
    public final LinearLayout footerPanel;
    /**
     * These three views and header are held only as View, so bind does no cast on them and accepts
     * any view class under those IDs.
     */
    public final View divider;
    public final View separator;
    public final View footer;
    /**
     * Private root, declared among the public fields; getRoot is the only way to reach it.
     */
    private final LinearLayout rootView;
    public final View header;
    public final TextView title;
    public final TextView subtitle;
    public final TextView label;
    public final TextView value;
    public final TextView sectionTitle;
    public final TextView sectionValue;
    public final TextView footerLabel;
    public final TextView footerValue;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order, so adding a
     * view means keeping the call in bind and this list aligned.
     */
    private MultiRowBinding(LinearLayout root, View header, LinearLayout content, TextView title,
                            TextView subtitle, View divider, LinearLayout panel, TextView label, TextView value,
                            View separator, LinearLayout section, TextView sectionTitle, TextView sectionValue,
                            View footer, LinearLayout footerPanel, TextView footerLabel, TextView footerValue) {
        this.rootView = root;
        this.header = header;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.panel = panel;
        this.label = label;
        this.value = value;
        this.separator = separator;
        this.section = section;
        this.sectionTitle = sectionTitle;
        this.sectionValue = sectionValue;
        this.footer = footer;
        this.footerPanel = footerPanel;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
    }

    /**
     * attachToRoot true needs a non-null parent, since addView is called on it; passing the parent
     * with false still lets LayoutInflater give the root LayoutParams for it.
     */
    public static MultiRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(2131559096, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * root must be a LinearLayout for the final cast, but that cast comes after all sixteen
     * lookups, so a wrong root that also lacks a view still reports the missing view first.
     */
    public static MultiRowBinding bind(View root) {
        // Holds the ID currently looked up, so a missing view can be named in the error.
        int id;
        id = 2131362776;
        // The TextView and LinearLayout lookups cast what they find, so a view of another class
        // under one of those IDs throws ClassCastException rather than the missing-view error.
        View header = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362776);
        if (header != null) {
            id = 2131362777;
            LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362777);
            if (content != null) {
                id = 2131362778;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362778);
                if (title != null) {
                    id = 2131362779;
                    TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362779);
                    if (subtitle != null) {
                        id = 2131363037;
                        View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363037);
                        if (divider != null) {
                            id = 2131363039;
                            LinearLayout panel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363039);
                            if (panel != null) {
                                id = 2131363040;
                                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363040);
                                if (label != null) {
                                    id = 2131363042;
                                    TextView value = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363042);
                                    if (value != null) {
                                        id = 2131363376;
                                        // Trace: if the first eight lookups pass and separator is
                                        // absent, id is left at separator's ID, every later lookup
                                        // is skipped, and the error names separator's resource.
                                        View separator = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363376);
                                        if (separator != null) {
                                            id = 2131363377;
                                            LinearLayout section = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363377);
                                            if (section != null) {
                                                id = 2131363378;
                                                TextView sectionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363378);
                                                if (sectionTitle != null) {
                                                    id = 2131363379;
                                                    TextView sectionValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363379);
                                                    if (sectionValue != null) {
                                                        id = 2131363385;
                                                        View footer = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363385);
                                                        if (footer != null) {
                                                            id = 2131363386;
                                                            LinearLayout footerPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363386);
                                                            if (footerPanel != null) {
                                                                id = 2131363387;
                                                                TextView footerLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363387);
                                                                if (footerLabel != null) {
                                                                    id = 2131363389;
                                                                    TextView footerValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363389);
                                                                    if (footerValue != null) {
                                                                        // Reached only when all sixteen references are
                                                                        // non-null.
                                                                        return new MultiRowBinding((LinearLayout) root, header, content, title, subtitle, divider, panel, label, value, separator, section, sectionTitle, sectionValue, footer, footerPanel, footerLabel, footerValue);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the last ID tried into its resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the LinearLayout passed to bind, the object the caller attaches to a parent.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
