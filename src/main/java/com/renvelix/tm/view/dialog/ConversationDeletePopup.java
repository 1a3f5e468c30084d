/*
 * Full-screen popup that lists IM conversations page by page and lets the user select some and
 * batch-delete them. onCreate binds the views and wires the close icon, the select-all checkbox,
 * the title (which shows the selected count and starts deletion) and load-more paging, then
 * fetches the first page. Pages come from getConversationList, which filters the result and either
 * replaces or appends adapter data depending on nextSeq, while loadNextPage guards it with the
 * loading flag. The static accessors let the separate BatchDeleteAction class reach the adapter,
 * binding and paging.
 */
package com.renvelix.tm.view.dialog;

import app.conversation.ConversationAdapter;
import app.ui.binding.RefreshListBinding;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;
import app.dialog.SecondaryItemProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 消息删除弹窗
 */
public final class ConversationDeletePopup extends FullScreenPopupView {

    /**
     * Holds the ConversationAdapter, built on the first getAdapter call by
     * ConversationDeletePopup$AdapterInitializer.
     */
    private final Lazy adapterLazy;
    /**
     * Null until onCreate binds the popup view, and null if that binding does not complete; every
     * use checks it.
     */
    private RefreshListBinding binding;
    /**
     * Paging cursor passed to the conversation manager; 0 makes the next successful page replace
     * the adapter data, and loadNextPage treats 0 as no further pages.
     */
    private long nextSeq;
    /**
     * True while a page request is in flight, so load-more callbacks do not start a second
     * request.
     */
    private boolean loading;

    public ConversationDeletePopup(Context context) {
        super(context);
        adapterLazy = LazyKt.lazy(new ConversationDeletePopup$AdapterInitializer(context));
    }

    // 供删除操作类访问弹窗内部状态
    public static final ConversationAdapter adapterOf(ConversationDeletePopup popup) {
        return popup.getAdapter();
    }

    public static final RefreshListBinding bindingOf(ConversationDeletePopup popup) {
        return popup.binding;
    }

    public static final void triggerLoadNextPage(ConversationDeletePopup popup) {
        popup.loadNextPage();
    }

    private ConversationAdapter getAdapter() {
        return (ConversationAdapter)this.adapterLazy.getValue();
    }

    private void loadNextPage() {
        if (this.loading) return;
        // With no cursor the load-more footer is ended instead of fetching.
        if (this.nextSeq == 0) {
            getAdapter().getLoadMoreModule().loadMoreEnd(false);
            return;
        }
        loading = true;
        getConversationList();
    }

