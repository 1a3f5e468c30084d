/*
 * Reuses LikeMeFragment's list and paging and changes only the source: request fetches
 * getWatchListFromSelf for the given page, with 0 as the second argument.
 */
package starlist

import app.json.ApiClient
import app.json.ApiResponse
import app.likeme.LikeMeFragment
import com.renvelix.tm.entity.FriendUser
import io.reactivex.rxjava3.core.Observable

/** Users I liked (my own touch list), shown like the users who liked me. */
class StarListFragment : LikeMeFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): StarListFragment = StarListFragment()
    }

    override fun request(page: Int): Observable<ApiResponse<List<FriendUser>>> =
        ApiClient.messageApi.getWatchListFromSelf(page, 0)
}
