/*
 * Shows a list of CustomHello rows fetched from the message API, with an empty-state panel and an
 * add button. Construction installs no-op callbacks, inflates the binding and runs initView, which
 * wires the list and click handlers and starts the first load through getData. The lazily built
 * adapter is the shared row store: getData replaces its rows, addHello inserts at the top and
 * DeleteHelloAction removes by id, each followed by refreshEmptyState so list and empty-panel
 * visibility match the row count.
 */
package com.renvelix.tm.view;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import adapter.HelloAdapter;
import app.json.ApiClient;
import com.renvelix.tm.entity.CustomHello;
import com.renvelix.tm.entity.Greeting;
import app.ui.binding.RecyclerButtonBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

public final class HelloTextLayout extends FrameLayout {
   /**
    * True while a list request is outstanding; both the success and error handlers clear it.
    */
   private boolean dataLoaded;
   /**
    * Set once a list load has succeeded; later failures do not reset it.
    */
   private boolean dataReady;
   /**
    * Built on the first getMAdapter call, which happens during construction through initView.
    */
   private final Lazy adapter$delegate;
   /**
    * Bottom gap in pixels between rows, derived from 12 dp for this context.
    */
   private final int spacing;
   /**
    * Receives the tapped row; a no-op until setCallbacks runs.
    */
   private Function1<? super CustomHello, Unit> onItemClick;
   private Function1<? super Greeting, Unit> onItemInsert;
   /**
    * Receives the id of a row removed by DeleteHelloAction.
    */
   private Function1<? super Integer, Unit> onItemDelete;
   private Function0<Unit> onAddHelloClick;
   /**
    * Inflated layout attached to this view; every use in the class null-checks it first.
    */
   private RecyclerButtonBinding binding;

   public HelloTextLayout(Context context) {
      // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public HelloTextLayout(Context context, AttributeSet attrs) {
      // Mask 4 keeps the given attrs and sets defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public HelloTextLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; other bits
      // have no effect.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public HelloTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      // The adapter gets a forwarder bound to this layout, so a delete tap in a row calls
      // onDeleteItemClick with that row's position.
      this.adapter$delegate = LazyKt.lazy(() -> new HelloAdapter(new DeleteItemForwarder(this)));
      this.spacing = AppUtilsKt.dpToPx(context, 12);
      // No-op defaults let clicks and deletes that happen before setCallbacks run without null
      // checks.
      this.onItemClick = NoOpItemClick.INSTANCE;
      this.onItemInsert = NoOpInsertClick.INSTANCE;
      this.onItemDelete = NoOpDeleteClick.INSTANCE;
      this.onAddHelloClick = NoOpAddClick.INSTANCE;
      this.binding = RecyclerButtonBinding.inflate(LayoutInflater.from(context), this, true);
      // initView comes last because it needs the adapter delegate, spacing and binding assigned
      // above, and it starts the first load.
      this.initView();
   }

   /**
    * These static accessors let DeleteHelloAction, DeleteItemForwarder and the lambdas in this
    * class reach private members.
    */
   public static final int spacingOf(HelloTextLayout layout) {
      return layout.spacing;
   }

   public static final HelloAdapter adapterOf(HelloTextLayout layout) {
      return layout.getMAdapter();
   }

   public static final Function0 addHelloClickOf(HelloTextLayout layout) {
      return layout.onAddHelloClick;
   }

   public static final Function1 itemDeleteOf(HelloTextLayout layout) {
      return layout.onItemDelete;
   }

   public static final void deleteItemAt(HelloTextLayout layout, int position) {
      layout.onDeleteItemClick(position);
   }

   public static final void refreshEmptyStateOf(HelloTextLayout layout) {
      layout.refreshEmptyState();
   }

   public static final void setDataReady(HelloTextLayout layout, boolean dataReady) {
      layout.dataReady = dataReady;
   }

   public static final void setDataLoaded(HelloTextLayout layout, boolean dataLoaded) {
      layout.dataLoaded = dataLoaded;
   }

