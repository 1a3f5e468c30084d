package chat

import com.renvelix.tm.base.ErrorView
import com.renvelix.tm.entity.UserAudioRecord

/** View of the call records list (ChatListFragment). */
interface ChatListView : ErrorView {
    /** One page of records; refresh tells it replaces the list. */
    fun showList(list: MutableList<UserAudioRecord>, refresh: Boolean)

    /** A page failed to load; refresh true marks the load-more footer failed. */
    fun showRefresh(refresh: Boolean)
}
