/*
 * Adds the view_loading layout's views into a parent supplied by the caller, then binds that
 * parent itself as the root. The result holds the animation view and the message text. bind also
 * works on any view that already contains both ids, and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.renvelix.tm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoadingBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is whatever view the caller passes in rather than a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textMessage;

  private ViewLoadingBinding(@NonNull View rootView, @NonNull LottieAnimationView animationView,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly with the message "parent", because the inflate below would otherwise
    // attach to nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null. Its
    // return value is parent itself, so it is not kept.
    inflater.inflate(R.layout.view_loading, parent);
    // getRoot will return the caller's parent, not a view that was created here.
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // No cast is needed, so any View can serve as the root.
      return new ViewLoadingBinding(rootView, animationView, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
