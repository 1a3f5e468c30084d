/*
 * One in-memory count, 0 at start and after clearUnread; nothing stores it.
 */
package app.chat

/**
 * The total of unread messages, as the IM last reported it.
 */
object UnreadCounter {
    private var count = 0

    fun getUnreadCount(): Int = count

    fun setUnreadCount(value: Int) {
        count = value
    }

    fun clearUnread() {
        count = 0
    }
}
