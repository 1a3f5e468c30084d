/*
 * Shows a paged list of inviter benefit entries in a RecyclerView, each row with an image, a
 * nickname and a profit amount. loadData attaches the lazily created adapter, registers its
 * load-more callback and fetches the first page with setList; every later load-more trigger goes
 * through loadNextPage, which appends rows. The page field is the shared cursor: the first request
 * uses its starting value, each load-more call increments it before requesting, and a failed
 * load-more request decrements it again. Every request asks the message API for five items per
 * page.
 */
package app.ranking;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SecondaryItemProvider;
import app.json.ApiClient;
import app.ui.binding.RecyclerBinding3;
import app.ui2.AppUtilsKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.InviterBenefitsPage;

import java.util.Collection;

public final class InviterBenefitsFragment extends BaseFragment<Void, Void, RecyclerBinding3> {
   /**
    * Holds create(); the fragment takes no arguments, so every instance starts with page at 0.
    */
   public static final Companion Companion = new Companion(null);

   /** Companion.create, for Kotlin callers that name it on the class. */
   public static InviterBenefitsFragment newInstance() {
      return Companion.create();
   }
   /**
    * Index of the last page requested; it starts at 0, so the first fetch asks for page 0 and the
    * first load-more asks for page 1.
    */
   private int page;
   /**
    * Builds the adapter on the first getAdapter call, so the list, the load-more setup and both
    * response callbacks share one instance.
    */
   private final kotlin.Lazy adapter$delegate;

   public InviterBenefitsFragment() {
      super(false);
      this.adapter$delegate = kotlin.LazyKt.lazy(new AdapterInitializer());
   }

   private final InviterBenefitAdapter getAdapter() {
      return (InviterBenefitAdapter) this.adapter$delegate.getValue();
   }

   // Loads the next page; on failure the page number is rolled back
   private static final void loadNextPage(InviterBenefitsFragment fragment) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Incremented before the request so the call asks for the next page; the error path undoes
      // it. Example: with page at 2 this requests page 3, and if that fails page returns to 2, so
      // the next trigger asks for 3 again.
      ++fragment.page;
      io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getInviterBenefits(fragment.page, 5));

      final class NextPageLoaded extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         NextPageLoaded() {
            super(1);
         }

         public final void onLoaded(InviterBenefitsPage response) {
            try {
               // Rows are appended before the empty check, so an empty page adds nothing and then
               // ends paging.
               fragment.getAdapter().addData((Collection) response.getData());
               if (response.getData().isEmpty()) {
                  // An empty page is taken as the end of the data and reported to the load-more
                  // module as such; a non-empty page only completes this round, so a later scroll
                  // can trigger the next one.
                  fragment.getAdapter().getLoadMoreModule().loadMoreEnd(false);
                  return;
               }
               fragment.getAdapter().getLoadMoreModule().loadMoreComplete();
            } catch (Exception ignored) {
            }

         }

         @Override
         public Object invoke(Object response) {
            onLoaded((InviterBenefitsPage) response);
            return Unit.INSTANCE;
         }
      }
      final kotlin.jvm.functions.Function1 onResponseLoaded = new NextPageLoaded();
      observable.subscribe(response -> onResponseLoaded.invoke(response), (io.reactivex.rxjava3.functions.Consumer<Throwable>) throwable -> {
         // Rolling the cursor back keeps page numbers contiguous after a failure, and
         // loadMoreComplete lets a later scroll trigger the same request again.
         fragment.page--;

         try {
            fragment.getAdapter().getLoadMoreModule().loadMoreComplete();
         } catch (Exception ignored) {
         }

      });
   }

   @Override
   protected RecyclerBinding3 createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      RecyclerBinding3 binding = RecyclerBinding3.inflate(layoutInflater, container, false);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   protected Void createPresenter() {
      // The presenter type is Void, so there is no presenter to build.
      return null;
   }

   @Override
   protected void loadData() {
      RecyclerBinding3 binding = (RecyclerBinding3) this.getBinding();
      // When the binding is missing the list gets no adapter, but the load-more setup and the
      // first fetch below still run.
      RecyclerView list = binding != null ? binding.list : null;
      if (list != null) {
         list.setAdapter(this.getAdapter());
      }

      this.getAdapter().getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
      // The listener is registered before the first fetch starts, and every trigger goes through
      // loadNextPage, which moves the page cursor.
      this.getAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage(this));
      // The first request uses the current page value without incrementing it.
      io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getInviterBenefits(this.page, 5));

      final class FirstPageLoaded extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         FirstPageLoaded() {
            super(1);
         }

         public final void onLoaded(InviterBenefitsPage response) {
            try {
               // setList replaces any rows already in the adapter with this first page.
               InviterBenefitsFragment.this.getAdapter().setList((Collection) response.getData());
            } catch (Exception ignored) {
            }

         }

         @Override
         public Object invoke(Object response) {
            onLoaded((InviterBenefitsPage) response);
            return Unit.INSTANCE;
         }
      }
      final kotlin.jvm.functions.Function1 onResponseLoaded = new FirstPageLoaded();
      // A failed first load is ignored: the list stays empty and page is unchanged.
      observable.subscribe(response -> onResponseLoaded.invoke(response), (io.reactivex.rxjava3.functions.Consumer<Throwable>) throwable -> {
      });
   }

   private final class AdapterInitializer extends kotlin.jvm.internal.Lambda<InviterBenefitAdapter> implements kotlin.jvm.functions.Function0<InviterBenefitAdapter> {
      AdapterInitializer() {
         super(0);
      }

      @Override
      public final InviterBenefitAdapter invoke() {
         return new InviterBenefitAdapter();
      }
   }

   /**
    * Implementing LoadMoreModule is what lets getLoadMoreModule return a load-more module for this
    * adapter; each row is inflated from the given layout resource and filled in by convert.
    */
   public final class InviterBenefitAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<InviterBenefitsPage.InviterBenefitItem, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
      public InviterBenefitAdapter() {
         super(2131558785);
      }

      @Override
      public com.chad.library.adapter.base.module.BaseLoadMoreModule addLoadMoreModule(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter) {
         return com.chad.library.adapter.base.module.LoadMoreModule.super.addLoadMoreModule(baseAdapter);
      }

      @Override
      protected void convert(BaseViewHolder holder, InviterBenefitsPage.InviterBenefitItem item) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
         AppUtilsKt.loadImage((ImageView) holder.getView(2131362438), item.getImage_url(), true);
         holder.setText(2131364050, item.getNick_name());
         // The profit value is shown with the literal 元 appended.
         holder.setText(2131364045, item.getProfit() + "元");
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final InviterBenefitsFragment create() {
         return new InviterBenefitsFragment();
      }
   }
}
