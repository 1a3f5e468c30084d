/*
 * Applies one page of cash results to DepositActivity on the main thread. It stops the refresh
 * animation, replaces the list on page 0 or appends otherwise, sets the load-more state from
 * has_more, and shows an empty layout when the adapter ends up with no items.
 */
package com.renvelix.tm.ui.mine.point.deposit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.CashResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.RefreshTextListBinding;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DepositDataHandler extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Activity and result are captured at construction, but invoke2 reads page from the activity
     * when it runs, not when the request was made.
     */
    final DepositActivity activity;
    final CashResult result;

    DepositDataHandler(DepositActivity depositActivity, CashResult result) {
        super(0);
        this.activity = depositActivity;
        this.result = result;
    }

    @Override
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        SmartRefreshLayout smartRefreshLayout;
        SmartRefreshLayout smartRefreshLayout2;
        SmartRefreshLayout smartRefreshLayout3;
        RefreshTextListBinding binding = DepositActivity.getBinding(this.activity);
        if (binding != null && (smartRefreshLayout3 = binding.refreshLayout) != null) {
            // Runs for every result before the list changes, whichever gesture started the
            // request.
            smartRefreshLayout3.finishRefresh();
        }
        // Page 0 replaces the data with a mutable copy of the result list; later pages append to
        // the existing data.
        if (DepositActivity.getPage(this.activity) == 0) {
            BaseQuickAdapter adapter = DepositActivity.getAdapter(this.activity);
            List<CashResult.Item> data = this.result.getData();
            adapter.setNewInstance(data != null ? CollectionsKt.toMutableList(data) : null);
        } else {
            DepositActivity.getAdapter(this.activity).addData(this.result.getData());
        }
        // has_more decides the footer state: true only finishes this load, false switches to
        // no-more-data so further load-more gestures stop. For example, if page 3 returns has_more
        // false, page stays 3 and paging ends there.
        if (this.result.getHas_more()) {
            RefreshTextListBinding binding2 = DepositActivity.getBinding(this.activity);
            if (binding2 != null && (smartRefreshLayout2 = binding2.refreshLayout) != null) {
                smartRefreshLayout2.finishLoadMore();
            }
        } else {
            RefreshTextListBinding binding3 = DepositActivity.getBinding(this.activity);
            if (binding3 != null && (smartRefreshLayout = binding3.refreshLayout) != null) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        Collection data2 = DepositActivity.getAdapter(this.activity).getData();
        // Checked after the update, so an empty first page shows the empty layout, while an empty
        // later page leaves a non-empty list as it is.
        if (data2 == null || data2.isEmpty()) {
            DepositActivity.getAdapter(this.activity).setEmptyView(R.layout.empty);
        }
    }
}
