/*
 * Shows a paged list of luck-gift records from the message API, with a formatted total in the
 * label. initView2 wires the back icon, builds a GiftAdapter with a load-more module, attaches it
 * to the list and requests the first page. Each load-more raises page and requests again. Every
 * request ends either in onGiftsLoaded, which writes the label and fills the adapter, or in the
 * error handler, which rolls page back. page and adapter are shared by all these paths, and
 * adapter is assigned before the first loadGifts call so both handlers can use it.
 */
package com.renvelix.tm.ui.party.audio.luck;


import app.ui2.AppUtilsKt;
import adapter.GiftAdapter;
import app.dialog.PrimaryItemProvider;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.json.ApiClient;
import app.json.ApiService;

import app.ui.binding.ActivityMainBinding;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.LuckGiftRecord;

import app.ui2.ClickUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Paged list of luck-gift records, with a running total shown in the label. The page counter
 * starts at 0, grows with each load-more and steps back when one fails. Each response is routed
 * by the value of page when the response arrives.
 */
public final class LuckGiftDetailActivity extends BaseActivity {
    public static final Companion COMPANION = new Companion();
    /**
     * Index of the page most recently requested; it starts at 0, and 0 is the value that makes a
     * response replace the list instead of appending to it.
     */
    private int page;
    /**
     * Built in initView2 and read by both response handlers; it stays null until initView2 runs.
     */
    private GiftAdapter adapter;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, LuckGiftDetailActivity.class));
        }
    }

    @Override
    protected ActivityMainBinding createBinding(LayoutInflater layoutInflater) {
        ActivityMainBinding inflate = ActivityMainBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void initView2() {
        ActivityMainBinding binding = (ActivityMainBinding) getBinding();
        ClickUtils.setOnViewClick(binding != null ? binding.thirdImage : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return onBackClick(LuckGiftDetailActivity.this);
            }
        });
        GiftAdapter giftAdapter = new GiftAdapter();
        giftAdapter.getLoadMoreModule().setLoadMoreView(new PrimaryItemProvider());
        // Reaching the end of the list calls onLoadMore, which is the only place page is
        // increased.
        giftAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore(LuckGiftDetailActivity.this));
        this.adapter = giftAdapter;
        ActivityMainBinding listBinding = (ActivityMainBinding) getBinding();
        RecyclerView list;
        if (listBinding != null) {
            list = listBinding.list;
        } else {
            list = null;
        }
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        ActivityMainBinding adapterBinding = (ActivityMainBinding) getBinding();
        RecyclerView recyclerView;
        if (adapterBinding != null) {
            recyclerView = adapterBinding.list;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            GiftAdapter giftAdapter2 = this.adapter;
            recyclerView.setAdapter(giftAdapter2);
        }
        // page is still 0 here, so the first response replaces whatever the adapter holds.
        loadGifts();
    }

    private static Unit onBackClick(LuckGiftDetailActivity luckGiftDetailActivity) {
        luckGiftDetailActivity.finish();
        return Unit.INSTANCE;
    }

    private static void onLoadMore(LuckGiftDetailActivity luckGiftDetailActivity) {
        // The increment happens before the request, so the request and its response handler both
        // see the new page. For example, after page 0 loads, scrolling to the end requests page 1
        // and its rows are appended.
        luckGiftDetailActivity.page++;
        luckGiftDetailActivity.loadGifts();
    }

    private final void loadGifts() {
        // Only the current page is passed to the API call. mapResponse turns the reply into the
        // LuckGiftRecord that onGiftsLoaded receives.
        io.reactivex.rxjava3.core.Observable request = AppUtilsKt.mapResponse(ApiService.DefaultImpls.getBlindBoxRecordList$default(ApiClient.INSTANCE.getMessageApi(), this.page, 0, 2, null));
        request.subscribe(obj -> onGiftsLoaded(LuckGiftDetailActivity.this, (LuckGiftRecord) obj), (io.reactivex.rxjava3.functions.Consumer<Throwable>) th -> {
            onLoadError(th);
            // Rolling back only past the first page means the next load-more asks for the failed
            // page again. A failed first load leaves page at 0 and sends no signal to the
            // load-more module.
            if (LuckGiftDetailActivity.this.page > 0) {
                LuckGiftDetailActivity.this.page--;
                LuckGiftDetailActivity.this.adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private static void onGiftsLoaded(LuckGiftDetailActivity luckGiftDetailActivity, LuckGiftRecord luckGiftRecord) {
        String valueOf;
        ActivityMainBinding binding = (ActivityMainBinding) luckGiftDetailActivity.getBinding();
        TextView textView;
        if (binding != null) {
            textView = binding.label;
        } else {
            textView = null;
        }
        if (textView != null) {
            // totals above 10000 are shown in units of ten thousand
            if (luckGiftRecord.getTotal() > 10000.0f) {
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                // Worked example: a total of 123456 becomes 12.3456, and FLOOR with two decimals
                // gives "12.34W". A total of exactly 10000 is not above the limit, so it is
                // printed unscaled.
                valueOf = decimalFormat.format(Float.valueOf((float) luckGiftRecord.getTotal() / 10000)) + "W";
            } else {
                valueOf = String.valueOf(luckGiftRecord.getTotal());
            }
            textView.setText(valueOf);
        }
        // A page-0 response drops all older rows; any other page adds its rows after the ones
        // already shown.
        if (luckGiftDetailActivity.page == 0) {
            GiftAdapter giftAdapter = luckGiftDetailActivity.adapter;
            giftAdapter.setNewInstance(CollectionsKt.toMutableList((Collection) luckGiftRecord.getGiftList()));
        } else {
            GiftAdapter giftAdapter2 = luckGiftDetailActivity.adapter;
            giftAdapter2.addData((Collection) CollectionsKt.toMutableList((Collection) luckGiftRecord.getGiftList()));
        }
        // fewer than 20 items: there is nothing more to load
        if (luckGiftRecord.getGiftList().size() < 20) {
            GiftAdapter giftAdapter3 = luckGiftDetailActivity.adapter;
            giftAdapter3.getLoadMoreModule().loadMoreEnd(false);
            return;
        }
        GiftAdapter giftAdapter4 = luckGiftDetailActivity.adapter;
        giftAdapter4.getLoadMoreModule().loadMoreComplete();
    }

    // the error itself is not inspected here
    private static void onLoadError(Throwable th) {
    }
}
