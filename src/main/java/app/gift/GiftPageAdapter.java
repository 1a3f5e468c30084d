/*
 * Splits one category's gifts into inner pages of eight, each shown as a four-column grid driven
 * by its own GiftGridAdapter. Every instantiated page appends its grid adapter to gridAdapters. A
 * click on any grid records that grid, the gift and its id, then pushes the id to all grids so
 * they share one selected id. GiftGroupAdapter reads and changes selectedGift and selectedAdapter
 * through the accessors to update counts after a gift is used.
 */
package app.gift;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import com.renvelix.tm.entity.Gift;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class GiftPageAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;
    private final List<Gift> gifts;
    private final Integer selectedGiftId;
    private final int type;
    /**
     * Grows by one per instantiateItem call; destroyItem does not remove entries.
     */
    private final ArrayList<GiftGridAdapter> gridAdapters;
    /**
     * Starts as the first gift, or null for an empty category, and is changed by clicks and by the
     * outer adapter.
     */
    private Gift selectedGift;
    private GiftGridAdapter selectedAdapter;
    /**
     * Null until the first click; it lets pages created later carry the clicked gift's id as their
     * selection.
     */
    private Integer currentSelectedGiftId;

    public GiftPageAdapter(Context context, List<Gift> gifts, Integer selectedGiftId, int selectType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gifts, "gifts");

        this.context = context;
        this.gifts = gifts;
        this.selectedGiftId = selectedGiftId;
        this.type = selectType;
        this.gridAdapters = new ArrayList<>();
        this.selectedGift = CollectionsKt.firstOrNull(gifts);
        // gridAdapters is still empty here, so this is always null until the first page is
        // instantiated.
        this.selectedAdapter = CollectionsKt.firstOrNull(this.gridAdapters);
    }

    /**
     * Gives the click listener access to the grid list.
     */
    public static final ArrayList access$getGridAdapters$p(GiftPageAdapter $this) {
        return $this.gridAdapters;
    }

    public final Gift getSelectedGift() {
        return this.selectedGift;
    }

    public final GiftGridAdapter getSelectedAdapter() {
        return this.selectedAdapter;
    }

    public final void setSelectedGift(Gift gift) {
        this.selectedGift = gift;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    public final void setSelectedAdapter(GiftGridAdapter giftGridAdapter) {
        this.selectedAdapter = giftGridAdapter;
    }

    @Override
    public int getCount() {
        // Eight gifts per page, rounded up.
        return (this.gifts.size() + 7) / 8;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");

        View pageView = View.inflate(this.context, 2131558798, null);
        Intrinsics.checkNotNull(pageView);

        RecyclerView recyclerView = (RecyclerView) pageView.findViewById(2131362870);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));

        GiftGridAdapter gridAdapter = new GiftGridAdapter(this.selectedGiftId, this.type);
        // The grid receives the full gift list along with this page's position.
        gridAdapter.showPage(this.gifts, position);
        Gift firstGift = CollectionsKt.firstOrNull(this.gifts);
        // Without a clicked id the first gift is used; if firstGift is null, the grid gets a null id.
        gridAdapter.setSelectedGiftId(this.currentSelectedGiftId != null ? this.currentSelectedGiftId : (firstGift != null ? firstGift.getGift_id() : null));
        final class GiftClickListener extends Lambda implements Function2 {
            GiftClickListener() {
                super(2);
            }

            /**
             * Only the clicked grid becomes selectedAdapter, but every grid, including those on
             * other pages, receives the new id.
             */
            public final void onGiftSelected(Gift selectGift, int giftId) {
                Intrinsics.checkNotNullParameter(selectGift, "g");

                GiftPageAdapter.this.setSelectedAdapter(gridAdapter);
                GiftPageAdapter.this.setSelectedGift(selectGift);
                GiftPageAdapter.this.currentSelectedGiftId = selectGift.getGift_id();

                ArrayList<GiftGridAdapter> gridAdapters = GiftPageAdapter.access$getGridAdapters$p(GiftPageAdapter.this);
                for (GiftGridAdapter adapter : gridAdapters) {
                    adapter.setSelectedGiftId(selectGift.getGift_id());
                }
            }

            @Override
            public Object invoke(Object o, Object o2) {
                onGiftSelected((Gift) o, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
        }
        gridAdapter.setItemClickListener(new GiftClickListener());
        this.gridAdapters.add(gridAdapter);

        recyclerView.setAdapter(gridAdapter);

        // Every new page resets selectedAdapter to the first grid created, replacing a grid chosen
        // by an earlier click.
        this.selectedAdapter = CollectionsKt.firstOrNull(this.gridAdapters);
        container.addView(pageView);

        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }
}
