/*
 * Binds paged lucky-gift wins. Implementing LoadMoreModule lets BaseQuickAdapter attach its
 * load-more footer for the paging.
 */
package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.LuckGiftEntity;

import app.ui2.AppUtilsKt;

/**
 * Lucky-gift wins, paged: the gift's icon and the coins it won.
 */
public final class GiftAdapter extends BaseQuickAdapter<LuckGiftEntity, BaseViewHolder> implements LoadMoreModule {
    public GiftAdapter() {
        super(R.layout.item_luck_gift);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LuckGiftEntity item) {
        AppUtilsKt.loadImage((ImageView) holder.getView(R.id.giftIcon), item.getIcon(), false);
        // The coin gain and the creation time share one text view, separated by two spaces.
        holder.setText(R.id.giftCount, "+" + item.getCoin() + "金币  " + item.getCreateTime());
    }
}
