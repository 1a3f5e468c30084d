package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;

/** Permission explanation popup binding (layout permission_tips). */
public final class PermissionTipsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  private PermissionTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionTipsBinding bind(@NonNull View rootView) {
    TextView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
    if (contentText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PermissionTipsBinding((LinearLayout) rootView, contentText);
  }
}
