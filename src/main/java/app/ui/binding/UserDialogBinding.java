/*
 * Holds typed references to the root ConstraintLayout of the user_dialog layout and to 16 child
 * views. These include nested layouts, two RoundedImageViews, a SexAgeView, three TopPersonViews,
 * a RecyclerView and four TextViews. inflate inflates the layout and delegates to bind, and bind
 * reaches the private constructor only when every lookup succeeded, so each public field of an
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.dialog.top.TopPersonView;
import com.renvelix.tm.view.user.SexAgeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserDialogBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final RoundedImageView avatarImage;
    public final SexAgeView sexAgeView;
    private final ConstraintLayout rootView;
    /**
     * The three TopPersonView fields are filled from first_person_view, second_person_view and
     * third_person_view, in that order.
     */
    public final TopPersonView firstPersonView;
    public final TopPersonView secondPersonview;
    public final TopPersonView thirdPersonView;
    public final View divider;
    public final RoundedImageView coverImage;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView nameText;
    public final TextView actionText;

    /**
     * Parameters follow bind's lookup order. The three TopPersonViews are adjacent and share a
     * type, as do the two RoundedImageViews, the four TextViews and the top and bottom
     * ConstraintLayouts. The compiler therefore cannot catch two swapped arguments in the call
     * from bind.
     */
    private UserDialogBinding(ConstraintLayout rootView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, RoundedImageView avatarImage, SexAgeView sexAgeView, TopPersonView firstPersonView, TopPersonView secondPersonview, TopPersonView thirdPersonView, View divider, RoundedImageView coverImage, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView nameText, TextView actionText) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.avatarImage = avatarImage;
        this.sexAgeView = sexAgeView;
        this.firstPersonView = firstPersonView;
        this.secondPersonview = secondPersonview;
        this.thirdPersonView = thirdPersonView;
        this.divider = divider;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.actionText = actionText;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached even when attachToParent is true, so the layout's own root comes back
     * while parent still supplies its LayoutParams. addView then attaches it, which needs a
     * non-null parent.
     */
    public static UserDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the children in a fixed order, from top_layout through action_text, setting id
     * before each search. The first null result stops the search and leaves id naming that view
     * for the error.
     */
    public static UserDialogBinding bind(View rootView) {
        int id;
        ConstraintLayout top = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.top_layout);
        if (top != null) {
            id = R.id.bottom_layout;
            ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
            if (bottom != null) {
                id = R.id.coordinator_layout;
                // Casts throw ClassCastException when a view exists under an id but has a
                // different class, for example a plain FrameLayout under coordinator_layout. That
                // failure is separate from the NullPointerException for a missing id.
                CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinator_layout);
                if (coordinator != null) {
                    id = R.id.frame_layout;
                    FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout);
                    if (frame != null) {
                        id = R.id.avatar_image;
                        RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
                        if (avatar != null) {
                            id = R.id.sex_age_view;
                            SexAgeView sexAge = (SexAgeView) ViewBindings.findChildViewById(rootView, R.id.sex_age_view);
                            if (sexAge != null) {
                                id = R.id.first_person_view;
                                // All three person views are required, so a dialog layout with
                                // fewer of them cannot be bound.
                                TopPersonView first = (TopPersonView) ViewBindings.findChildViewById(rootView, R.id.first_person_view);
                                if (first != null) {
                                    id = R.id.second_person_view;
                                    TopPersonView second = (TopPersonView) ViewBindings.findChildViewById(rootView, R.id.second_person_view);
                                    if (second != null) {
                                        id = R.id.third_person_view;
                                        TopPersonView third = (TopPersonView) ViewBindings.findChildViewById(rootView, R.id.third_person_view);
                                        if (third != null) {
                                            id = R.id.divider;
                                            // divider is read as a plain View, the only lookup
                                            // here without a cast.
                                            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                                            if (divider != null) {
                                                id = R.id.cover_image;
                                                RoundedImageView cover = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.cover_image);
                                                if (cover != null) {
                                                    id = R.id.recycler_view;
                                                    // The RecyclerView is only found here; this class
                                                    // sets no adapter or layout manager on it.
                                                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                                    if (recycler != null) {
                                                        id = R.id.title_text;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
                                                        if (title != null) {
                                                            id = R.id.subtitle_text;
                                                            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                                                            if (subtitle != null) {
                                                                id = R.id.name_text;
                                                                TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_text);
                                                                if (name != null) {
                                                                    id = R.id.action_text;
                                                                    TextView action = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_text);
                                                                    if (action != null) {
                                                                        // The root is cast rather than looked up, so a root
                                                                        // of another class throws ClassCastException here,
                                                                        // after all children were found.
                                                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                                                        return new UserDialogBinding(root, top, bottom, coordinator, frame, avatar, sexAge, first, second, third, divider, cover, recycler, title, subtitle, name, action);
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
        } else {
            // Reached only when top_layout, the first lookup, is missing, since no id was assigned
            // before that search.
            id = R.id.top_layout;
        }
        // Worked case: with every view present up to recycler_view but no title_text, id holds
        // R.id.title_text. getResourceName expands it to the full package:id/title_text name that
        // ends the message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
