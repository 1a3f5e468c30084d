/*
 * Binds a layout with a FrameLayout root and one RecyclerView. bind checks that single ID and
 * throws a NullPointerException with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding3 implements androidx.viewbinding.ViewBinding {
    public final RecyclerView list;
    private final FrameLayout rootView;

    private RecyclerBinding3(FrameLayout root, RecyclerView list) {
        this.rootView = root;
        this.list = list;
    }

    /**
     * attachToRoot true needs a non-null parent, since addView is called on it.
     */
    public static RecyclerBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(2131558668, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding3 bind(View root) {
        RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363725);
        if (list == null) {
            String message = root.getResources().getResourceName(2131363725);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        // The FrameLayout cast happens only after the RecyclerView is found, so a wrong root type
        // surfaces as ClassCastException.
        return new RecyclerBinding3((FrameLayout) root, list);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
