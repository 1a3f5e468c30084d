/*
 * Keeps the page counter for call-record requests.
 */
package chat

import app.json.ApiClient
import app.ui2.mapResponse
import com.renvelix.tm.base.WeakViewPresenter

/** Pages the user's call records: refresh starts again at page 0, retry asks for the next page. */
class ChatListPresenter : WeakViewPresenter<ChatListView>() {
    private var page = 0

    fun refresh() {
        page = 0
        load()
    }

    fun retry() {
        page++
        load()
    }

    private fun load() {
        val first = page == 0
        val current = page
        // current pins the requested page; on error, page steps back only if nothing has moved it
        // since, so a failed retry to page 1 returns page to 0.
        mapResponse(ApiClient.messageApi.getAudioRecordList(page, 20))
            .subscribe({ view?.showList(it.toMutableList(), first) }, { if (current > 0 && page == current) page--; view?.showRefresh(true) })
    }
}
