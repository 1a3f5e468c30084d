/*
 * Shows the user's invitation list page by page, with a total figure in the title area,
 * pull-to-refresh and scroll-to-load-more. initView2 wires the views and starts the first request.
 * loadInvitations fetches one page, and its callbacks fill or extend the adapter and settle the
 * refresh and load-more indicators. The page field is shared state: pull-to-refresh sets it to 0,
 * load-more increments it before requesting, and a failed load-more steps it back. Whether a
 * response replaces or extends the list depends on page when the response arrives, not on the page
 * that was requested.
 */
package com.renvelix.tm.ui.mine.invitation;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.InvitationItem;
import com.renvelix.tm.entity.MyInvitation;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.ListScreenBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.recommend.RefreshListenerWrapper;

import io.reactivex.rxjava3.core.Observable;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.json.ApiClient;
import app.json.ApiService;

public final class MyInvitationActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);
    /**
     * Holds the InvitationAdapter, which is built on the first lazyAdapter() call and reused
     * afterwards, so every callback works on the same adapter that initView2 attaches to the
     * RecyclerView.
     */
    private final Lazy adapter;
    /**
     * Zero-based index of the last requested page; it starts at 0, so the first load from
     * initView2 asks for page 0.
     */
    private int page;

    /**
     * The static accessors below let the anonymous callbacks read and change private state; each
     * one forwards to the field or method it names.
     */
    public static final ListScreenBinding access$getBinding(MyInvitationActivity myInvitationActivity) {
        return (ListScreenBinding) myInvitationActivity.getBinding();
    }

    public static final int access$getPage$p(MyInvitationActivity myInvitationActivity) {
        return myInvitationActivity.page;
    }

    public static final void access$requestPage(MyInvitationActivity myInvitationActivity, int i9) {
        myInvitationActivity.loadInvitations(i9);
    }

    public static final InvitationAdapter access$getAdapter(MyInvitationActivity myInvitationActivity) {
        return myInvitationActivity.lazyAdapter();
    }

    public static final void access$setPage$p(MyInvitationActivity myInvitationActivity, int i9) {
        myInvitationActivity.page = i9;
    }

    public MyInvitationActivity() {
        super(false);
        this.adapter = LazyKt.lazy(new Function0<InvitationAdapter>() {
            @Override
            public final InvitationAdapter invoke() {
                return new InvitationAdapter();
            }
        });
    }

    /**
     * Requests page i9 through the message API, maps the response with mapResponse and subscribes.
     * The caller must set page to i9 first, because the result handler reads page, not i9.
     */
    private final void loadInvitations(int i9) {
        Observable mapResponse = AppUtilsKt.mapResponse(ApiService.DefaultImpls.getMineInvitationPerson$default(ApiClient.INSTANCE.getMessageApi(), i9, 0, 2, null));
        final Function1<MyInvitation, Unit> onResult = new Function1<MyInvitation, Unit>() {
            @Override
            public Unit invoke(MyInvitation myInvitation) {
                invoke2(myInvitation);
                return Unit.INSTANCE;
            }

            public final void invoke2(MyInvitation myInvitation) {
                SwipeRefreshLayout swipeRefreshLayout;
                // A null result skips every list update but still falls through to stop the
                // refresh spinner below.
                if (myInvitation != null) {
                    MyInvitationActivity myInvitationActivity = MyInvitationActivity.this;
                    ListScreenBinding access$getBinding = MyInvitationActivity.access$getBinding(myInvitationActivity);
                    TextView textView = access$getBinding != null ? access$getBinding.titleText : null;
                    if (textView != null) {
                        // The title view shows the integral total from every response, load-more
                        // pages included, so it follows the latest value the server sent.
                        textView.setText(String.valueOf(myInvitation.getIntegralTotal()));
                    }
                    // Page 0 comes from the first load or from pull-to-refresh, so the list is
                    // replaced and scrolled to the top; any other page is appended.
                    if (MyInvitationActivity.access$getPage$p(myInvitationActivity) == 0) {
                        ListScreenBinding access$getBinding2 = MyInvitationActivity.access$getBinding(myInvitationActivity);
                        RecyclerView recyclerView = access$getBinding2 != null ? access$getBinding2.recyclerView : null;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                        InvitationAdapter lazyAdapter = myInvitationActivity.lazyAdapter();
                        List<InvitationItem> invitationList = myInvitation.getInvitationList();
                        // toMutableList gives the adapter its own copy, so later addData calls
                        // grow that copy rather than the response list.
                        lazyAdapter.setNewInstance(invitationList != null ? CollectionsKt.toMutableList(invitationList) : null);
                        ListScreenBinding access$getBinding3 = MyInvitationActivity.access$getBinding(myInvitationActivity);
                        Object obj = access$getBinding3 != null ? access$getBinding3.recyclerView : null;
                        // Replays the RecyclerView's layout animation for the freshly replaced
                        // list.
                        if (obj != null) {
                            ((ViewGroup) obj).scheduleLayoutAnimation();
                        }
                    } else {
                        List<InvitationItem> invitationList2 = myInvitation.getInvitationList();
                        if (invitationList2 != null) {
                            myInvitationActivity.lazyAdapter().addData(invitationList2);
                        }
                    }
                    List<InvitationItem> invitationList3 = myInvitation.getInvitationList();
                    // An empty page marks the end, so load-more stops triggering; a non-empty or
                    // null list only completes this load and leaves load-more active. For example,
                    // if page 3 returns no items, loadMoreEnd is called and page stays 3.
                    if (invitationList3 != null && invitationList3.isEmpty()) {
                        myInvitationActivity.lazyAdapter().getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        myInvitationActivity.lazyAdapter().getLoadMoreModule().loadMoreComplete();
                    }
                }
                ListScreenBinding access$getBinding4 = MyInvitationActivity.access$getBinding(MyInvitationActivity.this);
                if (access$getBinding4 == null || (swipeRefreshLayout = access$getBinding4.refreshLayout) == null) {
                    return;
                }
                // Reached for both null and non-null results, so the pull spinner always stops
                // after a successful response.
                swipeRefreshLayout.setRefreshing(false);
            }
        };
        // A failure goes to onLoadError$lambda$1. A failed load-more steps page back by one, so
        // the retry requests the same page.
        mapResponse.subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                MyInvitationActivity.onResultCallback$lambda$0(onResult, obj);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                MyInvitationActivity.onLoadError$lambda$1(MyInvitationActivity.this, th);
            }
        });
    }

    /**
     * Error path for every request: shows the error with a fixed message, then settles the
     * indicators.
     */
    private static final void onLoadError$lambda$1(MyInvitationActivity myInvitationActivity, Throwable th) {
        SwipeRefreshLayout swipeRefreshLayout;
        Intrinsics.checkNotNullParameter(myInvitationActivity, "this$0");
        AppUtilsKt.showError(myInvitationActivity, th, "加载失败");
        // A page 0 failure comes from the first load or from a refresh, so page stays 0 and the
        // load-more module is left untouched.
        if (myInvitationActivity.page > 0) {
            myInvitationActivity.page--;
            myInvitationActivity.lazyAdapter().getLoadMoreModule().loadMoreFail();
        }
        ListScreenBinding binding = (ListScreenBinding) myInvitationActivity.getBinding();
        if (binding == null || (swipeRefreshLayout = binding.refreshLayout) == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Passes the RxJava Consumer value on to the Function1 result handler.
     */
    private static final void onResultCallback$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private final InvitationAdapter lazyAdapter() {
        return (InvitationAdapter) this.adapter.getValue();
    }

    /**
     * Runs when the load-more module reaches the end of the list. It increments page first and
     * then requests it, so from page 0 the next request is page 1.
     */
    private static final void onLoadMore$lambda$2(MyInvitationActivity myInvitationActivity) {
        Intrinsics.checkNotNullParameter(myInvitationActivity, "this$0");
        int i9 = myInvitationActivity.page + 1;
        myInvitationActivity.page = i9;
        myInvitationActivity.loadInvitations(i9);
    }

    @Override
    protected void initView2() {
        FrameImageTextBinding headerBinding;
        FrameImageTextBinding headerBinding2;
        SwipeRefreshLayout refreshLayout;
        ListScreenBinding binding = (ListScreenBinding) getBinding();
        ImageView imageView = null;
        TextView textView2 = (binding == null || (headerBinding2 = binding.headerBinding) == null) ? null : headerBinding2.labelText;
        if (textView2 != null) {
            textView2.setText("我的邀请");
        }
        ListScreenBinding binding2 = (ListScreenBinding) getBinding();
        if (binding2 != null && (headerBinding = binding2.headerBinding) != null) {
            imageView = headerBinding.iconImage;
        }
        // The header icon works as a back button and closes the activity.
        ClickUtils.setOnViewClick(imageView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                MyInvitationActivity.this.finish();
            }
        });
        ListScreenBinding binding3 = (ListScreenBinding) getBinding();
        RecyclerView recyclerView = binding3 != null ? binding3.recyclerView : null;
        if (recyclerView != null) {
            // Gives the invitation rows a vertical linear layout.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        ListScreenBinding binding4 = (ListScreenBinding) getBinding();
        RecyclerView recyclerView2 = binding4 != null ? binding4.recyclerView : null;
        if (recyclerView2 != null) {
            InvitationAdapter lazyAdapter = lazyAdapter();
            // The load-more listener is registered on the module before the adapter is attached to
            // the RecyclerView.
            lazyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public final void onLoadMore() {
                    MyInvitationActivity.onLoadMore$lambda$2(MyInvitationActivity.this);
                }
            });
            recyclerView2.setAdapter(lazyAdapter);
        }
        ListScreenBinding binding5 = (ListScreenBinding) getBinding();
        if (binding5 != null && (refreshLayout = binding5.refreshLayout) != null) {
            refreshLayout.setOnRefreshListener(new RefreshListenerWrapper(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    // Pull-to-refresh resets page to 0 before requesting, so the result replaces
                    // the list instead of being appended to it.
                    MyInvitationActivity.access$setPage$p(MyInvitationActivity.this, 0);
                    MyInvitationActivity myInvitationActivity = MyInvitationActivity.this;
                    MyInvitationActivity.access$requestPage(myInvitationActivity, MyInvitationActivity.access$getPage$p(myInvitationActivity));
                }
            }));
        }
        ListScreenBinding binding6 = (ListScreenBinding) getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding6 != null ? binding6.refreshLayout : null;
        if (swipeRefreshLayout != null) {
            // The spinner is turned on by hand for the initial load; the result or error handler
            // turns it off.
            swipeRefreshLayout.setRefreshing(true);
        }
        // On first creation page is still 0, so this loads the first page.
        loadInvitations(this.page);
    }

    @Override
    protected ListScreenBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ListScreenBinding inflate = ListScreenBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    /**
     * Row adapter that inflates item_invitation for each InvitationItem. Implementing
     * LoadMoreModule gives it the load-more module that the activity drives through
     * getLoadMoreModule().
     */
    public final class InvitationAdapter extends BaseQuickAdapter<InvitationItem, BaseViewHolder> implements LoadMoreModule {
        public InvitationAdapter() {
            super(R.layout.item_invitation);
        }

        @Override
        public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
            // Keeps the interface's default module construction unchanged.
            return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, InvitationItem invitationItem) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
            Intrinsics.checkNotNullParameter(invitationItem, "item");
            AppUtilsKt.loadImage((ImageView) baseViewHolder.getView(R.id.imageView), invitationItem.getAvatar(), true);
            baseViewHolder.setText(R.id.numberText, String.valueOf(invitationItem.getIntegral())).setText(R.id.titleText, invitationItem.getNick());
        }
    }

    /**
     * Empty holder with no members beyond its two constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
