// Stand-in for BRV 1.x PageRefreshLayout: pages its RecyclerView's BindingAdapter. Pull to refresh (or autoRefresh)
// starts again at the first page through onRefresh; scrolling to the end asks for the next page through onLoadMore;
// addData shows or appends a page and ends the refresh or load. Built on androidx SwipeRefreshLayout (the served
// SmartRefreshLayout 2.1.0 is compiled against the old support library, which the build does not have).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.brv.utils.bindingAdapter

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    var startIndex = 1
    var index = startIndex
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null
    private var loadingMore = false
    private var hasMore = true
    private var watched: RecyclerView? = null
    private val endListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loadingMore && !isRefreshing) {
                loadingMore = true
                (onLoadMore ?: onRefresh)?.invoke(this@PageRefreshLayout)
            }
        }
    }

    init {
        setOnRefreshListener { refresh() }
    }

    private fun refresh() {
        index = startIndex
        loadingMore = false
        hasMore = true
        onRefresh?.invoke(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val recycler = findRecycler(this)
        if (recycler != null && recycler !== watched) {
            watched?.removeOnScrollListener(endListener)
            recycler.addOnScrollListener(endListener)
            watched = recycler
        }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    /** Shows the refresh and runs onRefresh. */
    fun autoRefresh(): Boolean {
        isRefreshing = true
        refresh()
        return true
    }

    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        val target = adapter ?: findRecycler(this)?.bindingAdapter ?: return
        // An empty first page here just leaves the list with no rows, because this stub has no
        // state views, while BRV's layout shows its empty state.
        if (index == startIndex) target.models = data else target.addModels(data)
        index += 1
        finish(true, !isEmpty() && target.hasMore(data))
    }

    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        isRefreshing = false
        loadingMore = false
        if (success) this.hasMore = hasMore
    }

    private fun findRecycler(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecycler(view.getChildAt(i))?.let { return it }
        return null
    }
}
