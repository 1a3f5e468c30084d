/*
 * Binds a ConstraintLayout-rooted layout that contains a ViewPager and a count TextView. inflate
 * creates the tree from a layout resource, and bind finds the two children by ID, pager first. The
 * binding only stores the references and does not link the two views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;

public final class PagerCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView countText;

  private PagerCountBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.pager = pager;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, addView does the
    // attaching, which requires a non-null parent.
    View root = inflater.inflate(2131558473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerCountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child. If the pager is absent, the count text is never
    // searched for, and the pager ID is the one reported.
    missingId: {
      id = 2131363103;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131363308;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type fails with ClassCastException only after both
      // children are found.
      return new PagerCountBinding((ConstraintLayout) rootView, pager, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
