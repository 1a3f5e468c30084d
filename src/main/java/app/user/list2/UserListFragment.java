/*
 * Fragment that shows a paged list of inviter users, fetching five per request from the message
 * API and appending further pages when the adapter's load-more module asks. loadData attaches the
 * adapter, installs the load-more view and listener, then requests page pageIndex and replaces the
 * list with it. Each load-more raises pageIndex before requesting, and a failure lowers it again.
 * The adapter is created once, lazily, and shared by all these paths.
 */
package app.user.list2;

import app.dialog.SecondaryItemProvider;
import app.ui.binding.RecyclerBinding3;
import app.ui2.AppUtilsKt;
import app.json.ApiClient;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.InviterPage;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

public final class UserListFragment extends BaseFragment {
	public static final UserListFragment.Companion Companion = new UserListFragment.Companion();

	/** Companion.newInstance, for Kotlin callers that name it on the class. */
	public static UserListFragment newInstance() {
		return Companion.newInstance();
	}

	/**
	 * Current page number; starts at 0 for the first load, and onLoadMore raises it before asking
	 * for the next page.
	 */
	private int pageIndex;
	private final kotlin.Lazy adapterLazy$delegate;

	public UserListFragment() {
		super(false);
		// Built on the first getAdapter call, so loadData and both load-more callbacks work on the
		// same adapter instance.
		adapterLazy$delegate = kotlin.LazyKt.lazy(() -> new UserListAdapter());
	}

	private final UserListAdapter getAdapter() {
		return (UserListAdapter) adapterLazy$delegate.getValue();
	}

	// Requests the next page and appends it to the list
	private static final void onLoadMore(UserListFragment userListFragment) {
		++userListFragment.pageIndex;
		io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getInviterPageV2(userListFragment.pageIndex, 5));
		observable.subscribe(result -> {
			InviterPage it = (InviterPage) result;
			try {
				// Data is added before the empty check, so an empty page appends nothing and then
				// ends loading.
				userListFragment.getAdapter().addData((Collection) it.getData());
				if (it.getData().isEmpty()) {
					// An empty page means there is nothing more to load
					userListFragment.getAdapter().getLoadMoreModule().loadMoreEnd(false);
					return;
				}
				// loadMoreComplete lets the module fire the listener again for the following page.
				userListFragment.getAdapter().getLoadMoreModule().loadMoreComplete();
			} catch (Exception e) {
			}
		}, (io.reactivex.rxjava3.functions.Consumer<Throwable>) throwable -> onLoadMoreFailed(userListFragment, throwable));
	}

	// Steps the page back so the failed page is requested again
	private static final void onLoadMoreFailed(UserListFragment userListFragment, Throwable throwable) {
		--userListFragment.pageIndex;
		try {
			// Marking the load complete lets the module call onLoadMore again, which raises the
			// index back to the same page.
			userListFragment.getAdapter().getLoadMoreModule().loadMoreComplete();
		} catch (Exception e) {
		}
	}

	@Override
	protected Void createPresenter() {
		return null;
	}

	@Override
	protected RecyclerBinding3 createBinding(LayoutInflater layoutInflater, ViewGroup container) {
		return RecyclerBinding3.inflate(layoutInflater, container, false);
	}

	@Override
	protected void loadData() {
		RecyclerBinding3 recyclerBinding = (RecyclerBinding3) this.getBinding();
		RecyclerView recyclerView;
		// With no binding the adapter is not attached, but load-more setup and the first request
		// still run.
		if (recyclerBinding != null)
			recyclerView = recyclerBinding.list;
		else
			recyclerView = null;
		if (recyclerView != null)
			recyclerView.setAdapter(this.getAdapter());
		this.getAdapter().getLoadMoreModule().setLoadMoreView(new SecondaryItemProvider());
		UserListFragment userListFragment = this;
		this.getAdapter().getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore(userListFragment));
		io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getInviterPageV2(this.pageIndex, 5));
		// setList replaces any existing items, so calling loadData again restarts from the current
		// pageIndex page rather than appending.
		observable.subscribe(result -> getAdapter().setList((Collection) ((InviterPage) result).getData()), (io.reactivex.rxjava3.functions.Consumer<Throwable>) throwable -> {
		});
	}

	public static final class Companion {
		private Companion() {
		}

		public final UserListFragment newInstance() {
			return new UserListFragment();
		}
	}

	public final class UserListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<InviterPage.InviterUser, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
		/**
		 * Shared by every bind on this adapter; formats in the default locale and time zone.
		 */
		private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		public UserListAdapter() {
			super(2131558787);
		}

		@Override
		public com.chad.library.adapter.base.module.BaseLoadMoreModule addLoadMoreModule(com.chad.library.adapter.base.BaseQuickAdapter adapter) {
			return com.chad.library.adapter.base.module.LoadMoreModule.super.addLoadMoreModule(adapter);
		}

		@Override
		protected void convert(BaseViewHolder baseViewHolder, InviterPage.InviterUser inviterUser) {
			AppUtilsKt.loadImage((ImageView) baseViewHolder.getView(2131362438), inviterUser.getImage_url(), true);
			baseViewHolder.setText(2131364050, inviterUser.getNick_name());
			// create_time is multiplied by 1000 to get milliseconds, so 1 becomes 1000 ms, one
			// second after the epoch.
			baseViewHolder.setText(2131364075, this.dateFormat.format(new Date(inviterUser.getCreate_time() * 1000)));
		}
	}
}
