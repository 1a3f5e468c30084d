/*
 * Centered popup that reports a BalanceChange. After onCreate binds the inflated content to a
 * ListPanelBinding, it picks one of two displays. With no bonus coins and a non-empty double-card
 * list, it shows a grid of those cards. With bonus coins, it shows the amount and, when non-blank,
 * the used card's name. In every case the count view, when found, dismisses the popup, and every
 * view access goes through the nullable binding.
 */
package com.renvelix.tm.view.dialog.luck;

import com.drake.brv.utils.RecyclerUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListPanelBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.renvelix.tm.entity.BalanceChange;

import kotlin.jvm.functions.Function0;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;
import java.util.List;

import model.Card;

import com.drake.brv.BindingAdapter;

public final class WinLuckGiftPopup extends CenterPopupView {

    /**
     * Null until onCreate binds the popup content; each later access checks it again.
     */
    private ListPanelBinding binding;

    private final BalanceChange resource;

    /**
     * Creates a GiftAdapter on the first getMAdapter call and reuses it after that.
     */
    private final Lazy adapterLazy;

    /**
     * Quick-adapter form of the row binding that GiftItemBinder does, built on the same row layout
     * id.
     */
    public final class GiftAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {
        public GiftAdapter() {
            super(2131558748);
        }

        @Override
        protected void convert(BaseViewHolder holder, Card item) {
            holder.setText(2131364052, "x" + item.getNum());
            int gift_id = item.getGift_id();
            if (gift_id == 75) {
                holder.setImageResource(2131362443, 2131231782);
                return;
            }
            if (gift_id == 76) {
                holder.setImageResource(2131362443, 2131231783);
                return;
            }
            if (gift_id == 77) {
                holder.setImageResource(2131362443, 2131231784);
            } else {
                // Ids outside 75–78 return here without setting any image, so the row keeps
                // whatever image it already had.
                if (gift_id != 78) {
                    return;
                }
                holder.setImageResource(2131362443, 2131231781);
            }
        }
    }

    public WinLuckGiftPopup(Context context, BalanceChange resource) {
        super(context);
        this.resource = resource;
        this.adapterLazy = LazyKt.lazy(new Function0<GiftAdapter>() {
            @Override
            public final GiftAdapter invoke() {
                return new GiftAdapter();
            }
        });
    }

    /**
     * Fills the card grid. The column count is the list size capped at 4, so 3 cards give 3
     * columns and 6 cards give 4 columns over 2 rows. The caller only runs this for a non-empty
     * list, which keeps the count at 1 or more.
     */
    private final void updateDoubleCards() {
        BindingAdapter linearSetup = null;
        int i;
        RecyclerView recyclerView;
        RecyclerView gridView;
        List<Card> double_card = this.resource.getDouble_card();
        if ((double_card != null ? double_card.size() : 0) < 4) {
            List<Card> double_card2 = this.resource.getDouble_card();
            i = double_card2 != null ? double_card2.size() : 0;
        } else {
            i = 4;
        }
        ListPanelBinding listPanelBinding = this.binding;
        // If the binding or its recycler view is missing, no adapter is set up and the method
        // returns without touching models.
        if (listPanelBinding != null && (recyclerView = listPanelBinding.recyclerView) != null
                && (gridView = RecyclerUtilsKt.grid(recyclerView, i, RecyclerView.VERTICAL, false, true)) != null) {
            linearSetup = RecyclerUtilsKt.setup(gridView, GiftSetupAction.INSTANCE);
        }
        if (linearSetup == null) {
            return;
        }
        // A null double_card hands null to setModels; otherwise the list goes through toMutableList first.
        List<Card> double_card3 = this.resource.getDouble_card();
        linearSetup.setModels(double_card3 != null ? kotlin.collections.CollectionsKt.toMutableList((Collection) double_card3) : null);
    }

    private final GiftAdapter getMAdapter() {
        return (GiftAdapter) this.adapterLazy.getValue();
    }

