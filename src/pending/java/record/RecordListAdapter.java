package record;

import style.ViewStyler;

import android.content.Context;
import android.widget.TextView;

import app.ui2.AppUtilsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.entity.ValueRecord;

import d7.l_2;

import g1.c_2;

import l1.f_2;
import l1.i_2;
import l1.j_2;

public final class RecordListAdapter extends c_2<ValueRecord, BaseViewHolder> implements j_2 {
   public RecordListAdapter() {
      super(2131558814, null, 2, null);
   }

   @Override
   public f_2 a(c_2 adapter) {
      return i_2.a(this, adapter);
   }

   @Override
   protected void m(BaseViewHolder helper, ValueRecord item) {
      int num;
      l_2.g(helper, "helper");
      l_2.g(item, "item");
      // only the first item of each date carries the date as its tag
      if (helper.getAbsoluteAdapterPosition() == 0) {
         helper.itemView.setTag(item.getDate());
      } else if (!l_2.b(((ValueRecord)this.getData().get(helper.getAbsoluteAdapterPosition())).getDate(), ((ValueRecord)this.getData().get(helper.getAbsoluteAdapterPosition() + (-1))).getDate())) {
         helper.itemView.setTag(item.getDate());
      } else {
         // The tag must be cleared because views are recycled, and one bound earlier could still
         // hold a stale date tag.
         helper.itemView.setTag(null);
      }

      helper.setText(2131363301, item.getTime());
      helper.setText(2131362944, item.getSource());
      TextView view = (TextView)helper.getView(2131363123);
      // The value is narrowed to int before the badge text is built.
      num = (int)item.getNum();
      Context context = view.getContext();
      l_2.f(context, "getContext(...)");
      view.setText(AppUtilsKt.levelBadgeText(num, context, 14));
      ViewStyler.b(view, 2131099680);
   }
}
