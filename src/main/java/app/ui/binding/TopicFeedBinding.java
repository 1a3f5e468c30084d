/*
 * Binds eleven required views of a ConstraintLayout-rooted layout: header texts and an icon, two
 * frame containers, a TopicGroupView, two RecyclerViews, a search EditText and a filter layout.
 * Either inflate overload ends in bind, which searches for the children in a fixed order. It
 * builds the binding only when all are present, and otherwise throws with the first missing id's
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.view.TopicGroupView;

public final class TopicFeedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TopicGroupView topicGroup;

  /**
   * Found by the same id that the other list layouts use for their recyclerView. listView below is
   * a second, separately identified list.
   */
  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * Called only from bind, after all eleven lookups returned non-null views.
   */
  private TopicFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull TextView actionText, @NonNull FrameLayout headerContainer,
      @NonNull TopicGroupView topicGroup, @NonNull RecyclerView topicList,
      @NonNull EditText searchInput, @NonNull LinearLayout filterLayout,
      @NonNull RecyclerView listView, @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.headerContainer = headerContainer;
    this.topicGroup = topicGroup;
    this.topicList = topicList;
    this.searchInput = searchInput;
    this.filterLayout = filterLayout;
    this.listView = listView;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until a caller adds it.
   */
  @NonNull
  public static TopicFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The following lines attach the root only on request, and
    // that needs a non-null parent.
    View root = inflater.inflate(2131558527, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFeedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A null lookup breaks out here with id naming the view that failed. Example: if searchInput
    // is absent, id is 2131363210. The seven views before it were found, the last three lookups
    // are skipped, and the message names that resource.
    missingId: {
      id = 2131362703;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362740;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This is the same id that ImageTextBinding2 uses for its imageView.
      id = 2131362784;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362816;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131362902;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131362903;
      TopicGroupView topicGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicGroup == null) {
        break missingId;
      }

      id = 2131363018;
      RecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = 2131363210;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363211;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131363212;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131363213;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children were found. A root of
      // another class throws a ClassCastException at this point.
      return new TopicFeedBinding((ConstraintLayout) rootView, titleText, subtitleText,
          iconImage, actionText, headerContainer, topicGroup, topicList, searchInput,
          filterLayout, listView, footerContainer);
    }
    // getResourceName turns the failed id into the name shown in the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