    @Override
    protected void onCreate() {
        List<Card> double_card;
        ConstraintLayout constraintLayout;
        RecyclerView recyclerView;
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        LinearLayout linearLayout3;
        TextView textView4;
        super.onCreate();
        // Binds the popup's implementation view to a ListPanelBinding through runOnMain; the code
        // after this reads binding and only acts on views it finds there.
        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadBinding();
                return Unit.INSTANCE;
            }

            public final void loadBinding() {
                WinLuckGiftPopup winLuckGiftPopup = WinLuckGiftPopup.this;
                winLuckGiftPopup.binding = ListPanelBinding.bind(winLuckGiftPopup.getPopupImplView());
            }
        });
        // The grid branch needs both a zero bonus and at least one double card. With a zero bonus
        // and no cards, neither branch runs and only the close click below is wired.
        if (this.resource.getBonus_coin() == 0 && (double_card = this.resource.getDouble_card()) != null && !double_card.isEmpty()) {
            ListPanelBinding listPanelBinding = this.binding;
            // Header and list are shown while the left and right layouts are hidden, leaving the
            // header and card grid visible.
            if (listPanelBinding != null && (constraintLayout = listPanelBinding.headerLayout) != null) {
                AppUtilsKt.showView(constraintLayout);
            }
            ListPanelBinding listPanelBinding2 = this.binding;
            if (listPanelBinding2 != null && (recyclerView = listPanelBinding2.recyclerView) != null) {
                AppUtilsKt.showView(recyclerView);
            }
            ListPanelBinding listPanelBinding3 = this.binding;
            if (listPanelBinding3 != null && (linearLayout = listPanelBinding3.leftLayout) != null) {
                AppUtilsKt.hideView(linearLayout);
            }
            ListPanelBinding listPanelBinding4 = this.binding;
            if (listPanelBinding4 != null && (linearLayout2 = listPanelBinding4.rightLayout) != null) {
                AppUtilsKt.hideView(linearLayout2);
            }
            updateDoubleCards();
        } else if (this.resource.getBonus_coin() != 0) {
            ListPanelBinding listPanelBinding5 = this.binding;
            TextView textView = null;
            TextView textView2 = listPanelBinding5 != null ? listPanelBinding5.subtitleView : textView;
            if (textView2 != null) {
                textView2.setText(String.valueOf(this.resource.getBonus_coin()));
            }
            // The right layout becomes invisible when there is no used card, its name is null, or
            // the name is blank. Otherwise the name goes into titleView.
            if (this.resource.getUsed_card() == null || this.resource.getUsed_card().getName() == null
                    || kotlin.text.StringsKt.isBlank(this.resource.getUsed_card().getName())) {
                ListPanelBinding listPanelBinding6 = this.binding;
                if (listPanelBinding6 != null && (linearLayout3 = listPanelBinding6.rightLayout) != null) {
                    AppUtilsKt.hideView(linearLayout3, true);
                }
            } else {
                ListPanelBinding listPanelBinding7 = this.binding;
                TextView textView3 = listPanelBinding7 != null ? listPanelBinding7.titleView : textView;
                if (textView3 != null) {
                    textView3.setText(this.resource.getUsed_card().getName());
                }
            }
        }
        ListPanelBinding listPanelBinding8 = this.binding;
        // Tapping the count view dismisses the popup, in both branches and when neither applies.
        if (listPanelBinding8 != null && (textView4 = listPanelBinding8.countView) != null) {
            ClickUtils.setOnViewClick(textView4, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    dismissPopup();
                    return Unit.INSTANCE;
                }

                public final void dismissPopup() {
                    WinLuckGiftPopup.this.dismiss();
                }
            });
        }
    }

    public final BalanceChange getResource() {
        return this.resource;
    }

    @Override
    protected int getImplLayoutId() {
        // Layout that CenterPopupView inflates as the popup content; onCreate binds that inflated
        // view through getPopupImplView.
        return 2131558853;
    }
}
