package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import d7.Intrinsics;
import k1.a_2;

/**
 * Same as PrimaryItemProvider except for the layout f inflates. That layout must contain the four
 * view ids looked up below.
 */
public final class SecondaryItemProvider extends a_2 {
   public SecondaryItemProvider() {
   }

   @Override
   public View e(BaseViewHolder helper) {
      Intrinsics.g(helper, "holder");
      return helper.getView(2131363020);
   }

   @Override
   public View b(BaseViewHolder helper) {
      Intrinsics.g(helper, "holder");
      return helper.getView(2131362758);
   }

   @Override
   public View c(BaseViewHolder helper) {
      Intrinsics.g(helper, "holder");
      return helper.getView(2131362819);
   }

   @Override
   public View d(BaseViewHolder helper) {
      Intrinsics.g(helper, "holder");
      return helper.getView(2131362841);
   }

   @Override
   public View f(ViewGroup parent) {
      Intrinsics.g(parent, "parent");
      // attachToRoot is false, so the RecyclerView adds the view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(2131559071, parent, false);
      Intrinsics.f(view, "inflate(...)");
      return view;
   }
}
