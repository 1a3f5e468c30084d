/*
 * Load-more footer for BaseQuickAdapter lists. getRootView inflates the footer layout, and the
 * four getters look up child views by id inside that footer for the loading, complete, end and
 * failed states, which the base class switches between. The ids must exist in the inflated layout,
 * or the lookups fail.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public final class PrimaryItemProvider extends BaseLoadMoreView {
   public PrimaryItemProvider() {
   }

   @Override
   public View getLoadingView(BaseViewHolder helper) {
      // "holder" is only the text used in the null-check message.
      Intrinsics.checkNotNullParameter(helper, "holder");
      return helper.getView(2131363020);
   }

   @Override
   public View getLoadComplete(BaseViewHolder helper) {
      Intrinsics.checkNotNullParameter(helper, "holder");
      return helper.getView(2131362758);
   }

   @Override
   public View getLoadEndView(BaseViewHolder helper) {
      Intrinsics.checkNotNullParameter(helper, "holder");
      return helper.getView(2131362819);
   }

   @Override
   public View getLoadFailView(BaseViewHolder helper) {
      Intrinsics.checkNotNullParameter(helper, "holder");
      return helper.getView(2131362841);
   }

   @Override
   public View getRootView(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because the RecyclerView adds the footer itself; the parent is still
      // passed so the layout params resolve.
      View view = LayoutInflater.from(parent.getContext()).inflate(2131559072, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
      return view;
   }
}
