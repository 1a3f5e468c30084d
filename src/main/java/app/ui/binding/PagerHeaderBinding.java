/*
 * Binds a ConstraintLayout-rooted layout holding an included header, exposed as a
 * FrameImageTextBinding, and a ViewPager. bind resolves the header, wraps it, then resolves the
 * pager. inflate delegates to inflateWithParent without a parent, and inflateWithParent inflates
 * the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;

public final class PagerHeaderBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameImageTextBinding header;
    public final ViewPager pager;

    private PagerHeaderBinding(ConstraintLayout constraintLayout, FrameImageTextBinding frameImageTextBinding, ViewPager viewPager) {
        this.rootView = constraintLayout;
        this.header = frameImageTextBinding;
        this.pager = viewPager;
    }

    public static PagerHeaderBinding bind(View view) {
        // Unlike the chained pattern elsewhere, missingId is assigned only on the failure
        // branches. It takes the pager ID when the header was found but the pager was not, and the
        // header ID otherwise.
        int missingId;
        View view2 = ViewBindings.findChildViewById(view, 2131362528);
        if (view2 != null) {
            // The header is bound before the pager is checked, so this runs even when the pager
            // lookup then fails and the method throws.
            FrameImageTextBinding frameImageTextBinding = FrameImageTextBinding.bind(view2);
            ViewPager viewPager2 = (ViewPager)ViewBindings.findChildViewById(view, 2131363103);
            if (viewPager2 != null) {
                return new PagerHeaderBinding((ConstraintLayout)view, frameImageTextBinding, viewPager2);
            }
            missingId = 2131363103;
        } else {
            missingId = 2131362528;
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static PagerHeaderBinding inflate(LayoutInflater layoutInflater) {
        return PagerHeaderBinding.inflateWithParent(layoutInflater, null, false);
    }

    public static PagerHeaderBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates the layout detached, then adds the root to the parent only when attachToParent
        // is true.
        View view = layoutInflater.inflate(2131558493, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return PagerHeaderBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
