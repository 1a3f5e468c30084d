/*
 * Holds typed references to the root ConstraintLayout of the profile_header layout and to the 32
 * child views that bind finds in it. These include a guideline, several nested ConstraintLayouts,
 * a Lottie animation view, a PortraitView and many image and text views. inflate forwards to
 * inflateWithParent with no parent, inflateWithParent inflates the layout and delegates to bind,
 * and bind is the only caller of the private constructor. bind checks the children one after
 * another and builds the binding only when every one was found, so each public field of an
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.renvelix.tm.R;
import com.renvelix.tm.view.PortraitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * Declared above rootView while the constructor takes rootView first. Field order has no
     * effect; only the constructor's parameter order matters.
     */
    public final Guideline guideline;
    public final ImageView genderIcon;
    private final ConstraintLayout rootView;
    public final ConstraintLayout headerLayout;
    /**
     * Filled from animation_view and kept apart from animationContainer, which holds the
     * FrameLayout found under animation_container.
     */
    public final LottieAnimationView animationView;
    public final FrameLayout animationContainer;
    public final View overlayView;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout badgeLayout;
    public final View badgeDivider;
    /**
     * Filled from R.id.profile_name_text, not from an id that matches the field name.
     */
    public final TextView nameText;
    public final ConstraintLayout statsLayout;
    public final TextView ageText;
    public final ImageView verifiedIcon;
    public final View bottomDivider;
    public final ConstraintLayout actionLayout;
    /**
     * Filled from R.id.profile_action_text; the action_layout lookup just before it fills
     * actionLayout.
     */
    public final TextView actionText;
    public final ConstraintLayout extraLayout;
    public final ConstraintLayout extraContainer;
    public final FrameLayout vipContainer;
    public final ImageView vipIcon;
    public final ImageView crownIcon;
    public final TextView vipText;
    /**
     * The app's own PortraitView class. bind casts the view under portrait_view to it, so the
     * layout must declare that class under that id.
     */
    public final PortraitView portraitView;
    public final FrameLayout portraitContainer;
    public final ImageView portraitBadge;
    public final ImageView onlineIcon;
    public final TextView distanceText;
    public final TextView locationText;
    public final ImageView levelIcon;
    public final ImageView starIcon;
    public final TextView scoreText;
    public final View footerDivider;

    /**
     * Takes the root and then the 32 children in exactly the order bind finds them. Many
     * neighbouring parameters share a type, such as the ConstraintLayouts, ImageViews and
     * TextViews. Swapping two of them in the call from bind would still compile but would store
     * views in the wrong fields.
     */
    private ProfileHeaderBinding(ConstraintLayout rootView, Guideline guideline, ConstraintLayout headerLayout, LottieAnimationView animationView, FrameLayout animationContainer, View overlayView, ConstraintLayout infoLayout, ConstraintLayout badgeLayout, View badgeDivider, TextView nameText, ConstraintLayout statsLayout, ImageView genderIcon, TextView ageText, ImageView verifiedIcon, View bottomDivider, ConstraintLayout actionLayout, TextView actionText, ConstraintLayout extraLayout, ConstraintLayout extraContainer, FrameLayout vipContainer, ImageView vipIcon, ImageView crownIcon, TextView vipText, PortraitView portraitView, FrameLayout portraitContainer, ImageView portraitBadge, ImageView onlineIcon, TextView distanceText, TextView locationText, ImageView levelIcon, ImageView starIcon, TextView scoreText, View footerDivider) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.headerLayout = headerLayout;
        this.animationView = animationView;
        this.animationContainer = animationContainer;
        this.overlayView = overlayView;
        this.infoLayout = infoLayout;
        this.badgeLayout = badgeLayout;
        this.badgeDivider = badgeDivider;
        this.nameText = nameText;
        this.statsLayout = statsLayout;
        this.genderIcon = genderIcon;
        this.ageText = ageText;
        this.verifiedIcon = verifiedIcon;
        this.bottomDivider = bottomDivider;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.extraLayout = extraLayout;
        this.extraContainer = extraContainer;
        this.vipContainer = vipContainer;
        this.vipIcon = vipIcon;
        this.crownIcon = crownIcon;
        this.vipText = vipText;
        this.portraitView = portraitView;
        this.portraitContainer = portraitContainer;
        this.portraitBadge = portraitBadge;
        this.onlineIcon = onlineIcon;
        this.distanceText = distanceText;
        this.locationText = locationText;
        this.levelIcon = levelIcon;
        this.starIcon = starIcon;
        this.scoreText = scoreText;
        this.footerDivider = footerDivider;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, matching the cast bind applies to
     * the root.
     */
    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root gets no LayoutParams from any parent
     * and stays detached. The caller must add getRoot() to a container itself.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * attachToRoot stays false in the inflate call even when attachToParent is true.
     * LayoutInflater therefore hands back the layout's own root rather than parent, while a
     * non-null parent still supplies the root's LayoutParams, and addView then attaches it.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static ProfileHeaderBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child is looked up with ViewBindings.findChildViewById, which returns null
     * when no view under rootView carries the id. Because of the nested ifs, the first missing id
     * ends the search: later ids are not looked up at all, and the error names only that first
     * one.
     */
    public static ProfileHeaderBinding bind(View rootView) {
        int id;
        // guideline is searched first with no id assignment ahead of it, which is why the else
        // branch at the end of the nesting sets id for it.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            // From here on, every lookup is preceded by its own id assignment. A null result
            // unwinds the rest of the nesting straight to the throw while id still holds the id of
            // that lookup.
            id = R.id.header_layout;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
            if (header != null) {
                id = R.id.animation_view;
                // This cast and the ones below throw ClassCastException when a view exists under
                // the id but has another class. That failure is separate from the
                // NullPointerException raised for a missing id.
                LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animation_view);
                if (animation != null) {
                    id = R.id.animation_container;
                    FrameLayout animContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.animation_container);
                    if (animContainer != null) {
                        id = R.id.overlay_view;
                        // Read as a plain View with no cast, so any view class is accepted under
                        // overlay_view. badge_divider, bottom_divider and footer_divider are read
                        // the same way.
                        View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay_view);
                        if (overlay != null) {
                            id = R.id.info_layout;
                            ConstraintLayout info = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.info_layout);
                            if (info != null) {
                                // Lookups go by id anywhere under rootView, not by position, so
                                // moving badge_layout or info_layout within the layout tree does
                                // not change what bind finds as long as the ids stay.
                                id = R.id.badge_layout;
                                ConstraintLayout badge = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.badge_layout);
                                if (badge != null) {
                                    id = R.id.badge_divider;
                                    View badgeDivider = ViewBindings.findChildViewById(rootView, R.id.badge_divider);
                                    if (badgeDivider != null) {
                                        // The id assigned here must be the same id searched on the
                                        // next line. If the two drift apart, a failure would
                                        // report a view other than the one that was missing.
                                        id = R.id.profile_name_text;
                                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_name_text);
                                        if (name != null) {
                                            id = R.id.stats_layout;
                                            ConstraintLayout stats = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.stats_layout);
                                            if (stats != null) {
                                                id = R.id.gender_icon;
                                                ImageView gender = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gender_icon);
                                                if (gender != null) {
                                                    id = R.id.age_text;
                                                    TextView age = (TextView) ViewBindings.findChildViewById(rootView, R.id.age_text);
                                                    if (age != null) {
                                                        id = R.id.verified_icon;
                                                        ImageView verified = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verified_icon);
                                                        if (verified != null) {
                                                            id = R.id.bottom_divider;
                                                            View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
                                                            if (bottomDivider != null) {
                                                                id = R.id.action_layout;
                                                                ConstraintLayout action = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.action_layout);
                                                                if (action != null) {
                                                                    id = R.id.profile_action_text;
                                                                    TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_action_text);
                                                                    if (actionText != null) {
                                                                        id = R.id.extra_layout;
                                                                        // extra_layout and extra_container are both
                                                                        // ConstraintLayouts and travel as adjacent
                                                                        // constructor arguments, so the compiler cannot
                                                                        // catch their order being swapped in the final call.
                                                                        ConstraintLayout extra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.extra_layout);
                                                                        if (extra != null) {
                                                                            id = R.id.extra_container;
                                                                            ConstraintLayout extraContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.extra_container);
                                                                            if (extraContainer != null) {
                                                                                id = R.id.vip_container;
                                                                                // vip_container, vip_icon, crown_icon and vip_text
                                                                                // are required like every other child, so a layout
                                                                                // without these views cannot be bound by this class.
                                                                                FrameLayout vipContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.vip_container);
                                                                                if (vipContainer != null) {
                                                                                    id = R.id.vip_icon;
                                                                                    ImageView vipIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vip_icon);
                                                                                    if (vipIcon != null) {
                                                                                        id = R.id.crown_icon;
                                                                                        ImageView crown = (ImageView) ViewBindings.findChildViewById(rootView, R.id.crown_icon);
                                                                                        if (crown != null) {
                                                                                            id = R.id.vip_text;
                                                                                            TextView vipText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_text);
                                                                                            if (vipText != null) {
                                                                                                id = R.id.portrait_view;
                                                                                                PortraitView portraitView = (PortraitView) ViewBindings.findChildViewById(rootView, R.id.portrait_view);
                                                                                                if (portraitView != null) {
                                                                                                    // portrait_container is found independently of
                                                                                                    // portrait_view; bind does not check how the two are
                                                                                                    // nested.
                                                                                                    id = R.id.portrait_container;
                                                                                                    FrameLayout portraitContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.portrait_container);
                                                                                                    if (portraitContainer != null) {
                                                                                                        id = R.id.portrait_badge;
                                                                                                        ImageView portraitBadge = (ImageView) ViewBindings.findChildViewById(rootView, R.id.portrait_badge);
                                                                                                        if (portraitBadge != null) {
                                                                                                            id = R.id.online_icon;
                                                                                                            ImageView online = (ImageView) ViewBindings.findChildViewById(rootView, R.id.online_icon);
                                                                                                            if (online != null) {
                                                                                                                id = R.id.distance_text;
                                                                                                                TextView distance = (TextView) ViewBindings.findChildViewById(rootView, R.id.distance_text);
                                                                                                                if (distance != null) {
                                                                                                                    id = R.id.location_text;
                                                                                                                    TextView location = (TextView) ViewBindings.findChildViewById(rootView, R.id.location_text);
                                                                                                                    if (location != null) {
                                                                                                                        id = R.id.level_icon;
                                                                                                                        ImageView level = (ImageView) ViewBindings.findChildViewById(rootView, R.id.level_icon);
                                                                                                                        if (level != null) {
                                                                                                                            id = R.id.star_icon;
                                                                                                                            ImageView star = (ImageView) ViewBindings.findChildViewById(rootView, R.id.star_icon);
                                                                                                                            if (star != null) {
                                                                                                                                id = R.id.score_text;
                                                                                                                                TextView score = (TextView) ViewBindings.findChildViewById(rootView, R.id.score_text);
                                                                                                                                if (score != null) {
                                                                                                                                    id = R.id.footer_divider;
                                                                                                                                    // footer_divider is the last required child; only
                                                                                                                                    // once it is found does bind reach the constructor.
                                                                                                                                    View footerDivider = ViewBindings.findChildViewById(rootView, R.id.footer_divider);
                                                                                                                                    if (footerDivider != null) {
                                                                                                                                        // The root itself is never searched for. The view
                                                                                                                                        // passed in must be a ConstraintLayout or this cast
                                                                                                                                        // throws ClassCastException after all children were
                                                                                                                                        // already found.
                                                                                                                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                                                        // Arguments follow the constructor's parameter
                                                                                                                                        // order, which follows the lookup order, with the
                                                                                                                                        // root first even though it is cast last.
                                                                                                                                        return new ProfileHeaderBinding(root, guideline, header, animation, animContainer, overlay, info, badge, badgeDivider, name, stats, gender, age, verified, bottomDivider, action, actionText, extra, extraContainer, vipContainer, vipIcon, crown, vipText, portraitView, portraitContainer, portraitBadge, online, distance, location, level, star, score, footerDivider);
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
            // Reached only when guideline itself is missing, the one case without an id assignment
            // before its lookup.
            id = R.id.guideline;
        }
        // Worked case: if every view up to vip_text is present but portrait_view is not, id was
        // set to R.id.portrait_view before that lookup and its null check fails. getResourceName
        // then turns the int into the full package:id/portrait_view name.
        String missing = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix and that name, so the exception text names the id to
        // add or restore in profile_header.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
