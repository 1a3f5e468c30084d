/*
 * Collects nine children of a ConstraintLayout root into public fields: a title, two icons, two
 * nested ConstraintLayout cards with a caption each, a divider and a footer. inflateWithAttach
 * inflates a layout resource and calls bind on its root. bind looks each child up by ID in a fixed
 * order and returns an instance only once all nine are present. Otherwise it throws with the name
 * of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView title;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ConstraintLayout firstCard;
    public final TextView firstCaption;
    public final ConstraintLayout secondCard;
    public final TextView secondCaption;
    public final View divider;
    public final TextView footer;
    /**
     * Private and reached only from bind, so each field is set once from a checked, non-null view.
     */
    private ItemCardBinding(ConstraintLayout root, TextView title, ImageView firstIcon,
            ImageView secondIcon, ConstraintLayout firstCard, TextView firstCaption,
            ConstraintLayout secondCard, TextView secondCaption, View divider, TextView footer) {
        this.root=root;
        this.title=title;
        this.firstIcon=firstIcon;
        this.secondIcon=secondIcon;
        this.firstCard=firstCard;
        this.firstCaption=firstCaption;
        this.secondCard=secondCard;
        this.secondCaption=secondCaption;
        this.divider=divider;
        this.footer=footer;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id=2131362614;
            TextView title=(TextView) ViewBindings.findChildViewById(rootView, id);
            if (title==null) {
                break missingId;
            }
            id=2131362675;
            ImageView firstIcon=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon==null) {
                break missingId;
            }
            id=2131362741;
            ImageView secondIcon=(ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon==null) {
                break missingId;
            }
            id=2131362748;
            // The cards are ConstraintLayouts nested inside the root. The lookup searches below
            // the root, so it finds them even though they share the root's type.
            ConstraintLayout firstCard=(ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstCard==null) {
                break missingId;
            }
            id=2131362750;
            TextView firstCaption=(TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstCaption==null) {
                break missingId;
            }
            id=2131362773;
            ConstraintLayout secondCard=(ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondCard==null) {
                break missingId;
            }
            id=2131363058;
            TextView secondCaption=(TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondCaption==null) {
                break missingId;
            }
            id=2131363093;
            // No cast is applied, so the divider may be any View subclass in the layout.
            View divider=ViewBindings.findChildViewById(rootView, id);
            if (divider==null) {
                break missingId;
            }
            id=2131364011;
            TextView footer=(TextView) ViewBindings.findChildViewById(rootView, id);
            if (footer==null) {
                break missingId;
            }
            // The root cast throws ClassCastException if bind is handed a view that is not a
            // ConstraintLayout.
            return new ItemCardBinding((ConstraintLayout)rootView,title,firstIcon,secondIcon,firstCard,firstCaption,secondCard,secondCaption,divider,footer);
        }
        // Only reached through a break, with id naming the first child that was not found.
        String missingId2=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
    @NonNull
    public static ItemCardBinding inflateWithAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root rather than parent, so bind
        // sees the layout's own top view.
        final View root=inflater.inflate(2131558619, parent, false);
        // The root is attached here only when requested, which requires parent to be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
