/*
 * Binds an ImageView, a ViewPager and a ZTabLayout that share a ConstraintLayout root, giving
 * callers typed access to them. inflate uses no parent. inflateWithParent inflates the layout,
 * optionally adds it to a parent, and passes the root to bind, which checks the three children in
 * order before constructing the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnono.base.view.tablayout.ZTabLayout;
import com.renvelix.tm.view.ViewPager;

public final class ViewPagerTabBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final ViewPager pager;
    public final ZTabLayout tabs;

    private ViewPagerTabBinding(ConstraintLayout constraintLayout, ImageView imageView, ViewPager viewPager, ZTabLayout zTabLayout) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.pager = viewPager;
        this.tabs = zTabLayout;
    }

    public static ViewPagerTabBinding bind(View view) {
        // A null at any step leaves missingId at that step's ID and skips the rest. For example,
        // with the icon present and the pager absent, the message names 2131363103 and the tab
        // layout is not searched.
        int missingId = 2131362675;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362675);
        if (imageView != null) {
            missingId = 2131363103;
            ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(view, 2131363103);
            if (viewPager != null) {
                missingId = 2131363272;
                // The view with this ID must be a ZTabLayout; a different widget type fails with
                // ClassCastException instead of the missing-view exception.
                ZTabLayout zTabLayout = (ZTabLayout)ViewBindings.findChildViewById(view, 2131363272);
                if (zTabLayout != null) {
                    return new ViewPagerTabBinding((ConstraintLayout)view, imageView, viewPager, zTabLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ViewPagerTabBinding inflate(LayoutInflater layoutInflater) {
        return ViewPagerTabBinding.inflateWithParent(layoutInflater, null, false);
    }

    public static ViewPagerTabBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's own root;
        // attachToParent then decides whether addView is called.
        View view = layoutInflater.inflate(2131558491, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ViewPagerTabBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
