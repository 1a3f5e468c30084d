/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, plus an
 * included block wrapped in ItemIconTextBinding. The inflate overloads turn the layout resource
 * into a view tree and hand it to bind. bind looks up each required ID under the root in a fixed
 * order and stops at the first one that is absent. Only a full set of found views reaches the
 * private constructor. A missing view ends in a NullPointerException naming that ID's resource,
 * never in a half-filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.renvelix.tm.view.AppCommonButton2;

public final class DetailInfoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Group is a ConstraintLayout helper whose visibility applies to the views it references; both
     * groups are required, so bind fails if either ID is absent.
     */
    public final Group groupA;
    public final Group groupB;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCommonButton2 actionButton;
    public final ImageView badge;
    public final TextView badgeText;
    /**
     * Wraps the view found under the included-block ID; bind builds it with
     * ItemIconTextBinding.bind as soon as that view is found, before the later lookups run.
     */
    public final ItemIconTextBinding infoBlock;
    public final TextView balanceText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView noteText;
    public final TextView tagText;
    public final TextView rateText;
    public final TextView totalText;
    /**
     * The view bind received, cast to LinearLayout; it is private, so callers reach it only
     * through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Private so that instances come only from bind, which passes each argument in the order it
     * looked the views up; the constructor itself does no checking.
     */
    private DetailInfoBinding(LinearLayout root, Group groupA, Group groupB, ImageView avatar, TextView nameText, TextView titleText, TextView subtitleText, AppCommonButton2 actionButton, ImageView badge, TextView badgeText, ItemIconTextBinding infoBlock, TextView balanceText, TextView countText, TextView priceText, TextView dateText, TextView timeText, TextView noteText, TextView tagText, TextView rateText, TextView totalText) {
        this.rootView = root;
        this.groupA = groupA;
        this.groupB = groupB;
        this.avatar = avatar;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.badge = badge;
        this.badgeText = badgeText;
        this.infoBlock = infoBlock;
        this.balanceText = balanceText;
        this.countText = countText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.tagText = tagText;
        this.rateText = rateText;
        this.totalText = totalText;
    }

    /**
     * Inflates with a null parent and no attach, so the root gets no LayoutParams from a container
     * until the caller adds it somewhere.
     */
    public static DetailInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot true needs a non-null parent, because parent.addView is called on it; with
     * false, parent may be null and the caller adds getRoot() later.
     */
    public static DetailInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams suited
        // to that parent without adding the view, so the addView below is the only place the tree
        // is attached.
        View root = inflater.inflate(2131558456, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // A freshly inflated tree goes through the same lookups as any other view, so a layout
        // lacking a required ID fails here too.
        return bind(root);
    }

    /**
     * Works on any already-built view whose subtree holds the required IDs; the root must be a
     * LinearLayout, but that cast only happens after every lookup has succeeded.
     */
    public static DetailInfoBinding bind(View root) {
        // Holds the ID currently looked up, so a missing view can be named in the error.
        int id;
        id = 2131362324;
        // Each step looks one ID up under root and goes deeper only if it is found, so the lookups
        // run strictly in this order and the first missing view ends the chain with id still
        // holding its value. For example, if both groups are found but the avatar is not, id is
        // left at the avatar's ID and the error names that resource.
        Group groupA = (Group) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362324);
        if (groupA != null) {
            id = 2131362325;
            Group groupB = (Group) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362325);
            if (groupB != null) {
                id = 2131362492;
                ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362492);
                if (avatar != null) {
                    id = 2131362944;
                    TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362944);
                    if (nameText != null) {
                        id = 2131363045;
                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363045);
                        if (titleText != null) {
                            id = 2131363046;
                            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363046);
                            if (subtitleText != null) {
                                id = 2131363084;
                                AppCommonButton2 actionButton = (AppCommonButton2) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363084);
                                if (actionButton != null) {
                                    id = 2131363124;
                                    ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363124);
                                    if (badge != null) {
                                        id = 2131363125;
                                        TextView badgeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363125);
                                        if (badgeText != null) {
                                            id = 2131363307;
                                            View infoBlock = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363307);
                                            if (infoBlock != null) {
                                                // The nested binding is created at once, so a view
                                                // missing inside the included block throws from
                                                // ItemIconTextBinding.bind before balanceText and
                                                // the rest are looked up.
                                                ItemIconTextBinding infoBlock2 = ItemIconTextBinding.bind(infoBlock);
                                                id = 2131363331;
                                                TextView balanceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363331);
                                                if (balanceText != null) {
                                                    id = 2131363343;
                                                    TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363343);
                                                    if (countText != null) {
                                                        id = 2131363987;
                                                        TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363987);
                                                        if (priceText != null) {
                                                            id = 2131363992;
                                                            TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363992);
                                                            if (dateText != null) {
                                                                id = 2131363993;
                                                                TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363993);
                                                                if (timeText != null) {
                                                                    id = 2131364004;
                                                                    TextView noteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364004);
                                                                    if (noteText != null) {
                                                                        id = 2131364035;
                                                                        TextView tagText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364035);
                                                                        if (tagText != null) {
                                                                            id = 2131364084;
                                                                            TextView rateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364084);
                                                                            if (rateText != null) {
                                                                                id = 2131364085;
                                                                                TextView totalText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364085);
                                                                                if (totalText != null) {
                                                                                    // Reached only after all lookups succeed; root is
                                                                                    // cast to LinearLayout here, so a root of another
                                                                                    // type throws ClassCastException rather than the
                                                                                    // missing-view error.
                                                                                    return new DetailInfoBinding((LinearLayout) root, groupA, groupB, avatar, nameText, titleText, subtitleText, actionButton, badge, badgeText, infoBlock2, balanceText, countText, priceText, dateText, timeText, noteText, tagText, rateText, totalText);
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
                }
            }
        }
        // Every failed check falls through to here; getResourceName turns the last ID tried into
        // its package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        // The message is the fixed prefix plus that name, so the caller sees which required ID was
        // absent rather than a bare null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same LinearLayout that bind received, so it can be added to a parent or set as
     * content.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