   /**
    * Starts one list request and clears dataLoaded in both outcomes, so a later call can retry.
    */
   private final void getData() {
      AppUtilsKt.logDebug(this, "HelloTextLayout getData pre");
      // a request that is still running is not started again
      if (!this.dataLoaded) {
         this.dataLoaded = true;
         AppUtilsKt.logDebug(this, "HelloTextLayout getData");
         Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getGreetHelloList());
         final Function1<List<CustomHello>, Unit> onSuccess = new Function1<List<CustomHello>, Unit>() {
            @Override
            public Unit invoke(List<CustomHello> it) {
               AppUtilsKt.logDebug(HelloTextLayout.this, "HelloTextLayout down initdata success");
               HelloTextLayout.this.dataLoaded = false;
               HelloTextLayout.this.dataReady = true;
               // setList replaces the adapter's rows with the fetched list instead of appending to
               // them.
               HelloTextLayout.this.getMAdapter().setList((Collection) it);
               // Visibility follows the new row count; an empty result shows the empty panel.
               HelloTextLayout.this.refreshEmptyState();
               return Unit.INSTANCE;
            }
         };
         final HelloTextLayout layout = this;
         // The success path goes through invokeCallback, which rejects a null callback and passes
         // the emitted value on unchanged.
         observable.subscribe(o -> invokeCallback(onSuccess, o), (Consumer<Throwable>) error -> onLoadError(layout, error));
      }

   }

   private final HelloAdapter getMAdapter() {
      return (HelloAdapter)this.adapter$delegate.getValue();
   }

   private static final void invokeCallback(Function1 callback, Object o) {
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(o);
   }

   /**
    * Resetting dataLoaded lets the next getData call try again; rows already shown stay as they
    * are.
    */
   private static final void onLoadError(HelloTextLayout this$0, Throwable error) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      AppUtilsKt.logDebug(this$0, "HelloTextLayout down initdata error");
      this$0.dataLoaded = false;
      AppUtilsKt.showError(this$0, error);
   }

   private final void initView() {
      AppUtilsKt.logDebug(this, "HelloTextLayout init");
      RecyclerButtonBinding current = this.binding;
      RecyclerView list;
      if (current != null) {
         list = current.list;
      } else {
         list = null;
      }
      // Each binding access is null-checked, so a missing binding or list view skips that step
      // without failing.
      if (list != null) {
         list.setLayoutManager(new LinearLayoutManager(getContext()));
      }
      current = this.binding;
      if (current != null) {
         list = current.list;
      } else {
         list = null;
      }
      if (list != null) {
         list.setAdapter(getMAdapter());
      }
      current = this.binding;
      if (current != null) {
         list = current.list;
         if (list != null) {
            // Adds spacing as a bottom offset under every row, the last one included.
            list.addItemDecoration(new RecyclerView.ItemDecoration() {
               @Override
               public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                  Intrinsics.checkNotNullParameter(outRect, "outRect");
                  Intrinsics.checkNotNullParameter(parent, "parent");
                  super.getItemOffsets(outRect, itemPosition, parent);
                  outRect.bottom = HelloTextLayout.spacingOf(HelloTextLayout.this);
               }
            });
         }
      }
      final HelloTextLayout layout = this;
      // Row taps go to handleItemClick with the tapped position; the adapter and view arguments
      // are only null-checked.
      getMAdapter().setOnItemClickListener((quickAdapter, itemView, position) -> onAdapterItemClick(layout, quickAdapter, itemView, position));
      current = this.binding;
      if (current != null) {
         AppCommonButton2 addButton = current.actionButton;
         if (addButton != null) {
            // The callback is fetched at click time, so a handler set by setCallbacks after
            // construction is the one used.
            ClickUtils.setOnViewClick(addButton, () -> {
               HelloTextLayout.addHelloClickOf(layout).invoke();
               return Unit.INSTANCE;
            });
         }
      }
      // The first load starts during construction.
      getData();
   }

   private static final void onAdapterItemClick(HelloTextLayout this$0, com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(quickAdapter, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
      this$0.handleItemClick(position);
   }

   /**
    * Ignores positions outside the current rows, for example a stale position 5 when only 3 rows
    * remain.
    */
   private final void onDeleteItemClick(int position) {
      if (position >= 0 && position < this.getMAdapter().getData().size()) {
         // The id, not the position, goes to DeleteHelloAction, which finds the row by id when the
         // reply arrives.
         int id = this.getMAdapter().getItem(position).getId();
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         // The dialog helper receives the action as a Function0; invoking it sends the delete
         // request.
         PopupDialogs.showDeleteGreetingConfirm(context, new DeleteHelloAction(id, this, position));
      }

   }

   private final void handleItemClick(int position) {
      // Out-of-range positions are ignored; otherwise the row object at that position goes to
      // onItemClick.
      if (position >= 0 && position < this.getMAdapter().getData().size()) {
         this.onItemClick.invoke(this.getMAdapter().getData().get(position));
      }

   }

   /**
    * A non-empty adapter shows the list and hides the empty panel; zero rows do the reverse.
    */
   private final void refreshEmptyState() {
      if (this.getMAdapter().getData().size() > 0) {
         RecyclerButtonBinding current = this.binding;
         if (current != null) {
            RecyclerView list = current.list;
            if (list != null) {
               AppUtilsKt.showView(list);
            }
         }

         current = this.binding;
         if (current != null) {
            ConstraintLayout emptyLayout = current.contentLayout;
            if (emptyLayout != null) {
               AppUtilsKt.hideView(emptyLayout);
            }
         }
      } else {
         RecyclerButtonBinding current = this.binding;
         if (current != null) {
            RecyclerView list = current.list;
            if (list != null) {
               AppUtilsKt.hideView(list);
            }
         }

         current = this.binding;
         if (current != null) {
            ConstraintLayout emptyLayout = current.contentLayout;
            if (emptyLayout != null) {
               AppUtilsKt.showView(emptyLayout);
            }
         }
      }

   }

   /**
    * Each set mask bit swaps in a no-op: 1 for onItemClick, 2 for onItemInsert, 4 for
    * onItemDelete, 8 for onAddHelloClick; for example mask 5 replaces the click and delete
    * callbacks and keeps the other two.
    */
   public static void setCallbacksWithDefaults(HelloTextLayout layout, Function1 onItemClick, Function1 onItemInsert, Function1 onItemDelete, Function0 onAddHelloClick, int mask, Object marker) {
      layout.setCallbacks((mask & 1) != 0 ? NoOpEntryClick.INSTANCE : onItemClick,
            (mask & 2) != 0 ? NoOpEntryInsert.INSTANCE : onItemInsert,
            (mask & 4) != 0 ? NoOpPositionDelete.INSTANCE : onItemDelete,
            (mask & 8) != 0 ? NoOpAddAction.INSTANCE : onAddHelloClick);
   }

   public final void addHello(CustomHello newHello) {
      Intrinsics.checkNotNullParameter(newHello, "newHello");
      // Inserting at index 0 puts the new row above all existing ones.
      this.getMAdapter().addData(0, newHello);
      this.refreshEmptyState();
      RecyclerButtonBinding current = this.binding;
      if (current != null) {
         RecyclerView list = current.list;
         if (list != null) {
            list.scrollToPosition(0);
         }
      }
      try {
         // Rows pushed down by one are rebound: with 4 rows after the insert this covers start 1,
         // count 3, i.e. positions 1 to 3. Any exception from the call is caught and dropped.
         this.getMAdapter().notifyItemRangeChanged(1, this.getMAdapter().getData().size() - 1);
      } catch (Exception e) {
      }
   }

   public final void refresh() {
   }

   /**
    * Replaces all four callbacks at once; each must be non-null, and later clicks and deletes read
    * the new values.
    */
   public final void setCallbacks(Function1<? super CustomHello, Unit> onItemClick, Function1<? super Greeting, Unit> onItemInsert,
         Function1<? super Integer, Unit> onItemDelete, Function0<Unit> onAddHelloClick) {
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      Intrinsics.checkNotNullParameter(onItemInsert, "onItemInsert");
      Intrinsics.checkNotNullParameter(onItemDelete, "onItemDelete");
      Intrinsics.checkNotNullParameter(onAddHelloClick, "onAddHelloClick");
      this.onItemClick = onItemClick;
      this.onItemInsert = onItemInsert;
      this.onItemDelete = onItemDelete;
      this.onAddHelloClick = onAddHelloClick;
   }
}
