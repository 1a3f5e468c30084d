/*
 * Shows a paged list of FriendUser entries fetched from the message API's interview list, marking
 * each as watched. loadData sets up the RecyclerView with a lazily built UserAdapter, registers
 * the load-more listener and requests page 0. Each later page increments pageIndex before
 * requesting, and applyData either replaces or appends depending on that index. pageIndex is the
 * state shared by the request, the error path and applyData, so it must match the page being
 * applied. EventBus events remove blocked users or update the watched flag of rows already shown.
 */
package app.userlist;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.json.ApiClient;

import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.FriendUser;
import com.renvelix.tm.entity.User;

import app.ui.binding.RecyclerBinding;

import app.event.BlockEvent;
import app.event.LikeEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ui2.AppUtilsKt;

public final class ViewerFragment extends BaseFragment {
   public static final Companion Companion = new Companion(null);
   private int pageIndex;
   /**
    * Built on the first getAdapter call and reused for the fragment's life.
    */
   private final Lazy adapter;

   public ViewerFragment() {
      super(true);
      this.adapter = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
         public final UserAdapter invoke() {
            return new UserAdapter(ViewerFragment.this.getContext());
         }
      });
   }

   /**
    * Static bridge used by the response callback in loadPage.
    */
   public static final void submitList(ViewerFragment fragment, List list) {
      fragment.applyData(list);
   }

   private final UserAdapter getAdapter() {
      return (UserAdapter) this.adapter.getValue();
   }

   private final void loadPage() {
      // mapResponse turns the API response into the observable of the page's user list. The page
      // requested is whatever pageIndex holds at call time.
      io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getInterviewList(this.pageIndex));
      final kotlin.jvm.functions.Function1 f = new kotlin.jvm.functions.Function1() {
         public final Object invoke(Object list) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
            ViewerFragment.submitList(ViewerFragment.this, (List) list);
            return Unit.INSTANCE;
         }
      };
      final ViewerFragment _this = this;
      // On failure, a page after the first rolls pageIndex back so the next load-more retries the
      // same page; page 0 failures only reach onError.
      observable.subscribe(value -> invokeConsumer(f, value), (Consumer<Throwable>) e -> {
         if (_this.pageIndex > 0) {
            _this.pageIndex--;
            _this.getAdapter().getLoadMoreModule().loadMoreFail();
         }
         _this.onError(e);
      });
   }

   private static final void invokeConsumer(kotlin.jvm.functions.Function1 function, Object value) {
      function.invoke(value);
   }

   private static final void loadNextPage(ViewerFragment this$0) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Incremented before the request, e.g. from 0 to 1 on the first scroll to the end; the error
      // handler undoes it.
      ++this$0.pageIndex;
      this$0.loadPage();
   }

   private final void applyData(List<FriendUser> data) {
      for (FriendUser it : data) {
         // Every entry from this list is shown as watched, whatever the server sent.
         it.setWatched(true);
      }

      // Page 0 replaces the adapter data with a mutable copy; later pages append.
      if (this.pageIndex == 0) {
         this.getAdapter().setNewInstance(kotlin.collections.CollectionsKt.toMutableList((Collection) data));
      } else {
         this.getAdapter().addData((Collection) data);
      }

      // An empty page ends paging without showing the end view; a non-empty one re-enables
      // load-more.
      if (data.isEmpty()) {
         this.getAdapter().getLoadMoreModule().loadMoreEnd(false);
      } else {
         this.getAdapter().getLoadMoreModule().loadMoreComplete();
      }

      // Checked after appending, so the empty view appears only when no page has produced any
      // rows.
      if (this.getAdapter().getData().isEmpty()) {
         this.getAdapter().setEmptyView(2131559058);
      }

   }

   @Override
   protected RecyclerBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
      RecyclerBinding binding = RecyclerBinding.inflate(inflater, container, false);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   protected Void createPresenter() {
      return null;
   }

   @Override
   protected void loadData() {
      RecyclerBinding binding = (RecyclerBinding) this.getBinding();
      RecyclerView recyclerView = null;
      if (binding != null) {
         recyclerView = binding.recyclerView;
      }
      if (recyclerView != null) {
         recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      }

      binding = (RecyclerBinding) this.getBinding();
      recyclerView = null;
      if (binding != null) {
         recyclerView = binding.recyclerView;
      }
      if (recyclerView != null) {
         recyclerView.setAdapter(this.getAdapter());
      }

      final ViewerFragment _this = this;
      this.getAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage(_this));
      this.loadPage();
   }

   @org.greenrobot.eventbus.Subscribe
   public final void onBlockEvent(BlockEvent event) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
      List<FriendUser> data = this.getAdapter().getData();
      Iterator<FriendUser> iterator = data.iterator();
      int position = 0;

      // Finds the first row whose id matches the blocked user, leaving position at -1 if none
      // matches.
      while (true) {
         if (!iterator.hasNext()) {
            position = -1;
            break;
         }

         User user = iterator.next();
         if (event.getUserId() == user.getId()) {
            break;
         }

         ++position;
      }

      int index = position;
      if (position >= 0) {
         // Only the first matching row is removed; the whole list is then redrawn.
         if (data.size() == 1) {
            data.clear();
         } else {
            data.remove(index);
         }

         this.getAdapter().notifyDataSetChanged();
      }

   }

   @org.greenrobot.eventbus.Subscribe
   public final void onWatchEvent(LikeEvent event) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
      int counter = 0;

      // Every row for the user is updated, each with its own notifyItemChanged.
      for (Object item : this.getAdapter().getData()) {
         int index = counter++;
         // Guards the int counter against wrapping past Integer.MAX_VALUE.
         if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
         }

         User it = (FriendUser) item;
         if (it.getId() == event.getUserId()) {
            it.setWatched(event.isLike());
            this.getAdapter().notifyItemChanged(index);
         }
      }

   }

   public static final class Companion {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      public final ViewerFragment create() {
         return new ViewerFragment();
      }

      private Companion() {
      }
   }
}
