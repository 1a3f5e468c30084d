/*
 * Dialog view that lists payment types in a vertical RecyclerView. The constructor inflates the
 * layout into itself and gives the adapter a PayTypeSelectListener that wraps the caller's action.
 * Each row's click passes an index to that listener, which reports it to the caller and then
 * dismisses the dialog. Only the keys "wx" and "ali_pay" map to indices, 0 and 1. Any other key
 * gets a blank row that does nothing when clicked.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;

import app.ui.binding.RecyclerOnlyBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui2.ClickUtils;

@SuppressLint("ViewConstructor")
public final class PayTypeSelectDialog extends CustomDialogSuperView {
    /**
     * These keys are matched against entries of the payType list, so the index reported for a key
     * does not depend on its position in the list.
     */
    private final String wechatType = "wx";
    private final String aliPayType = "ali_pay";
    private RecyclerOnlyBinding binding;

    public PayTypeSelectDialog(Context context, List<String> payType, Function1<? super Integer, Unit> action) {
        super(context);

        LayoutInflater from = LayoutInflater.from(context);
        binding = RecyclerOnlyBinding.inflate(from, this, true);
        RecyclerView recyclerView = null;
        RecyclerView recyclerView2 = binding != null ? binding.list : null;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        }

        RecyclerOnlyBinding recyclerOnlyBinding = binding;
        if (recyclerOnlyBinding != null) {
            recyclerView = recyclerOnlyBinding.list;
        }
        // Without a list view the adapter is never set, so no rows appear and action is never
        // called.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setAdapter(new PayTypeAdapter(payType, new PayTypeSelectListener(action, this)));
    }

    public final class PayTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private final Function1<Integer, Unit> action;

        public PayTypeAdapter(List<String> list, Function1<? super Integer, Unit> action) {
            // The list is copied into a mutable one, so later changes to the caller's list do not
            // reach the adapter.
            super(2131558812, CollectionsKt.toMutableList(list));
            this.action = (Function1<Integer, Unit>) action;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Comparison is by string equality, so a null or unknown key falls through to the
            // blank branch.
            if (Intrinsics.areEqual(item, PayTypeSelectDialog.this.wechatType)) {
                holder.setImageResource(R.id.icon, 2131232385);
                holder.setText(R.id.tv, "微信支付");
                final class WechatClick extends Lambda implements Function0 {
                    public final void onClick() {
                        action.invoke(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    WechatClick() {
                        super(0);
                    }
                }
                ClickUtils.setOnClickAction(holder.itemView, new WechatClick());
            } else if (Intrinsics.areEqual(item, PayTypeSelectDialog.this.aliPayType)) {
                holder.setImageResource(R.id.icon, 2131232384);
                holder.setText(R.id.tv, "支付宝支付");
                final class AliPayClick extends Lambda implements Function0 {
                    public final void onClick() {
                        action.invoke(1);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    AliPayClick() {
                        super(0);
                    }
                }
                ClickUtils.setOnClickAction(holder.itemView, new AliPayClick());
            } else {
                holder.setImageResource(R.id.icon, 2131755009);
                holder.setText(R.id.tv, "");
                ClickUtils.setOnClickAction(holder.itemView, NoOpAction.INSTANCE);
            }
            // The divider is hidden only on the last row. With two rows, position 1 equals 2 - 1,
            // so only that row loses its line.
            holder.setGone(R.id.line, holder.getAdapterPosition() == getItemCount() - 1);
        }
    }
}
