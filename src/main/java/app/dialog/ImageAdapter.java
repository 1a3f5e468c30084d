/*
 * List adapter that shows one avatar image per UserAvatar row and passes row clicks to an optional
 * listener. convert loads the item's image URL into the row's image view and installs a click
 * handler. That handler reads the listener when the click happens, so a listener set after rows
 * are bound still takes effect; with no listener set, clicks do nothing.
 */
package app.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.entity.UserAvatar;

import java.util.ArrayList;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.Unit;

public final class ImageAdapter extends BaseQuickAdapter<UserAvatar, BaseViewHolder> {
   private Function1<? super UserAvatar, Unit> itemClickListener;

   public ImageAdapter() {
      // Starts with an empty mutable list; items are supplied later through the base adapter.
      super(2131558832, new ArrayList());
   }

   @Override
   protected void convert(BaseViewHolder helper, UserAvatar item) {
      Intrinsics.checkNotNullParameter(helper, "helper");
      Intrinsics.checkNotNullParameter(item, "item");
      ImageView imageView = (ImageView)helper.getView(2131362889);
      AppUtilsKt.loadImage(imageView, item.getImage_url(), true);
      ClickUtils.setOnViewClick(helper.itemView, () -> {
         // Read at click time rather than captured at bind time.
         Function1<UserAvatar, Unit> listener = ImageAdapter.this.getItemClickListener();
         if (listener != null) {
            listener.invoke(item);
         }
         return Unit.INSTANCE;
      });
   }

   @SuppressWarnings("unchecked")
   public final Function1<UserAvatar, Unit> getItemClickListener() {
      return (Function1<UserAvatar, Unit>) this.itemClickListener;
   }

   public final void setItemClickListener(Function1<? super UserAvatar, Unit> listener) {
      this.itemClickListener = listener;
   }
}
