/*
 * Holds typed references to the views of a screen with a FrameLayout root, an app bar with a
 * collapsing toolbar, a pager and four tab labels. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent and hands it to bind. bind finds each child by id in a
 * fixed order and calls the private constructor only when all 23 lookups succeed. A returned
 * binding therefore has no null field, while any absent view ends binding with a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton;
import com.renvelix.tm.view.HeadImageSwitch;

/**
 * 可折叠资料页视图绑定。
 * 负责持有页面中的视图引用。
 */

public final class CollapsingProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the incoming view to FrameLayout only
     * after every child lookup has passed, so a root of another type fails with ClassCastException
     * at that last step.
     */
    private final FrameLayout rootView;
    /**
     * These public fields are assigned once by the private constructor, which only bind calls
     * after null-checking each argument, so none of them is null on a bound instance.
     */
    public final ConstraintLayout headerLayout;
    public final ImageView backgroundImage;
    public final FrameLayout contentFrame;
    public final NestedScrollView scrollView;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView levelText;
    public final AppCommonButton followButton;
    public final ConstraintLayout statsLayout;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final HeadImageSwitch firstHeadSwitch;
    public final HeadImageSwitch secondHeadSwitch;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView tagText;
    public final ViewPager2 pager;
    public final TextView tabOneText;
    public final TextView tabTwoText;
    public final TextView tabThreeText;
    public final TextView tabFourText;

    /**
     * Copies the references as given, with no checks of its own; its argument order matches the
     * order in which bind passes them.
     */
    private CollapsingProfileBinding(FrameLayout rootView,
            ConstraintLayout headerLayout,
            ImageView backgroundImage,
            FrameLayout contentFrame,
            NestedScrollView scrollView,
            ImageView avatarImage,
            TextView nameText,
            TextView levelText,
            AppCommonButton followButton,
            ConstraintLayout statsLayout,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar,
            HeadImageSwitch firstHeadSwitch,
            HeadImageSwitch secondHeadSwitch,
            ConstraintLayout leftLayout,
            ConstraintLayout rightLayout,
            TextView titleText,
            TextView subtitleText,
            TextView tagText,
            ViewPager2 pager,
            TextView tabOneText,
            TextView tabTwoText,
            TextView tabThreeText,
            TextView tabFourText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.backgroundImage = backgroundImage;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.levelText = levelText;
        this.followButton = followButton;
        this.statsLayout = statsLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.firstHeadSwitch = firstHeadSwitch;
        this.secondHeadSwitch = secondHeadSwitch;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.pager = pager;
        this.tabOneText = tabOneText;
        this.tabTwoText = tabTwoText;
        this.tabThreeText = tabThreeText;
        this.tabFourText = tabFourText;
    }

    /**
     * Returns the root typed as FrameLayout rather than View, which the ViewBinding contract
     * allows as a covariant override.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachment forced off so that a non-null parent only supplies layout
     * parameters, then adds the root itself when attachToParent is true. parent must be non-null
     * in that case, or parent.addView throws NullPointerException. The tree always goes through
     * bind, so a layout missing a required id fails here as well.
     */
    @NonNull
    public static CollapsingProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558681, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, whether it comes from inflate or from a view created
     * elsewhere; each lookup searches beneath rootView for the given id.
     */
    @NonNull
    public static CollapsingProfileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Every step assigns id before its lookup, so when a lookup returns null and break leaves
        // the block, id still holds that view's id. The step order therefore decides which id is
        // reported when several are missing. Example: if homeHeader is found but coverImage is
        // not, the second step breaks with id equal to R.id.coverImage and the remaining 21
        // lookups never run.
        missingId: {
            id = R.id.homeHeader;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.contentArea;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.bodyScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.levelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.followButton;
            AppCommonButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.homeMsg;
            ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.firstHeadSwitch;
            HeadImageSwitch firstHeadSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstHeadSwitch == null) {
                break missingId;
            }

            id = R.id.secondHeadSwitch;
            HeadImageSwitch secondHeadSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondHeadSwitch == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabOneText;
            TextView tabOneText = ViewBindings.findChildViewById(rootView, id);
            if (tabOneText == null) {
                break missingId;
            }

            id = R.id.tabTwoText;
            TextView tabTwoText = ViewBindings.findChildViewById(rootView, id);
            if (tabTwoText == null) {
                break missingId;
            }

            id = R.id.tabThreeText;
            TextView tabThreeText = ViewBindings.findChildViewById(rootView, id);
            if (tabThreeText == null) {
                break missingId;
            }

            id = R.id.tabFourText;
            TextView tabFourText = ViewBindings.findChildViewById(rootView, id);
            if (tabFourText == null) {
                break missingId;
            }

            // Reached only when all 23 lookups returned non-null. The cast is the one step not
            // covered by the null checks, and it assumes the layout root is a FrameLayout.
            return new CollapsingProfileBinding((FrameLayout) rootView, headerLayout, backgroundImage,
                    contentFrame, scrollView, avatarImage, nameText, levelText, followButton,
                    statsLayout, appBar, collapsingToolbar, firstHeadSwitch, secondHeadSwitch,
                    leftLayout, rightLayout, titleText, subtitleText, tagText, pager, tabOneText,
                    tabTwoText, tabThreeText, tabFourText);
        }
        // Runs only after a break. getResourceName converts the numeric id into its full
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Absence of any required view surfaces as this one exception type. For instance, if only
        // the pager is missing, the message is the fixed prefix followed by the resource name of
        // R.id.pager.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
