/*
 * Binds the fragment_search layout, whose root is a ConstraintLayout, to a title, a divider, a
 * list, a count, a keyword field and a LinearLayout container. inflate builds the tree and hands
 * it to bind. bind finds each child by id in order and either returns the holder or throws naming
 * the first missing id. Three fields take their views from ids with different names, and bind is
 * the only place that maps them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelix.tm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView textTitle;

  /**
   * Declared as plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Arguments are positional. textTitle and textCount are both TextView, so swapping them still
   * compiles but puts the title text in the count view.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout root, @NonNull TextView textTitle,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView textCount,
      @NonNull EditText editTextSearch, @NonNull LinearLayout linearLayout) {
    this.root = root;
    this.textTitle = textTitle;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.textCount = textCount;
    this.editTextSearch = editTextSearch;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Filled from the id textSearchTitle. Likewise textCount comes from textSearchCount,
      // editTextSearch from editTextKeyword, and linearLayout from linearLayoutSearch.
      id = R.id.textSearchTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textSearchCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // Unlike ActivityHomeBinding, which reads the id editTextSearch, this layout's field of the
      // same name is filled from editTextKeyword.
      id = R.id.editTextKeyword;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.linearLayoutSearch;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. The arguments follow the
      // constructor's order.
      return new FragmentSearchBinding((ConstraintLayout) rootView, textTitle, divider,
          recyclerView, textCount, editTextSearch, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
