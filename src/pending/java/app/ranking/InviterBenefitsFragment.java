package app.ranking;

import Q6.u_2;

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

/**
 * Paged list of inviter benefits, requested five items per page. page starts at 0 and holds the
 * number of the last page requested.
 */
public final class InviterBenefitsFragment extends BaseFragment<RecyclerBinding3, Void> {
   public static final Companion Companion = new Companion(null);
   private int page;
   private final Q6.f_2 adapter$delegate;

   public InviterBenefitsFragment() {
      super(false, 1, null);
      this.adapter$delegate = Q6.g_2.a(new AdapterInitializer());
   }

   /**
    * Lets the local callback classes reach the private getAdapter.
    */
   public static final InviterBenefitAdapter $access$getAdapter(InviterBenefitsFragment fragment) {
      return fragment.getAdapter();
   }

   private final InviterBenefitAdapter getAdapter() {
      return (InviterBenefitAdapter) this.adapter$delegate.getValue();
   }

   // Loads the next page; on failure the page number is rolled back
   private static final void loadNextPage(InviterBenefitsFragment fragment) {
      d7.l_2.g(fragment, "this$0");
      // Incremented before the request, so it names the page being fetched. After page 0 has
      // loaded, the next load-more asks for page 1.
      ++fragment.page;
      P7.c_2 observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getInviterBenefits(fragment.page, 5));

      final class NextPageLoaded extends d7.m_2 implements c7.l_2 {
         NextPageLoaded() {
            super(1);
         }

         public final void onLoaded(InviterBenefitsPage response) {
            try {
               // Any exception here, including one from a null data list, is swallowed. Unlike the
               // error path, that leaves page advanced.
               InviterBenefitsFragment.$access$getAdapter(fragment).g((Collection) response.getData());
               // An empty page takes its own branch and returns before q() is called.
               if (response.getData().isEmpty()) {
                  l1.f_2.s(InviterBenefitsFragment.$access$getAdapter(fragment).C(), false, 1, null);
                  return;
               }
               InviterBenefitsFragment.$access$getAdapter(fragment).C().q();
            } catch (Exception ignored) {
            }

         }

         @Override
         public Object invoke(Object response) {
            onLoaded((InviterBenefitsPage) response);
            return u_2.a;
         }
      }
      final c7.l_2 onResponseLoaded = new NextPageLoaded();
      observable.i(response -> onResponseLoaded.invoke(response), (T7.b_2<Throwable>) throwable -> {
         // Undo the increment so the next load-more asks for the same page again. A failed page 1
         // leaves page at 0, and the retry requests page 1.
         fragment.page--;

         try {
            fragment.getAdapter().C().q();
         } catch (Exception ignored) {
         }

      });
   }

   @Override
   protected RecyclerBinding3 createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      d7.l_2.g(layoutInflater, "layoutInflater");
      RecyclerBinding3 binding = RecyclerBinding3.inflate(layoutInflater, container, false);
      d7.l_2.f(binding, "inflate(...)");
      return binding;
   }

   @Override
   protected Void createPresenter() {
      return null;
   }

   @Override
   protected void loadData() {
      RecyclerBinding3 binding = (RecyclerBinding3) this.getBinding();
      RecyclerView list = binding != null ? binding.list : null;
      if (list != null) {
         list.setAdapter(this.getAdapter());
      }

      this.getAdapter().C().x(new SecondaryItemProvider());
      // Each load-more calls loadNextPage, which advances page from the value the first request
      // used.
      this.getAdapter().C().y(() -> loadNextPage(this));
      // The first request uses the current page, which is 0 on a fresh fragment.
      P7.c_2 observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getInviterBenefits(this.page, 5));

      final class FirstPageLoaded extends d7.m_2 implements c7.l_2 {
         FirstPageLoaded() {
            super(1);
         }

         public final void onLoaded(InviterBenefitsPage response) {
            try {
               // Failures while filling the first page are dropped.
               InviterBenefitsFragment.$access$getAdapter(InviterBenefitsFragment.this).Z((Collection) response.getData());
            } catch (Exception ignored) {
            }

         }

         @Override
         public Object invoke(Object response) {
            onLoaded((InviterBenefitsPage) response);
            return u_2.a;
         }
      }
      final c7.l_2 onResponseLoaded = new FirstPageLoaded();
      // A failed first request is ignored: the list stays empty and page is unchanged.
      observable.i(response -> onResponseLoaded.invoke(response), (T7.b_2<Throwable>) throwable -> {
      });
   }

   private final class AdapterInitializer extends d7.m_2<InviterBenefitAdapter> implements c7.a_2<InviterBenefitAdapter> {
      AdapterInitializer() {
         super(0);
      }

      @Override
      public final InviterBenefitAdapter invoke() {
         return new InviterBenefitAdapter();
      }
   }

   public final class InviterBenefitAdapter extends g1.c_2<InviterBenefitsPage.InviterBenefitItem, BaseViewHolder> implements l1.j_2 {
      public InviterBenefitAdapter() {
         super(2131558785, null, 2, null);
      }

      @Override
      public l1.f_2 a(g1.c_2 baseAdapter) {
         return l1.i_2.a(this, baseAdapter);
      }

      @Override
      protected void m(BaseViewHolder holder, InviterBenefitsPage.InviterBenefitItem item) {
         d7.l_2.g(holder, "holder");
         d7.l_2.g(item, "item");
         AppUtilsKt.loadImage$default((ImageView) holder.getView(2131362438), item.getImage_url(), true, false, false, false, 28, null);
         holder.setText(2131364050, item.getNick_name());
         // Profit is shown as its plain string form with the literal suffix appended, with no
         // number formatting.
         holder.setText(2131364045, item.getProfit() + "元");
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(d7.g_2 constructorMarker) {
         this();
      }

      public final InviterBenefitsFragment create() {
         return new InviterBenefitsFragment();
      }
   }
}
