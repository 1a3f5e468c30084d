/*
 * Lists users one page at a time. request is the hook a subclass overrides to show a different
 * list. loadData attaches the adapter, wires load-more and fetches page 0. fetch sends the current
 * page, and showItems replaces the rows or appends to them. page is the shared cursor: load-more
 * raises it before a request, and a failed request lowers it again.
 */
package app.likeme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.json.ApiClient
import app.json.ApiResponse
import app.ui.binding.RecyclerBinding2
import app.ui.list.UserListAdapter
import app.ui2.mapResponse
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseFragment
import com.renvelix.tm.entity.FriendUser
import io.reactivex.rxjava3.core.Observable

/**
 * Users who liked me (the touch list from others), page by page. A row opens that user's profile
 * or the chat with them.
 */
open class LikeMeFragment : BaseFragment<Any, Any, RecyclerBinding2>(false) {

    companion object {
        @JvmStatic
        fun newInstance(): LikeMeFragment = LikeMeFragment()
    }

    private val adapter by lazy { UserListAdapter() }
    private var page = 0

    /** The page of users this list shows. */
    protected open fun request(page: Int): Observable<ApiResponse<List<FriendUser>>> =
        ApiClient.messageApi.getWatchListFromOther(page, 1)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding2 =
        RecyclerBinding2.inflate(inflater, container, false)

    override fun createPresenter(): Any? = null

    override fun loadData() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // Each load-more asks for the page after the last one.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            fetch()
        }
        fetch()
    }

    private fun fetch() {
        mapResponse(request(page)).subscribe({ showItems(it) }, {
            // A failure on page 0 leaves the cursor as it is. A failed later page steps back so
            // the next load-more retries it: if page 3 fails, page becomes 2 and load-more asks
            // for 3 again.
            if (page > 0) {
                page--
                adapter.loadMoreModule.loadMoreFail()
            }
            onError(it)
        })
    }

    /** Page 0 replaces the rows, later pages append; an empty page ends load-more. */
    private fun showItems(users: List<FriendUser>) {
        if (page == 0) adapter.setNewInstance(users.toMutableList()) else adapter.addData(users)
        if (users.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        // The empty view is shown only when no rows remain after the update, so an empty later
        // page does not hide existing rows.
        if (adapter.data.isEmpty()) adapter.setEmptyView(R.layout.empty_layout)
    }
}
