/*
 * Binds a LinearLayout root that must contain a RecyclerView. The binding comes either from an
 * existing view via bind or from a fresh inflation via inflate, which always ends by calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerOnlyBinding
implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView list;

    private RecyclerOnlyBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.list = recyclerView;
    }

    public static RecyclerOnlyBinding bind(View view) {
        // With only one required child, no missingId variable is needed; the single ID is used
        // directly in both the lookup and the exception message.
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131363766);
        if (recyclerView != null) {
            return new RecyclerOnlyBinding((LinearLayout)view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131363766));
    }

    public static RecyclerOnlyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent contributes layout parameters only; attachment happens through addView when
        // requested.
        View view = layoutInflater.inflate(2131558614, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return RecyclerOnlyBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
