/*
 * Resolves a title text, a RecyclerView and a footer text under a LinearLayout root. inflate
 * forwards to inflateWithParent with no parent and no attachment. inflateWithParent inflates the
 * layout and calls bind, which performs the three lookups in order and throws naming the first
 * absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitledRecyclerBinding
implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView list;
    public final TextView title;
    public final TextView footer;

    /**
     * Arguments arrive as title, list, footer, the same order in which bind looks them up.
     */
    private TitledRecyclerBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView, TextView textView2) {
        this.rootView = linearLayout;
        this.title = textView;
        this.list = recyclerView;
        this.footer = textView2;
    }

    public static TitledRecyclerBinding bind(View view) {
        // missingId is updated ahead of each lookup; if the title and list are found but the
        // footer is not, the message is built from 2131363308.
        int missingId = 2131362703;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362703);
        if (textView != null) {
            missingId = 2131363018;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131363018);
            if (recyclerView != null) {
                missingId = 2131363308;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131363308);
                if (textView2 != null) {
                    return new TitledRecyclerBinding((LinearLayout)view, textView, recyclerView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static TitledRecyclerBinding inflate(LayoutInflater layoutInflater) {
        // Equivalent to calling inflateWithParent with a null parent and false, so the root is
        // returned detached.
        return TitledRecyclerBinding.inflateWithParent(layoutInflater, null, false);
    }

    public static TitledRecyclerBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558610, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return TitledRecyclerBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
