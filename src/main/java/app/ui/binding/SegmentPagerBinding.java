/*
 * Holds typed references to the root ConstraintLayout of the segment_pager layout and to three
 * required children: a pager of the app's own ViewPager class, a SegmentTabLayout and a
 * FrameLayout. inflate inflates the layout and delegates to bind, which builds the binding only
 * after all three lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.renvelix.tm.R;
import com.renvelix.tm.view.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SegmentPagerBinding implements ViewBinding {
    public final FrameLayout contentContainer;
    public final SegmentTabLayout segmentTabs;
    private final ConstraintLayout rootView;
    public final ViewPager viewPager;

    private SegmentPagerBinding(ConstraintLayout rootView, ViewPager viewPager, SegmentTabLayout segmentTabs, FrameLayout contentContainer) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.segmentTabs = segmentTabs;
        this.contentContainer = contentContainer;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached so the layout's own root is returned, then attaches it by hand when
     * asked. attachToParent true needs a non-null parent.
     */
    public static SegmentPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.segment_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SegmentPagerBinding bind(View rootView) {
        int id;
        // The field is viewPager but the id searched is pager, which is also the id the else
        // branch reports.
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.pager);
        if (viewPager != null) {
            id = R.id.tab_layout;
            SegmentTabLayout tabs = (SegmentTabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabs != null) {
                id = R.id.content_container;
                FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_container);
                if (content != null) {
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new SegmentPagerBinding(root, viewPager, tabs, content);
                }
            }
        } else {
            id = R.id.pager;
        }
        // id names the first missing child, for example R.id.tab_layout when pager was found but
        // tab_layout was not.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
