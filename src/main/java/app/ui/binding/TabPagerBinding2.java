/*
 * Holds typed references to the root LinearLayout of the tab_pager2 layout, a nested
 * ItemIconTextBinding built from the view under toolbar, a ZTabLayout and an androidx ViewPager.
 * inflate forwards to inflateWithParent with no parent, which inflates the layout, optionally
 * attaches it and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelnono.base.view.tablayout.ZTabLayout;
import com.renvelix.tm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding2 implements ViewBinding {
    public final ItemIconTextBinding toolbar;
    public final ZTabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout rootView;

    private TabPagerBinding2(LinearLayout rootView, ItemIconTextBinding toolbar, ZTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root gets no LayoutParams from a container and is returned detached.
     */
    public static TabPagerBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static TabPagerBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_pager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other lookups, id is assigned in the failure branches rather than before each
     * search. The result is the same: id names the first missing child.
     */
    public static TabPagerBinding2 bind(View rootView) {
        int id;
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbarView != null) {
            // The toolbar view is handed to ItemIconTextBinding.bind before tab_layout is checked,
            // so whatever that nested bind does happens first.
            ItemIconTextBinding toolbar = ItemIconTextBinding.bind(toolbarView);
            ZTabLayout tabLayout = (ZTabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout != null) {
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                if (viewPager != null) {
                    LinearLayout root = (LinearLayout) rootView;
                    return new TabPagerBinding2(root, toolbar, tabLayout, viewPager);
                }
                id = R.id.view_pager;
            } else {
                id = R.id.tab_layout;
            }
        } else {
            id = R.id.toolbar;
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
