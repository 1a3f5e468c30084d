/*
 * Gives screen code typed, non-null references to the views of the activity_home layout, so it
 * needs no lookups of its own. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. bind finds each required child by
 * id in a fixed order, then either calls the private constructor with all of them or throws naming
 * the first id it could not find. As a result, every instance that exists holds every view. The
 * layout's root must be a FrameLayout, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton;
import com.renvelix.tm.view.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is set once by the constructor, so a binding stays tied to the single
 * view tree it was built from. To bind a fresh tree, call bind or inflate again rather than
 * reusing an instance.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The order of these field declarations differs from the constructor's parameter order and from
   * bind's lookup order. Only the constructor's assignments decide which view ends up in which
   * field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final FrameLayout frameLayoutBottom;

  @NonNull
  public final FrameLayout frameLayoutTop;

  @NonNull
  public final ConstraintLayout constraintLayoutFooter;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageFilter;

  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final ImageView imageEmpty;

  /**
   * A ConstraintLayout Group is a helper, not a container. Changing its visibility applies that
   * visibility to each view it references, rather than hiding children of its own.
   */
  @NonNull
  public final Group groupExtras;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final AppCommonButton buttonAction;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewDivider;

  /**
   * Arguments are positional and must come in exactly the order bind passes them. There are ten
   * ImageView and five TextView parameters, so swapping two of the same type still compiles but
   * silently wires the wrong view to a field.
   */
  private ActivityHomeBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageBack, @NonNull ImageView imageClose,
      @NonNull ImageView imageIcon, @NonNull ImageView imageLogo, @NonNull LinearLayout linearLayout,
      @NonNull ImageView imageShare, @NonNull ImageView imageMore,
      @NonNull FrameLayout frameLayoutBottom, @NonNull FrameLayout frameLayoutTop,
      @NonNull Group groupExtras, @NonNull ConstraintLayout constraintLayoutFooter,
      @NonNull ImageView imageBanner, @NonNull ImageView imageCover,
      @NonNull FrameLayout frameLayoutContainer, @NonNull RecyclerView recyclerView,
      @NonNull EditText editTextSearch, @NonNull ConstraintLayout constraintLayoutHeader,
      @NonNull TextView textCount, @NonNull TextView textEmpty, @NonNull View viewDivider,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerViewList,
      @NonNull AppCommonButton buttonAction, @NonNull ImageView imageFilter,
      @NonNull TextView textHint, @NonNull TextView textSubtitle, @NonNull ImageView imageEmpty,
      @NonNull TextView textTitle) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.imageIcon = imageIcon;
    this.imageLogo = imageLogo;
    this.linearLayout = linearLayout;
    this.imageShare = imageShare;
    this.imageMore = imageMore;
    this.frameLayoutBottom = frameLayoutBottom;
    this.frameLayoutTop = frameLayoutTop;
    this.groupExtras = groupExtras;
    this.constraintLayoutFooter = constraintLayoutFooter;
    this.imageBanner = imageBanner;
    this.imageCover = imageCover;
    this.frameLayoutContainer = frameLayoutContainer;
    this.recyclerView = recyclerView;
    this.editTextSearch = editTextSearch;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.textCount = textCount;
    this.textEmpty = textEmpty;
    this.viewDivider = viewDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerViewList = recyclerViewList;
    this.buttonAction = buttonAction;
    this.imageFilter = imageFilter;
    this.textHint = textHint;
    this.textSubtitle = textSubtitle;
    this.imageEmpty = imageEmpty;
    this.textTitle = textTitle;
  }

  /**
   * Returns the outermost view of the inflated layout. This is the view that must be placed in a
   * window or parent for any of the bound children to appear.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout rather than plain View.
   * Java allows it to be declared after the method that reads it.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no LayoutParams from a
   * container. The inflater also ignores the root's own layout_ attributes in this case, so the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step dereferences it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's
    // LayoutParams from the parent's type without adding it. Attachment happens on the next step
    // only when requested. Because of this, the view handed to bind is always the layout's own
    // root, never the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout and which contains every id below. Ids are
   * searched among the views beneath rootView, not rootView itself. If two children are missing,
   * only the earlier one in this order is reported.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The block's last statement returns, so control leaves it only through a break. The code
    // after the block therefore runs only when a lookup came back null.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById is generic and returns the view typed as the declared variable. A view
      // with the right id but an incompatible class fails here with ClassCastException, not with
      // the missing-view error below.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.imageMore;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.frameLayoutBottom;
      FrameLayout frameLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBottom == null) {
        break missingId;
      }

      id = R.id.frameLayoutTop;
      FrameLayout frameLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTop == null) {
        break missingId;
      }

      id = R.id.groupExtras;
      Group groupExtras = ViewBindings.findChildViewById(rootView, id);
      if (groupExtras == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFooter;
      ConstraintLayout constraintLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFooter == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHeader;
      ConstraintLayout constraintLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Declared as plain View, so any view class under this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // This is the app's own SwipeRefreshLayout from its view package, not the androidx class of
      // the same name. The view under this id must be castable to it.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      AppCommonButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageFilter;
      ImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Arguments follow the
      // constructor's parameter order, which here matches the lookup order above.
      return new ActivityHomeBinding((FrameLayout) rootView, constraintLayout, frameLayout, imageBack, imageClose, imageIcon, imageLogo, linearLayout, imageShare, imageMore, frameLayoutBottom, frameLayoutTop, groupExtras, constraintLayoutFooter, imageBanner, imageCover, frameLayoutContainer, recyclerView, editTextSearch, constraintLayoutHeader, textCount, textEmpty, viewDivider, swipeRefreshLayout, recyclerViewList, buttonAction, imageFilter, textHint, textSubtitle, imageEmpty, textTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as an unchecked exception naming the view. The alternative
    // would be a null field that only fails later, at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
