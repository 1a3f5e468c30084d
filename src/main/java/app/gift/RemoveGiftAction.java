/*
 * Deferred removal run through runOnMain for GiftGroupAdapter.updateGift, with giftId serving as a
 * group position in the outer adapter's page list. When the gift's num is zero, it is removed from
 * that page's selected grid data by object equality, and the page's selection is cleared. In every
 * case the selected grid is then refreshed.
 */
package app.gift;

import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelix.tm.entity.Gift;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class RemoveGiftAction extends Lambda implements Function0 {
    final Gift gift;
    final GiftGroupAdapter groupAdapter;
    final Integer giftId;

    RemoveGiftAction(Gift gift, GiftGroupAdapter groupAdapter, Integer giftId) {
        super(0);
        this.gift = gift;
        this.groupAdapter = groupAdapter;
        this.giftId = giftId;
    }

    public final void runRemoval() {
        // Any nonzero num, including a negative one, keeps the gift in the list.
        if (this.gift.getNum() == 0) {
            ArrayList pages = GiftGroupAdapter.pageAdaptersOf(this.groupAdapter);
            // Throws if that position is out of range or its page was never instantiated.
            GiftPageAdapter pageAdapter = (GiftPageAdapter) pages.get(this.giftId);
            com.chad.library.adapter.base.BaseQuickAdapter gridAdapter = pageAdapter.getSelectedAdapter();
            if (gridAdapter != null) {
                List data = gridAdapter.getData();
                if (data != null) {
                    data.remove(this.gift);
                }
            }

            ArrayList pages2 = GiftGroupAdapter.pageAdaptersOf(this.groupAdapter);
            GiftPageAdapter pageAdapter2 = (GiftPageAdapter) pages2.get(this.giftId);
            pageAdapter2.setSelectedGift(null);
            pageAdapter2.notifyDataSetChanged();
        }

        ArrayList pages3 = GiftGroupAdapter.pageAdaptersOf(this.groupAdapter);
        GiftPageAdapter pageAdapter3 = (GiftPageAdapter) pages3.get(this.giftId);
        RecyclerView.Adapter adapter = pageAdapter3.getSelectedAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object invoke() {
        runRemoval();
        return Unit.INSTANCE;
    }
}
