/*
 * Binds coin products into a grid and tracks one selected row by its position. A tap stores that
 * position and rebinds every row so the check mark moves. setData puts the selection back on the
 * first row, and getSelectedId reads the product at the stored position.
 */
package adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.CoinProduct;

import java.util.List;

/**
 * Coin products of the recharge screen: coins, price, bonus coins and tag; a tap selects a product
 * (the first one is selected until then).
 */
public final class CoinProductAdapter extends BaseQuickAdapter<CoinProduct, BaseViewHolder> {
    /**
     * Index into getData(); it starts at 0, so the first product shows as checked before any tap.
     */
    private int selectedPosition;

    public CoinProductAdapter() {
        super(R.layout.item_recharge_grid);
        setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            // Every row is rebound, so the old row loses its check mark and the new row gains it.
            notifyDataSetChanged();
        });
    }

    public void setData(List<CoinProduct> list) {
        // Reset before the new list lands, so an index from an earlier, longer list does not point
        // past the end.
        selectedPosition = 0;
        setNewInstance(list);
    }

    /** The selected product's id, or null when there is no product at the selected position. */
    public Integer getSelectedId() {
        // With an empty list, size 0 is not greater than position 0, so null is returned.
        return getData().size() > selectedPosition ? getData().get(selectedPosition).getProduct_id() : null;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CoinProduct item) {
        holder.setText(R.id.coin_number, String.valueOf(item.getCoins()));
        holder.setText(R.id.coin_price, "¥" + item.getSale_price());
        // A null bonus counts as 0, which leaves the bonus text empty; a bonus of 5 puts 5 into
        // the bonus label.
        int extra = item.getExtra() != null ? item.getExtra() : 0;
        holder.setText(R.id.gift_view, extra > 0 ? "送" + extra + "金币" : "");
        holder.setText(R.id.custom_tag, item.getTag() != null ? item.getTag() : "");
        holder.getView(R.id.checked_view).setVisibility(
                holder.getAbsoluteAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
