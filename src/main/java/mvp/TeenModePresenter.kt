/*
 * Both loads go through load, which records the page index only after a successful response, so a
 * failed load leaves page as it was.
 */
package mvp

import app.json.ApiClient
import app.ui2.mapResponse
import com.renvelix.tm.base.WeakViewPresenter

/**
 * Pages through the teen-mode feed: refresh loads page 0 again, loadFirstPage the page after the
 * last one shown. A failed page is asked for again next time.
 */
class TeenModePresenter : WeakViewPresenter<TeenModeView>() {
    private var page = 0

    fun refresh() {
        load(0)
    }

    fun loadFirstPage() {
        load(page + 1)
    }

    private fun load(index: Int) {
        mapResponse(ApiClient.messageApi.getYouthFeed(index)).subscribe({
            // Example: page is 2, so loadFirstPage asks for 3; on success page becomes 3, and on
            // failure it stays 2.
            page = index
            view?.showFeed(index == 0, it)
        }, {
            view?.hideRefreshing()
            view?.onError(it)
        })
    }
}
