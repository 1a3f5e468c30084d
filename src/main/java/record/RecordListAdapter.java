/*
 * Binds ValueRecord items into rows of a list with load-more paging, showing each record's time,
 * source and a badge built from its number. A row's view is tagged with its date only where the
 * date differs from the row above, which marks the start of each date group.
 */
package record;

import style.ViewStyler;

import android.content.Context;
import android.widget.TextView;

import app.ui2.AppUtilsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.entity.ValueRecord;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public final class RecordListAdapter extends BaseQuickAdapter<ValueRecord, BaseViewHolder> implements LoadMoreModule {
   public RecordListAdapter() {
      // Every row is inflated from this single layout resource.
      super(2131558814);
   }

   @Override
   public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
      // Uses the LoadMoreModule default to create this adapter's load-more module.
      return LoadMoreModule.super.addLoadMoreModule(adapter);
   }

   @Override
   protected void convert(BaseViewHolder helper, ValueRecord item) {
      int num;
      Intrinsics.checkNotNullParameter(helper, "helper");
      Intrinsics.checkNotNullParameter(item, "item");
      // only the first item of each date carries the date as its tag
      if (helper.getAbsoluteAdapterPosition() == 0) {
         helper.itemView.setTag(item.getDate());
      } else if (!Intrinsics.areEqual(((ValueRecord)this.getData().get(helper.getAbsoluteAdapterPosition())).getDate(), ((ValueRecord)this.getData().get(helper.getAbsoluteAdapterPosition() + (-1))).getDate())) {
         helper.itemView.setTag(item.getDate());
      } else {
         helper.itemView.setTag(null);
      }

      helper.setText(2131363301, item.getTime());
      helper.setText(2131362944, item.getSource());
      TextView view = (TextView)helper.getView(2131363123);
      // The cast narrows getNum() to int before it becomes badge text, built with the view's
      // context and 14.
      num = (int)item.getNum();
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      view.setText(AppUtilsKt.levelBadgeText(num, context, 14));
      ViewStyler.setTextColorRes(view, 2131099680);
   }
}
