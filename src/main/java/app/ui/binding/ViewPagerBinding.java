/*
 * Binds a layout whose root is a LinearLayout to an included header binding, a title text, an icon
 * image and a custom pager view. The inflate overloads create the tree and call bind, which can
 * also be used on an already inflated view. bind resolves the four children in order and returns
 * an instance only when all are found; otherwise it throws with the first missing ID's resource
 * name. Every field is final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.ViewPager;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A nested binding, not a view; it is produced from the included layout's root view inside bind.
   */
  @NonNull
  public final FrameImageTextBinding headerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; only bind constructs instances, passing the arguments in this order.
   */
  private ViewPagerBinding(@NonNull LinearLayout rootView, @NonNull FrameImageTextBinding headerBinding,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull ViewPager viewPager) {
     this.root = rootView;
     this.headerBinding = headerBinding;
     this.titleText = titleText;
     this.iconImage = iconImage;
     this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
     return root;
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558451, parent, false);
    // attachToParent true requires a non-null parent, and the root is added before bind runs, so
    // it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported below.
    int id;
    missingId: {
      id = 2131362528;
      // The include's root is found as a plain View and wrapped by FrameImageTextBinding.bind before the
      // title, icon and pager are looked up.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      FrameImageTextBinding binding_headerBinding = FrameImageTextBinding.bind(headerBinding);

      id = 2131362787;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363028;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363103;
      // The generic lookup is cast to the custom ViewPager type here; a different view type under
      // this ID throws ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ViewPagerBinding((LinearLayout) rootView, binding_headerBinding, titleText,
          iconImage, viewPager);
    }
    // id holds the ID of the lookup that failed, for example 2131362787 if the title is the first
    // child missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
