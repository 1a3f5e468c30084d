/*
 * Drives the outer gift pager: each category becomes a page holding an inner ViewPager, a
 * GiftPageAdapter and a CircleIndicator. instantiateItem records each page adapter at its group
 * position in pageAdapters. Lookups, count updates and list replacements all go through that list
 * to reach a page's selected grid adapter. They wrap their work in a Function0 for
 * AppUtilsKt.runOnMain, and the package-gift operations find their page as the first category
 * whose isPackageGift is true. A group's page must have been instantiated before these calls can
 * touch it.
 */
package app.gift;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtilsKt;

import com.renvelix.tm.entity.Gift;
import com.renvelix.tm.entity.GiftCategory;
import com.renvelix.tm.view.ViewPager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Outer pager with one page per GiftCategory. Each page holds an inner ViewPager driven by its own
 * GiftPageAdapter. Other methods index pageAdapters by group position; pages not yet
 * instantiated hold null.
 */
public final class GiftGroupAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;
    private final List<GiftCategory> giftGroups;
    /**
     * Initial selected gift id, handed unchanged to every GiftPageAdapter this pager creates.
     */
    private final Integer selectedId;
    /**
     * Page adapters by group position; slots for groups never instantiated stay null, and
     * destroyItem leaves entries in place.
     */
    private ArrayList<GiftPageAdapter> pageAdapters;

    public GiftGroupAdapter(Context context, List<GiftCategory> providedGifts, Integer selectedGiftId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(providedGifts, "giftGroups");

        this.context = context;
        this.giftGroups = providedGifts;
        this.selectedId = selectedGiftId;
        this.pageAdapters = new ArrayList<>();
    }

    /**
     * Static accessor through which FindGiftAction and RemoveGiftAction reach the private list.
     */
    public static final ArrayList pageAdaptersOf(GiftGroupAdapter adapter) {
        return adapter.pageAdapters;
    }

    public final List<GiftCategory> getGiftGroups() {
        return this.giftGroups;
    }

    /**
     * groupId is used as a position in pageAdapters, not as a gift id; null returns null without
     * scheduling anything.
     */
    public final Gift findGiftById(Integer groupId) {
        if (groupId == null) return null;

        ObjectRef<Gift> result = new ObjectRef<>();
        AppUtilsKt.runOnMain(null, new FindGiftAction(result, this, groupId));
        // Holds the page's selected gift only if FindGiftAction has already run when runOnMain
        // returns; otherwise the ref's initial null comes back.
        return (Gift) result.element;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateGift(Integer id, Gift currentGift) {
        Intrinsics.checkNotNullParameter(currentGift, "gift");

        if (id == null) return;
        AppUtilsKt.runOnMain(null, new RemoveGiftAction(currentGift, this, id));
    }

    @Override
    public void destroyItem(ViewGroup container, int index, Object view) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(view, "object");
        // Only detaches the view; the page adapter stays in pageAdapters until instantiateItem
        // overwrites that slot.
        container.removeView((View) view);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void replacePackageGifts(List<Gift> packagedGifts) {
        Intrinsics.checkNotNullParameter(packagedGifts, "gifts");

        final class ReplaceAction extends Lambda implements Function0 {
            ReplaceAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runReplace();
                return Unit.INSTANCE;
            }

            public final void runReplace() {
                // -1 marks that no category is a package category, which turns the call into a
                // no-op.
                int targetIndex = -1;
                List<GiftCategory> groups = GiftGroupAdapter.this.getGiftGroups();
                int idx = 0;
                Iterator<GiftCategory> iterator = groups.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    GiftCategory item = iterator.next();
                    if (item.isPackageGift()) {
                        targetIndex = idx;
                        break;
                    }
                    idx++;
                }

                // Skips silently when the package page has not been instantiated yet. For example,
                // with the package category at position 2 and only pages 0 and 1 created, size is
                // 2 and nothing changes.
                if (targetIndex != -1 && targetIndex < pageAdapters.size()
                        && pageAdapters.get(targetIndex) != null) {
                    GiftPageAdapter pageAdapter = pageAdapters.get(targetIndex);
                    com.chad.library.adapter.base.BaseQuickAdapter gridAdapter = pageAdapter.getSelectedAdapter();
                    if (gridAdapter != null) {
                        // A mutable copy is handed over because consumeGift later removes entries
                        // from this grid's data list.
                        gridAdapter.setNewInstance(CollectionsKt.toMutableList((Collection) packagedGifts));
                    }
                }
            }
        }
        AppUtilsKt.runOnMain(null, new ReplaceAction());
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void consumeGift(int index, int remainingCount) {
        final class ConsumeAction extends Lambda implements Function0 {
            ConsumeAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runConsume();
                return Unit.INSTANCE;
            }

            public final void runConsume() {
                int pageIdx = -1;
                List<GiftCategory> groups = GiftGroupAdapter.this.getGiftGroups();
                int idx = 0;
                Iterator<GiftCategory> iterator = groups.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    GiftCategory item = iterator.next();
                    if (item.isPackageGift()) {
                        pageIdx = idx;
                        break;
                    }
                    idx++;
                }

                if (pageIdx != -1 && pageIdx < pageAdapters.size()
                        && pageAdapters.get(pageIdx) != null) {
                    GiftPageAdapter pageAdapter = pageAdapters.get(pageIdx);
                    com.chad.library.adapter.base.BaseQuickAdapter gridAdapter = pageAdapter.getSelectedAdapter();
                    // Stays -1 when the selected grid or its data is missing, so no count changes
                    // happen.
                    int giftIdx = -1;
                    if (gridAdapter != null) {
                        List<Gift> gifts = gridAdapter.getData();
                        if (gifts != null) {
                            giftIdx = 0;
                            int targetIndex = index;
                            Iterator<Gift> it = gifts.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    // No gift carried the id, so the position counted by the scan
                                    // is discarded.
                                    giftIdx = -1;
                                    break;
                                }
                                Gift subItem = it.next();
                                if (subItem.getGift_id() == targetIndex) {
                                    break;
                                }
                                giftIdx++;
                            }
                        }
                    }

                    if (giftIdx != -1) {
                        GiftPageAdapter pageAdapter2 = pageAdapters.get(pageIdx);
                        com.chad.library.adapter.base.BaseQuickAdapter gridAdapter2 = pageAdapter2.getSelectedAdapter();
                        int currentCount = 0;
                        if (gridAdapter2 != null) {
                            List<Gift> gifts = gridAdapter2.getData();
                            if (gifts != null) {
                                Gift currentGift = gifts.get(giftIdx);
                                if (currentGift != null) {
                                    currentCount = currentGift.getNum();
                                }
                            }
                        }

                        int leftCount = currentCount - remainingCount;
                        Gift targetGift = null;
                        // A count at or below zero removes the entry rather than storing a zero or
                        // negative num.
                        if (leftCount <= 0) {
                            com.chad.library.adapter.base.BaseQuickAdapter gridAdapter3 = pageAdapters.get(pageIdx).getSelectedAdapter();
                            if (gridAdapter3 != null) {
                                List<Gift> gifts = gridAdapter3.getData();
                                if (gifts != null) {
                                    gifts.remove(giftIdx);
                                }
                            }

                            GiftPageAdapter pageAdapter3 = pageAdapters.get(pageIdx);
                            pageAdapter3.setSelectedGift(null);
                            // Refreshes the inner pager; the grid itself is refreshed after this
                            // branch.
                            pageAdapter3.notifyDataSetChanged();
                        } else {
                            com.chad.library.adapter.base.BaseQuickAdapter gridAdapter4 = pageAdapters.get(pageIdx).getSelectedAdapter();
                            if (gridAdapter4 != null) {
                                List<Gift> gifts = gridAdapter4.getData();
                                if (gifts != null) {
                                    targetGift = gifts.get(giftIdx);
                                }
                            }

                            if (targetGift != null) {
                                // Writes the same value as leftCount back into the gift held by
                                // the grid.
                                targetGift.setNum(currentCount - remainingCount);
                            }
                            pageAdapters.get(pageIdx).notifyDataSetChanged();
                        }
                    }

                    // Runs whenever the package page exists, even when no gift matched the id.
                    RecyclerView.Adapter adapter = pageAdapters.get(pageIdx).getSelectedAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        AppUtilsKt.runOnMain(null, new ConsumeAction());
    }

    @Override
    public int getCount() {
        return this.giftGroups.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        Intrinsics.checkNotNullParameter(container, "container");

        View rootView = View.inflate(this.context, 2131558799, null);
        GiftCategory group = this.giftGroups.get(index);

        ViewPager viewPager = (ViewPager) rootView.findViewById(2131363103);
        // Keeps as many inner pages alive as the category has, using the same eight-per-page
        // rounding as GiftPageAdapter.getCount; 17 gifts give (17 + 7) / 8 = 3.
        viewPager.setOffscreenPageLimit((group.getGifts().size() + 7) / 8);

        Context viewContext = viewPager.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");

        // Built from the inner pager's context with the category's gifts, the shared selected id
        // and the category type.
        GiftPageAdapter pageAdapter = new GiftPageAdapter(viewContext, group.getGifts(), this.selectedId, group.getType());
        // Stored at its group position; a recreated page replaces the earlier entry.
        while (this.pageAdapters.size() <= index) {
            this.pageAdapters.add(null);
        }
        this.pageAdapters.set(index, pageAdapter);

        viewPager.setAdapter(pageAdapter);

        ((CircleIndicator) rootView.findViewById(2131362941)).setViewPager(viewPager);

        container.addView(rootView);

        // The inflated root is the page key; isViewFromObject matches it back by equality.
        return rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }
}
