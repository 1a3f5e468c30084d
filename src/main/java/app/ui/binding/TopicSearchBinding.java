/*
 * Holds the views of the search_topic_main layout. These are a toolbar wrapped in a nested
 * FrameImageTextBinding, a horizontal scroll view, two frame containers, an add button, a search
 * field, a recycler view, a text view and a TopicGroupView. inflate builds the layout and passes
 * it to bind. bind looks each child up in order, builds the toolbar binding as soon as its view is
 * found, casts the root to ConstraintLayout and stores everything in final fields. The first child
 * not found ends the lookups with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvelix.tm.R;
import com.renvelix.tm.view.AppCommonButton;
import com.renvelix.tm.view.topic.TopicGroupView;

public final class TopicSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCommonButton addButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout topicContainer;

  @NonNull
  public final TopicGroupView topicGroup;

  /**
   * This is built from the view under R.id.title_bar, not R.id.toolbar as in the pager binding.
   */
  @NonNull
  public final FrameImageTextBinding toolbar;

  /**
   * The constructor order differs from the field order, with scrollView and toolbar first. bind
   * passes its arguments in this order.
   */
  private TopicSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull FrameImageTextBinding toolbar,
      @NonNull FrameLayout tagContainer, @NonNull AppCommonButton addButton,
      @NonNull EditText searchInput, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyView, @NonNull FrameLayout topicContainer,
      @NonNull TopicGroupView topicGroup) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.searchInput = searchInput;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.tagContainer = tagContainer;
    this.emptyView = emptyView;
    this.topicContainer = topicContainer;
    this.topicGroup = topicGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The included toolbar is looked up as a plain View. Its typed children come from the nested
      // binding created next.
      id = R.id.title_bar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Any exception from the nested bind propagates
      // before R.id.tag_container and later IDs are checked.
      FrameImageTextBinding binding_toolbar = FrameImageTextBinding.bind(toolbar);

      id = R.id.tag_container;
      FrameLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.add_button;
      AppCommonButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.topic_container;
      FrameLayout topicContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicContainer == null) {
        break missingId;
      }

      id = R.id.topic_group;
      // The child under R.id.topic_group must be a TopicGroupView, or this assignment throws
      // ClassCastException.
      TopicGroupView topicGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicGroup == null) {
        break missingId;
      }

      return new TopicSearchBinding((ConstraintLayout) rootView, scrollView, binding_toolbar,
          tagContainer, addButton, searchInput, recyclerView, emptyView, topicContainer,
          topicGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, which is called on parent, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_topic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
