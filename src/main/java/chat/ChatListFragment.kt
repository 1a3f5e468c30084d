/*
 * Shows UserAudioRecord pages from ChatListPresenter in a pull-to-refresh RecyclerView. loadData
 * wires the list, the swipe refresh (presenter.refresh) and load-more (presenter.retry), then
 * starts the first refresh. The presenter answers through showList or showRefresh; both run on the
 * main thread and both stop the refresh spinner.
 */
package chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseFragment
import com.renvelix.tm.entity.UserAudioRecord
import com.renvelix.tm.ui.message.chat.ChatActivity
import app.ui.binding.RecyclerRefreshBinding2
import app.ui2.runOnMain
import app.util.ClickThrottle

class ChatListFragment : BaseFragment<ChatListView, ChatListPresenter, RecyclerRefreshBinding2>(false),
    ChatListView {

    companion object {
        fun create(): ChatListFragment {
            return ChatListFragment()
        }
    }

    private object AdapterFactory : Function0<ChatAdapter> {
        override fun invoke(): ChatAdapter {
            return ChatAdapter()
        }
    }

    private val adapter by lazy(AdapterFactory)

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): RecyclerRefreshBinding2 {
        return RecyclerRefreshBinding2.inflate(layoutInflater, container, false)
    }

    override fun createPresenter() = ChatListPresenter()

    override fun showList(list: MutableList<UserAudioRecord>, refresh: Boolean) = runOnMain {
        binding?.refreshLayout?.isRefreshing = false
        // A refresh replaces all rows with a copy of the page; any other page is appended after
        // the current rows.
        if (refresh) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
        // An empty page marks load-more as ended, even when it comes from a refresh; any other
        // page just completes the current load.
        if (list.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        if (adapter.data.isEmpty()) adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun showRefresh(refresh: Boolean) = runOnMain {
        binding?.refreshLayout?.isRefreshing = false
        // Only a failed call flagged as a refresh marks load-more as failed.
        if (refresh) adapter.loadMoreModule.loadMoreFail()
    }

    override fun loadData() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener { presenter?.refresh() }
        adapter.loadMoreModule.setOnLoadMoreListener { presenter?.retry() }
        adapter.setOnItemClickListener { adapter, _, position ->
            ClickThrottle.instance.throttle {
                val record = adapter.getItem(position) as UserAudioRecord
                // userId is narrowed with toInt before it is passed on with the avatar.
                ChatActivity.launcher.launchWithId(context, record.userId.toInt(), record.avatar)
            }
        }
        presenter?.refresh()
    }
}
