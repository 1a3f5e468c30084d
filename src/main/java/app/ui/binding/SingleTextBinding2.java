/*
 * Binds a ConstraintLayout-rooted layout holding a single required text view. inflate creates the
 * tree, optionally attaches it, and passes the root to bind. bind either returns an instance
 * holding that view or throws NullPointerException naming the missing ID.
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

public final class SingleTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  private SingleTextBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
     this.root = rootView;
     this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
     return root;
  }

  @NonNull
  public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(2131559093, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    // With a single lookup, the missing-ID handling is inline instead of using a labeled block,
    // and the ID appears in both the lookup and the message.
    TextView titleText = ViewBindings.findChildViewById(rootView, 2131364074);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(2131364074);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new SingleTextBinding2((ConstraintLayout) rootView, titleText);
  }
}
