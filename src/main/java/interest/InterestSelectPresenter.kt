/*
 * Fetches the official tags for one category, sending type as a string, and passes the list or the
 * error to the view if it is still there.
 */
package interest

import app.json.ApiClient
import app.ui2.mapResponse
import com.renvelix.tm.base.WeakViewPresenter

/**
 * Loads the interests the server offers in one category (type 1 to 6: sport, food, music, movie,
 * pastime, travel).
 */
class InterestSelectPresenter : WeakViewPresenter<InterestSelectView>() {
    fun loadInterests(type: Int) {
        mapResponse(ApiClient.messageApi.getOfficialTags(type.toString()))
            .subscribe({ view?.onInterestsLoaded(it) }, { view?.onError(it) })
    }
}
