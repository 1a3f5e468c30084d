/*
 * Resolves an included header, wrapped as a FrameImageTextBinding, and a ViewPager inside a
 * LinearLayout root, and keeps both alongside that root. bind performs the two lookups,
 * inflateWithParent inflates the layout and calls bind, and inflate calls inflateWithParent with
 * no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;

public final class PagerIncludeBinding
implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameImageTextBinding header;
    public final ViewPager pager;

    private PagerIncludeBinding(LinearLayout linearLayout, FrameImageTextBinding frameImageTextBinding, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.header = frameImageTextBinding;
        this.pager = viewPager;
    }

    public static PagerIncludeBinding bind(View view) {
        int missingId;
        // If the header lookup returns null, the else branch records its ID. If the header exists
        // but the pager does not, the pager ID is recorded instead. Either way, the exception text
        // names that resource.
        View view2 = ViewBindings.findChildViewById(view, 2131362528);
        if (view2 != null) {
            FrameImageTextBinding frameImageTextBinding = FrameImageTextBinding.bind(view2);
            ViewPager viewPager2 = (ViewPager)ViewBindings.findChildViewById(view, 2131363103);
            if (viewPager2 != null) {
                // The cast requires a LinearLayout root; the same child IDs under a
                // ConstraintLayout root would fail here with ClassCastException.
                return new PagerIncludeBinding((LinearLayout)view, frameImageTextBinding, viewPager2);
            }
            missingId = 2131363103;
        } else {
            missingId = 2131362528;
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static PagerIncludeBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut with a null parent and no attachment, so the returned root is not added to any
        // parent.
        return PagerIncludeBinding.inflateWithParent(layoutInflater, null, false);
    }

    public static PagerIncludeBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(2131558494, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return PagerIncludeBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
