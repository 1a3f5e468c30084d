/*
 * Wraps a layout whose root is itself a RecyclerView. Unlike the other bindings, bind looks up no
 * children: it casts the root and stores it twice, so getRoot and recyclerView return the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private RecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static RecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559077, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerBinding bind(View rootView) {
    // A null root is rejected with an explicit NullPointerException naming the parameter, rather
    // than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RecyclerView throws a ClassCastException here; there is no
    // missing-id message, because no id is looked up.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerBinding(recyclerView, recyclerView);
  }
}
