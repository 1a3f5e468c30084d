/*
 * Binds a ConstraintLayout-rooted screen with a tab strip, a ViewPager2, a Lottie animation view,
 * several texts, an icon, a row container and a nested header binding. bind walks ten lookups in a
 * fixed chain, converts the header view into a FrameImageTextBinding partway through, and builds
 * the holder only when every lookup succeeds. inflate, which takes only an inflater, delegates to
 * inflateWithParent with no parent and no attachment. inflateWithParent in turn inflates the
 * layout and calls bind, so all three entry points end in the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.renvelix.tm.view.CustomTabLayout;

public final class MainTabsBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView animation;
    public final TextView caption;
    public final FrameLayout frame;
    /**
     * Unlike the other fields, this holds a binding object for an included layout rather than a
     * view; the header's own views are reached through it.
     */
    public final FrameImageTextBinding header;
    public final ImageView icon;
    public final ViewPager2 pager;
    public final LinearLayout row;
    public final CustomTabLayout tabLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView title;

    /**
     * The twelve arguments follow bind's lookup order, not the order of the field declarations.
     * Extending the layout means updating both the lookup chain and this signature consistently.
     */
    private MainTabsBinding(ConstraintLayout constraintLayout, TextView textView, LottieAnimationView lottieAnimationView, FrameLayout frameLayout, ImageView imageView, FrameImageTextBinding frameImageTextBinding, LinearLayout linearLayout, TextView textView2, CustomTabLayout customTabLayout, TextView textView3, TextView textView4, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.title = textView;
        this.animation = lottieAnimationView;
        this.frame = frameLayout;
        this.icon = imageView;
        this.header = frameImageTextBinding;
        this.row = linearLayout;
        this.caption = textView2;
        this.tabLayout = customTabLayout;
        this.textOne = textView3;
        this.textTwo = textView4;
        this.pager = viewPager2;
    }

    public static MainTabsBinding bind(View view) {
        // missingId is reassigned right before each lookup, so the exception names the first view
        // that returned null. For example, if the title, animation, frame and icon are found but
        // the header is not, the message uses 2131362548 and nothing after it is searched.
        int missingId = 2131361972;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131361972);
        if (textView != null) {
            missingId = 2131361974;
            LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, 2131361974);
            if (lottieAnimationView != null) {
                missingId = 2131362304;
                FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131362304);
                if (frameLayout != null) {
                    missingId = 2131362441;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362441);
                    if (imageView != null) {
                        missingId = 2131362548;
                        // The header is fetched as a plain View because it is handed to
                        // FrameImageTextBinding.bind rather than cast to a widget type.
                        View headerView = ViewBindings.findChildViewById(view, 2131362548);
                        if (headerView != null) {
                            // This nested bind runs before the remaining lookups, so its work
                            // happens even when a later view of this layout turns out to be absent
                            // and the method throws.
                            FrameImageTextBinding frameImageTextBinding = FrameImageTextBinding.bind(headerView);
                            // After the header is bound, the chain continues with the row,
                            // caption, tab layout, two text views and the pager, each guarded by
                            // its own null check.
                            missingId = 2131362574;
                            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362574);
                            if (linearLayout != null) {
                                missingId = 2131363203;
                                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131363203);
                                if (textView2 != null) {
                                    missingId = 2131363272;
                                    CustomTabLayout customTabLayout = (CustomTabLayout)ViewBindings.findChildViewById(view, 2131363272);
                                    if (customTabLayout != null) {
                                        missingId = 2131364037;
                                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, 2131364037);
                                        if (textView3 != null) {
                                            missingId = 2131364046;
                                            TextView textView4 = (TextView)ViewBindings.findChildViewById(view, 2131364046);
                                            if (textView4 != null) {
                                                missingId = 2131364162;
                                                ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, 2131364162);
                                                if (viewPager != null) {
                                                    return new MainTabsBinding((ConstraintLayout)view, textView, lottieAnimationView, frameLayout, imageView, frameImageTextBinding, linearLayout, textView2, customTabLayout, textView3, textView4, viewPager);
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
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static MainTabsBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent with attachToParent false means the addView branch in
        // inflateWithParent is never taken, so the returned root is unattached.
        return MainTabsBinding.inflateWithParent(layoutInflater, null, false);
    }

    public static MainTabsBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can produce matching layout parameters;
        // attachment, when requested, is done by addView below.
        View view = layoutInflater.inflate(2131558490, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return MainTabsBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
