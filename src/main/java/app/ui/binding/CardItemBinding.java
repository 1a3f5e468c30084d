/*
 * Binds a card layout whose root is a CardView to typed references for its image, content
 * container, two text views and a button, and fails immediately if any of them is absent. inflate
 * creates the layout from its resource and passes the new root to bind. bind looks the children up
 * in a fixed order and builds the holder through the private constructor. Callers then read the
 * public fields and use getRoot to get the card itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.view.AppCommonButton;

public final class CardItemBinding
implements ViewBinding {
    /**
     * Kept private and returned through getRoot, so the ViewBinding contract yields the card as
     * its concrete CardView type.
     */
    private final CardView rootView;
    public final AppCommonButton button;
    public final ConstraintLayout content;
    public final RoundedImageView image;
    public final TextView subtitle;
    public final TextView titleText;

    private CardItemBinding(CardView cardView, RoundedImageView roundedImageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, AppCommonButton appCommonButton) {
        this.rootView = cardView;
        this.image = roundedImageView;
        this.content = constraintLayout;
        this.titleText = textView;
        this.subtitle = textView2;
        this.button = appCommonButton;
    }

    public static CardItemBinding bind(View view) {
        // missingId is reassigned just before each lookup, so when a lookup returns null the
        // exception names that view. For example, if the image is found but the container lookup
        // returns null, the message is built from 2131363031.
        int missingId = 2131362438;
        RoundedImageView roundedImageView = (RoundedImageView)ViewBindings.findChildViewById(view, 2131362438);
        if (roundedImageView != null) {
            missingId = 2131363031;
            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131363031);
            if (constraintLayout != null) {
                missingId = 2131364016;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131364016);
                if (textView != null) {
                    missingId = 2131364047;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131364047);
                    if (textView2 != null) {
                        missingId = 2131364068;
                        AppCommonButton appCommonButton = (AppCommonButton)ViewBindings.findChildViewById(view, 2131364068);
                        if (appCommonButton != null) {
                            // The cast requires the bound view itself to be a CardView; any other
                            // root type throws ClassCastException here even when all children
                            // exist.
                            return new CardItemBinding((CardView)view, roundedImageView, constraintLayout, textView, textView2, appCommonButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout parameters
        // from the parent without attaching the view, so the addView below is the only place
        // attachment happens.
        View view = layoutInflater.inflate(2131559036, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return CardItemBinding.bind(view);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