    private void getConversationList() {
        // Page size: up to 100 conversations per request.
        long currentSeq = 100;
        V2TIMManager.getConversationManager().getConversationList(nextSeq, (int)currentSeq, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (v2TIMConversationResult == null) return;
                Iterable<V2TIMConversation> conversations = v2TIMConversationResult.getConversationList();
                Collection filtered = new ArrayList();
                for (Object element : conversations) {
                    V2TIMConversation it = (V2TIMConversation)element;
                    // A conversation is kept only when both checks on its parsed user ID return
                    // false.
                    if (!AppUtilsKt.isSpecialUser(AppUtilsKt.parsePiDanId(it.getUserID())))
                        if (!AppUtilsKt.isDeletableUser(AppUtilsKt.parsePiDanId(it.getUserID()))) filtered.add(element);
                }
                List data = (List)filtered;
                loading = false;
                // Read before nextSeq is overwritten below, so it reflects the cursor this request
                // used: the first page replaces the list, later pages append.
                if (nextSeq == 0L) {
                    adapterOf(ConversationDeletePopup.this).setNewData(kotlin.collections.CollectionsKt.toMutableList(data));
                } else {
                    adapterOf(ConversationDeletePopup.this).addData(data);
                }
                nextSeq = v2TIMConversationResult.getNextSeq();
                // Emptiness is judged after filtering, so a page whose conversations were all
                // dropped ends load-more even if the returned cursor is nonzero.
                if (data.isEmpty()) {
                    adapterOf(ConversationDeletePopup.this).getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapterOf(ConversationDeletePopup.this).getLoadMoreModule().loadMoreComplete();
                }
            }
            @Override
            public void onError(int i, String s) {
                // Clearing the flag lets the load-more footer retry.
                loading = false;
                adapterOf(ConversationDeletePopup.this).getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return 2131558848;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final class BindingInitializer extends Lambda implements Function0 {
            public final void bindPopupView() {
                binding = RefreshListBinding.bind(ConversationDeletePopup.this.getPopupImplView());
            }

            @Override
            public Object invoke() {
                bindPopupView();
                return Unit.INSTANCE;
            }

            BindingInitializer() {
                super(0);
            }
        }
        // The rest of onCreate tolerates a null binding, checking it before each view access.
        AppUtilsKt.runSafely(null, new BindingInitializer());
        final class CloseClickListener extends Lambda implements Function0 {
            public final void onCloseClick() {
                ConversationDeletePopup.this.dismiss();
            }

            @Override
            public Object invoke() {
                onCloseClick();
                return Unit.INSTANCE;
            }

            CloseClickListener() {
                super(0);
            }
        }
        // The close icon dismisses the popup; ClickUtils receives null when there is no binding.
        ClickUtils.setOnClickAction(binding != null ? binding.imageView : null, new CloseClickListener());
        if (binding != null) {
            RecyclerView recyclerView;
            if ((recyclerView = binding.recyclerView) != null) {
                recyclerView.setAdapter(getAdapter());
            }
        }
        getAdapter().getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
        // Reaching the footer calls loadNextPage, which applies the loading and nextSeq guards.
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
        if (binding != null) {
            CompoundButton checkBox = binding.checkBox;
            if (checkBox != null) {
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking selects every item and unchecking clears the selection;
                        // BatchDeleteAction unchecks the box after a delete.
                        if (isChecked) {
                            getAdapter().selectAll();
                        } else {
                            getAdapter().clearSelection();
                        }
                    }
                });
            }
        }

        // 设置选中状态变化回调
        getAdapter().setSelectionCallback(new Function1() {
            public Object invoke(Object count) {
                changeTitleText(((Number)count).intValue());
                return Unit.INSTANCE;
            }

            // For example, a count of 3 sets the title to 批量删除(3); the same title view is the
            // delete trigger wired below.
            public final void changeTitleText(final int count) {
                TextView textView;
                RefreshListBinding currentBinding = ConversationDeletePopup.this.binding;
                if (currentBinding != null) {
                    textView = currentBinding.titleView;
                } else {
                    textView = null;
                }

                if (textView != null) {
                    textView.setText((CharSequence)("批量删除(" + count + ")"));
                }

            }
        });
        RefreshListBinding viewBinding = this.binding;
        final class BatchDeleteClickListener extends Lambda implements Function0 {
            public final void onDeleteClick() {
                // Deletion is handed to the confirmation dialog as a BatchDeleteAction rather than
                // run here.
                PopupDialogs.showDeleteSessionConfirm(ConversationDeletePopup.this.getContext(), new ConversationDeletePopup$BatchDeleteClickListener$BatchDeleteAction(ConversationDeletePopup.this));
            }

            @Override
            public Object invoke() {
                onDeleteClick();
                return Unit.INSTANCE;
            }

            BatchDeleteClickListener() {
                super(0);
            }
        }
        ClickUtils.setOnClickAction(viewBinding != null ? viewBinding.titleView : null, new BatchDeleteClickListener());//*********************标题点击删除
        // Called directly rather than through loadNextPage, because nextSeq is still 0 here and
        // loadNextPage would end load-more without fetching.
        getConversationList();
        if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                // Pull-to-refresh is off, so more data arrives only through load-more.
                refreshLayout.setEnableRefresh(false);
            }
        }
    }
}
