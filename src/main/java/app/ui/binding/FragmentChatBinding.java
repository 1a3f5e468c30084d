/*
 * Binds the fragment_chat layout, whose root is a ConstraintLayout, to typed fields. One of those
 * fields is a nested FrameImageTextBinding for an included view. inflate builds the tree and
 * passes it to bind, which resolves each id in order and either constructs the holder or throws
 * naming the first missing id. Several fields have names unlike the ids they are filled from, so
 * the only place that mapping is written down is bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the id constraintLayoutInput, not from an id named constraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This is a binding object for the included layout rather than a View. bind builds it from the
   * view found under the include id, and its own fields give access to that view's children.
   */
  @NonNull
  public final FrameImageTextBinding toolbarInclude;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from the id buttonSend. Searching the layout for an id named buttonAction will not find
   * this view.
   */
  @NonNull
  public final AppCommonButton2 buttonAction;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTitle;

  /**
   * Filled from the id recyclerViewChat. textCount and textTitle below likewise come from
   * textChatCount and textChatTitle.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are positional. textStatus, textCount and textTitle are all TextView, so reordering
   * them still compiles but shows text in the wrong view.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameImageTextBinding toolbarInclude,
      @NonNull FrameLayout frameLayout, @NonNull AppCommonButton2 buttonAction,
      @NonNull EditText editTextInput, @NonNull TextView textStatus,
      @NonNull RecyclerView recyclerView, @NonNull TextView textCount,
      @NonNull TextView textTitle) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.toolbarInclude = toolbarInclude;
    this.frameLayout = frameLayout;
    this.buttonAction = buttonAction;
    this.editTextInput = editTextInput;
    this.textStatus = textStatus;
    this.recyclerView = recyclerView;
    this.textCount = textCount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same inflate-then-attach steps as the other bindings: the root takes its
    // LayoutParams from parent when one is given, and parent must be non-null only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.constraintLayoutInput;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbarChatInclude;
      // Looked up as a plain View first, so a missing include reports its own id before any nested
      // binding is created.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the remaining ids are checked. If it throws,
      // the lookups below never happen.
      FrameImageTextBinding binding_toolbarInclude = FrameImageTextBinding.bind(toolbarInclude);

      id = R.id.frameLayoutInput;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      AppCommonButton2 buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewChat;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textChatCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textChatTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. The arguments follow the
      // constructor's order, not the order of the field declarations.
      return new FragmentChatBinding((ConstraintLayout) rootView, constraintLayout,
          binding_toolbarInclude, frameLayout, buttonAction, editTextInput, textStatus,
          recyclerView, textCount, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
